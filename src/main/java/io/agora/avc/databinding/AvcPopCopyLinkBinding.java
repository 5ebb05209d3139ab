/*
 * Binds the copy link popup layout through the data binding library and exposes its title,
 * container, link, copy and tip views as final fields. Instances come from the static inflate and
 * bind methods. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which give this layout's id to ViewDataBinding. The protected constructor
 * receives the five resolved views.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public abstract class AvcPopCopyLinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout popContainer;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView tipText;

  /**
   * The views arrive already resolved and are only stored; _localFieldCount goes to
   * ViewDataBinding as the number of observable fields to watch.
   */
  protected AvcPopCopyLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout popContainer, TextView linkText, TextView copyText,
      TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.popContainer = popContainer;
    this.linkText = linkText;
    this.copyText = copyText;
    this.tipText = tipText;
  }

  @NonNull
  public static AvcPopCopyLinkBinding inflate(@NonNull LayoutInflater inflater,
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
  public static AvcPopCopyLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the copy link layout and returns its binding, adding the new view
    // to root when attachToRoot is true.
    return ViewDataBinding.<AvcPopCopyLinkBinding>inflateInternal(inflater, R.layout.avc_pop_copy_link, root, attachToRoot, component);
  }

  @NonNull
  public static AvcPopCopyLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AvcPopCopyLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<AvcPopCopyLinkBinding>inflateInternal(inflater, R.layout.avc_pop_copy_link, null, false, component);
  }

  public static AvcPopCopyLinkBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AvcPopCopyLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast holds because this layout id maps
    // to this binding type.
    return (AvcPopCopyLinkBinding)bind(component, view, R.layout.avc_pop_copy_link);
  }
}
