/*
 * Gives typed access to the avc_item_chat_unknown layout, whose single non-null field, tvContent,
 * is set once in the constructor. Each inflate overload forwards to inflateInternal with the
 * layout id, and each bind overload forwards to the inherited bind. The overloads without a
 * component argument use DataBindingUtil's default component. AvcItemChatUnknownBindingImpl
 * extends this class and provides the view from its bindings array.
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
 * Binding for avc_item_chat_unknown.
 */
public abstract class AvcItemChatUnknownBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked for this
   * layout.
   */
  protected AvcItemChatUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static AvcItemChatUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the row joins root at once; otherwise root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemChatUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcItemChatUnknownBinding>inflateInternal(inflater, R.layout.avc_item_chat_unknown, root, attachToRoot, component);
  }

  @NonNull
  public static AvcItemChatUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attach, leaving the caller to place getRoot()
    // in the view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemChatUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvcItemChatUnknownBinding>inflateInternal(inflater, R.layout.avc_item_chat_unknown, null, false, component);
  }

  public static AvcItemChatUnknownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcItemChatUnknownBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, with the lookup keyed by avc_item_chat_unknown; a view from
    // another layout is not expected here.
    return (AvcItemChatUnknownBinding)bind(component, view, R.layout.avc_item_chat_unknown);
  }
}
