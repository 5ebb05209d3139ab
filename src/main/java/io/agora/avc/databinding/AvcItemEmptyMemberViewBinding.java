/*
 * Gives typed access to the avc_item_empty_member_view layout. It exposes no child views, only the
 * root through the inherited getRoot(). The static inflate overloads pass this layout's id to
 * inflateInternal, and the bind overloads pass it to the inherited bind. Any overload without a
 * component argument uses DataBindingUtil's default component. AvcItemEmptyMemberViewBindingImpl
 * is the subclass that maps the single root view.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

/**
 * Binding for avc_item_empty_member_view.
 */
public abstract class AvcItemEmptyMemberViewBinding extends ViewDataBinding {
  /**
   * There are no view parameters because the layout has no id-tagged children; _localFieldCount is
   * forwarded unchanged.
   */
  protected AvcItemEmptyMemberViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AvcItemEmptyMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root; when it is false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemEmptyMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcItemEmptyMemberViewBinding>inflateInternal(inflater, R.layout.avc_item_empty_member_view, root, attachToRoot, component);
  }

  @NonNull
  public static AvcItemEmptyMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attach, so getRoot() must be added to a container by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemEmptyMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvcItemEmptyMemberViewBinding>inflateInternal(inflater, R.layout.avc_item_empty_member_view, null, false, component);
  }

  public static AvcItemEmptyMemberViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcItemEmptyMemberViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from avc_item_empty_member_view, the id the lookup is
    // keyed by.
    return (AvcItemEmptyMemberViewBinding)bind(component, view, R.layout.avc_item_empty_member_view);
  }
}
