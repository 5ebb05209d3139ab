/*
 * Gives typed access to the avc_item_chat_right layout through a plain text view, tvContent, and a
 * ChatSendIndicatorText, tvStatus, both fixed at construction. Every inflate overload ends in
 * inflateInternal with this layout's id, and every bind overload ends in the inherited static
 * bind. The overloads without a component argument fill in DataBindingUtil's default component.
 * AvcItemChatRightBindingImpl is the subclass that maps the views and supplies the rebind hooks.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.widget.ChatSendIndicatorText;

import io.agora.avc.R;

/**
 * Binding for avc_item_chat_right.
 */
public abstract class AvcItemChatRightBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Typed as the app's ChatSendIndicatorText rather than an AppCompat view, so callers reach that
   * class's own methods without a cast.
   */
  @NonNull
  public final ChatSendIndicatorText tvStatus;

  /**
   * The argument order, content then status, is the order AvcItemChatRightBindingImpl must follow
   * when it pulls views from its bindings array.
   */
  protected AvcItemChatRightBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvContent, ChatSendIndicatorText tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static AvcItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new row is added to
    // root or only measured against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcItemChatRightBinding>inflateInternal(inflater, R.layout.avc_item_chat_right, root, attachToRoot, component);
  }

  @NonNull
  public static AvcItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout parameters from the XML are not resolved against any
    // container.
    return ViewDataBinding.<AvcItemChatRightBinding>inflateInternal(inflater, R.layout.avc_item_chat_right, null, false, component);
  }

  public static AvcItemChatRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcItemChatRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned object is cast to this type; it is keyed by R.layout.avc_item_chat_right, so
    // the view must come from that layout.
    return (AvcItemChatRightBinding)bind(component, view, R.layout.avc_item_chat_right);
  }
}
