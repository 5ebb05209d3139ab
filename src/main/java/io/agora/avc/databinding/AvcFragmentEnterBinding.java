/*
 * Holds direct references to the views of avc_fragment_enter. These are back, settings and join
 * buttons, camera and microphone check boxes, three text inputs, a signal quality view and a
 * title. Each text input is split into a TextInputLayout container and the TextInputEditText
 * inside it. Callers get an instance from inflate, which builds the tree from the layout, or from
 * bind, which wraps a tree already inflated. Both go through ViewDataBinding and return the
 * concrete subclass that assigns these fields. Every field is final and set once, so the
 * references belong to one inflated tree.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.agora.avc.R;
import io.agora.avc.widget.AvcSignalQualityImageView;
import io.agora.widget.BackImageView;

public abstract class AvcFragmentEnterBinding extends ViewDataBinding {
  @NonNull
  public final BackImageView backButton;

  @NonNull
  public final MaterialButton joinButton;

  @NonNull
  public final AppCompatImageView settingsButton;

  @NonNull
  public final MaterialCheckBox cameraCheckBox;

  @NonNull
  public final MaterialCheckBox microphoneCheckBox;

  /**
   * The layout root is exposed here, so callers can reach the top-level ConstraintLayout directly.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Text is read and written on the three *Edit fields.
   */
  @NonNull
  public final TextInputEditText nickNameEdit;

  @NonNull
  public final TextInputEditText roomNameEdit;

  @NonNull
  public final TextInputEditText roomPwdEdit;

  /**
   * The *Input fields are the Material TextInputLayout containers around the edit fields; hint and
   * error display are set on these.
   */
  @NonNull
  public final TextInputLayout nickNameInput;

  @NonNull
  public final TextInputLayout roomNameInput;

  @NonNull
  public final TextInputLayout roomPwdInput;

  @NonNull
  public final AvcSignalQualityImageView signalQualityView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Each argument is stored in the order received. The three TextInputEditText parameters sit side
   * by side, and so do the three TextInputLayout parameters. Reordering either group would still
   * compile but would bind, for example, the password box to the room name field.
   */
  protected AvcFragmentEnterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackImageView backButton, MaterialButton joinButton, AppCompatImageView settingsButton,
      MaterialCheckBox cameraCheckBox, MaterialCheckBox microphoneCheckBox,
      ConstraintLayout rootLayout, TextInputEditText nickNameEdit, TextInputEditText roomNameEdit,
      TextInputEditText roomPwdEdit, TextInputLayout nickNameInput, TextInputLayout roomNameInput,
      TextInputLayout roomPwdInput, AvcSignalQualityImageView signalQualityView,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.joinButton = joinButton;
    this.settingsButton = settingsButton;
    this.cameraCheckBox = cameraCheckBox;
    this.microphoneCheckBox = microphoneCheckBox;
    this.rootLayout = rootLayout;
    this.nickNameEdit = nickNameEdit;
    this.roomNameEdit = roomNameEdit;
    this.roomPwdEdit = roomPwdEdit;
    this.nickNameInput = nickNameInput;
    this.roomNameInput = roomNameInput;
    this.roomPwdInput = roomPwdInput;
    this.signalQualityView = signalQualityView;
    this.titleText = titleText;
  }

  /**
   * This is the usual entry point and uses the default component. The inflated tree is attached to
   * root only when attachToRoot is true and root is non-null.
   */
  @NonNull
  public static AvcFragmentEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.avc_fragment_enter with a caller-supplied DataBindingComponent and returns
   * it typed to this class.
   */
  @Deprecated
  @NonNull
  public static AvcFragmentEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentEnterBinding>inflateInternal(inflater, R.layout.avc_fragment_enter, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root view comes back detached and without parent layout parameters.
   */
  @NonNull
  public static AvcFragmentEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but takes an explicit component. The root is never attached.
   */
  @Deprecated
  @NonNull
  public static AvcFragmentEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentEnterBinding>inflateInternal(inflater, R.layout.avc_fragment_enter, null, false, component);
  }

  /**
   * For a view that was already inflated from avc_fragment_enter; uses the default component.
   */
  public static AvcFragmentEnterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentEnterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns. The layout id names the layout the
    // view must come from.
    return (AvcFragmentEnterBinding)bind(component, view, R.layout.avc_fragment_enter);
  }
}
