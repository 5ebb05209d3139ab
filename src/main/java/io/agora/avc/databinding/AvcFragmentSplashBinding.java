/*
 * Holds the splash layout's one named view, the illustration image. It offers static ways to
 * inflate avc_fragment_splash or to attach to a view already inflated from it. The non-deprecated
 * overloads fill in DataBindingUtil's default component and forward to the deprecated ones, which
 * call into ViewDataBinding.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public abstract class AvcFragmentSplashBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never null.
   */
  @NonNull
  public final AppCompatImageView illustration;

  /**
   * The subclass passes the view it found for the illustration id.
   */
  protected AvcFragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView illustration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.illustration = illustration;
  }

  @NonNull
  public static AvcFragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only lends layout params.
    return ViewDataBinding.<AvcFragmentSplashBinding>inflateInternal(inflater, R.layout.avc_fragment_splash, root, attachToRoot, component);
  }

  @NonNull
  public static AvcFragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<AvcFragmentSplashBinding>inflateInternal(inflater, R.layout.avc_fragment_splash, null, false, component);
  }

  public static AvcFragmentSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or made for the view. That view should come from
    // avc_fragment_splash.
    return (AvcFragmentSplashBinding)bind(component, view, R.layout.avc_fragment_splash);
  }
}
