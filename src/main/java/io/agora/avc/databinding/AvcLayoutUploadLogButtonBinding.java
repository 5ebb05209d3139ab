/*
 * Binds the upload log button layout, a MaterialButton with a ProgressBar, through the data
 * binding library. The inflate and bind overloads without a component look up DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads pass this layout's id
 * to ViewDataBinding. A subclass resolves the two views and hands them to the protected
 * constructor.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.agora.avc.R;

public abstract class AvcLayoutUploadLogButtonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Keeps the views that were already resolved; _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected AvcLayoutUploadLogButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAction, ProgressBar loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.loadingView = loadingView;
  }

  @NonNull
  public static AvcLayoutUploadLogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AvcLayoutUploadLogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the upload log button layout and returns the matching binding,
    // adding the new view to root when attachToRoot is true.
    return ViewDataBinding.<AvcLayoutUploadLogButtonBinding>inflateInternal(inflater, R.layout.avc_layout_upload_log_button, root, attachToRoot, component);
  }

  @NonNull
  public static AvcLayoutUploadLogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AvcLayoutUploadLogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<AvcLayoutUploadLogButtonBinding>inflateInternal(inflater, R.layout.avc_layout_upload_log_button, null, false, component);
  }

  public static AvcLayoutUploadLogButtonBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AvcLayoutUploadLogButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on this layout id mapping to
    // this binding class.
    return (AvcLayoutUploadLogButtonBinding)bind(component, view, R.layout.avc_layout_upload_log_button);
  }
}
