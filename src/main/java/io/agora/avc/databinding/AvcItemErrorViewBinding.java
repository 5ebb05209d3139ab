/*
 * Gives typed access to the avc_item_error_view layout, whose one exposed view, the MaterialButton
 * btnConfirm, is assigned once in the constructor. Each inflate overload forwards to
 * inflateInternal with this layout's id, and each bind overload forwards to the inherited bind.
 * Overloads without a component argument use DataBindingUtil's default component.
 * AvcItemErrorViewBindingImpl extends this class and supplies btnConfirm from its mapped views.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.agora.avc.R;

/**
 * Binding for avc_item_error_view.
 */
public abstract class AvcItemErrorViewBinding extends ViewDataBinding {
  /**
   * Final and non-null once constructed, so a click listener can be set straight after inflate or
   * bind.
   */
  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * _localFieldCount passes straight to the base class; the subclass gives 0.
   */
  protected AvcItemErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static AvcItemErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcItemErrorViewBinding>inflateInternal(inflater, R.layout.avc_item_error_view, root, attachToRoot, component);
  }

  @NonNull
  public static AvcItemErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must place getRoot() in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvcItemErrorViewBinding>inflateInternal(inflater, R.layout.avc_item_error_view, null, false, component);
  }

  public static AvcItemErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcItemErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned object is cast to this type, keyed by avc_item_error_view, so the view must
    // come from that layout.
    return (AvcItemErrorViewBinding)bind(component, view, R.layout.avc_item_error_view);
  }
}
