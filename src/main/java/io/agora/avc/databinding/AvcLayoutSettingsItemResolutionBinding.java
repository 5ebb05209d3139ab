/*
 * Binds the resolution settings row layout through the data binding library and exposes its title
 * text, input layout and dropdown as final fields. Callers get an instance from the static inflate
 * or bind methods. The overloads without a component pass DataBindingUtil's default component on
 * to the deprecated overloads, which give this layout's id to ViewDataBinding. A subclass resolves
 * the three views and hands them to the protected constructor.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import io.agora.avc.R;

public abstract class AvcLayoutSettingsItemResolutionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvResolutionTitle;

  @NonNull
  public final TextInputLayout resolutionInputLayout;

  @NonNull
  public final AutoCompleteTextView resolutionDropdown;

  /**
   * Only stores views that were already resolved from the inflated hierarchy; _localFieldCount
   * tells ViewDataBinding how many observable fields to track, and the concrete subclass passes
   * zero.
   */
  protected AvcLayoutSettingsItemResolutionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvResolutionTitle,
      TextInputLayout resolutionInputLayout, AutoCompleteTextView resolutionDropdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvResolutionTitle = tvResolutionTitle;
    this.resolutionInputLayout = resolutionInputLayout;
    this.resolutionDropdown = resolutionDropdown;
  }

  @NonNull
  public static AvcLayoutSettingsItemResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the process-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AvcLayoutSettingsItemResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resolution row layout and returns the matching binding, adding
    // the new view to root when attachToRoot is true.
    return ViewDataBinding.<AvcLayoutSettingsItemResolutionBinding>inflateInternal(inflater, R.layout.avc_layout_settings_item_resolution, root, attachToRoot, component);
  }

  @NonNull
  public static AvcLayoutSettingsItemResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AvcLayoutSettingsItemResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<AvcLayoutSettingsItemResolutionBinding>inflateInternal(inflater, R.layout.avc_layout_settings_item_resolution, null, false, component);
  }

  public static AvcLayoutSettingsItemResolutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AvcLayoutSettingsItemResolutionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated; the cast holds because this layout id maps to this
    // binding type.
    return (AvcLayoutSettingsItemResolutionBinding)bind(component, view, R.layout.avc_layout_settings_item_resolution);
  }
}
