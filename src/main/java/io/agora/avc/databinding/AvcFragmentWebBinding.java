/*
 * Declares the fields for the web page layout: an action bar, a progress bar and an AgoraWebView.
 * It also provides static entry points to inflate avc_fragment_web or bind a view already inflated
 * from it. The non-deprecated overloads add DataBindingUtil's default component and forward to the
 * deprecated ones, which call ViewDataBinding.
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

import io.agora.avc.R;
import io.agora.avc.app.web.AgoraWebView;
import io.agora.avc.widget.CustomActionBar;

public abstract class AvcFragmentWebBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never null.
   */
  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as AgoraWebView, so callers get that class's methods without a cast.
   */
  @NonNull
  public final AgoraWebView webView;

  /**
   * The subclass must pass the views in this order: action bar, progress bar, web view.
   */
  protected AvcFragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomActionBar actionBar, ProgressBar progressBar, AgoraWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static AvcFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component from DataBindingUtil, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. With false, root only provides layout params.
    return ViewDataBinding.<AvcFragmentWebBinding>inflateInternal(inflater, R.layout.avc_fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static AvcFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the returned root is not attached anywhere.
    return ViewDataBinding.<AvcFragmentWebBinding>inflateInternal(inflater, R.layout.avc_fragment_web, null, false, component);
  }

  public static AvcFragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for a view that should be the root of avc_fragment_web.
    return (AvcFragmentWebBinding)bind(component, view, R.layout.avc_fragment_web);
  }
}
