/*
 * Gives typed references to the chat-input layout's root, its text field, send icon, input row and
 * the view with id touch_outside. It also provides static inflate and bind entry points for
 * R.layout.avc_fragment_chat_input, where the component-free overloads pass the default component
 * on to their deprecated twins. The five final fields are set once by the protected constructor.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public abstract class AvcFragmentChatInputBinding extends ViewDataBinding {
  /**
   * Root of the layout; the implementation fills it from slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final LinearLayout llChatInput;

  /**
   * Plain View taken from the id touch_outside; only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View touchOutside;

  /**
   * Arguments must follow this field order, and _localFieldCount goes to ViewDataBinding as the
   * number of observed fields.
   */
  protected AvcFragmentChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatEditText etInput, AppCompatImageView ivSend,
      LinearLayout llChatInput, View touchOutside) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.etInput = etInput;
    this.ivSend = ivSend;
    this.llChatInput = llChatInput;
    this.touchOutside = touchOutside;
  }

  /**
   * root supplies layout params, and attachToRoot true also adds the new tree to it.
   */
  @NonNull
  public static AvcFragmentChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentChatInputBinding>inflateInternal(inflater, R.layout.avc_fragment_chat_input, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller adds getRoot() to a view tree itself.
   */
  @NonNull
  public static AvcFragmentChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentChatInputBinding>inflateInternal(inflater, R.layout.avc_fragment_chat_input, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static AvcFragmentChatInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentChatInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (AvcFragmentChatInputBinding) bind(component, view, R.layout.avc_fragment_chat_input);
  }
}
