/*
 * Holds the rating form of avc_fragment_audio_rating as typed views: a score text, a user list, an
 * accuracy chip group, a description input and a submit button, all inside container. The static
 * inflate methods create the tree from the layout resource, and the bind methods wrap a tree that
 * already exists. Each returns the concrete subclass that ViewDataBinding selects for this layout
 * id. All six fields are final and set once by the constructor.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import io.agora.avc.R;

/**
 * Binding for avc_fragment_audio_rating.
 */
public abstract class AvcFragmentAudioRatingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ChipGroup cgAccuracy;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText edtDescription;

  @NonNull
  public final ListView lvUserList;

  @NonNull
  public final AppCompatTextView tvScore;

  /**
   * The subclass passes the root as container and the views it located for the rest, so container
   * is the layout's top-level view.
   */
  protected AvcFragmentAudioRatingBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSubmit, ChipGroup cgAccuracy, ConstraintLayout container, TextInputEditText edtDescription, ListView lvUserList, AppCompatTextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cgAccuracy = cgAccuracy;
    this.container = container;
    this.edtDescription = edtDescription;
    this.lvUserList = lvUserList;
    this.tvScore = tvScore;
  }

  @NonNull
  public static AvcFragmentAudioRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component DataBindingUtil holds as its default, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentAudioRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id selects both the views to inflate and the binding class to build.
    return ViewDataBinding.<AvcFragmentAudioRatingBinding>inflateInternal(inflater, R.layout.avc_fragment_audio_rating, root, attachToRoot, component);
  }

  @NonNull
  public static AvcFragmentAudioRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentAudioRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent until the caller adds it.
    return ViewDataBinding.<AvcFragmentAudioRatingBinding>inflateInternal(inflater, R.layout.avc_fragment_audio_rating, null, false, component);
  }

  public static AvcFragmentAudioRatingBinding bind(@NonNull View view) {
    // Wraps a tree that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentAudioRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, because the cast relies on the library returning the
    // binding type registered for avc_fragment_audio_rating.
    return (AvcFragmentAudioRatingBinding)bind(component, view, R.layout.avc_fragment_audio_rating);
  }
}
