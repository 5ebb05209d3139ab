/*
 * Gives typed access to the avc_item_chat_left layout through two non-null text views, tvName and
 * tvContent, which are set once in the constructor, plus static factories. Each inflate or bind
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to its deprecated twin. That twin calls inflateInternal or bind with this layout's id.
 * AvcItemChatLeftBindingImpl is the subclass that supplies the two views and the rebind behavior.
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

import io.agora.avc.R;

/**
 * Binding for avc_item_chat_left.
 */
public abstract class AvcItemChatLeftBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * _localFieldCount is the number of observed fields; AvcItemChatLeftBindingImpl passes 0.
   */
  protected AvcItemChatLeftBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvContent, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @NonNull
  public static AvcItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcItemChatLeftBinding>inflateInternal(inflater, R.layout.avc_item_chat_left, root, attachToRoot, component);
  }

  @NonNull
  public static AvcItemChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the caller must add getRoot() to a parent
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvcItemChatLeftBinding>inflateInternal(inflater, R.layout.avc_item_chat_left, null, false, component);
  }

  public static AvcItemChatLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcItemChatLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from avc_item_chat_left, because the lookup is keyed by that
    // layout id.
    return (AvcItemChatLeftBinding)bind(component, view, R.layout.avc_item_chat_left);
  }
}
