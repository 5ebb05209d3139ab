/*
 * Base binding type for avc_layout_action_bar that exposes ten public fields. These are a back
 * button, settings and signal icons with their background images, two guidelines, a title, a
 * subtitle and a ViewStubProxy around a stub. The static inflate and bind overloads do no view
 * work themselves. They choose the layout id and a binding component and delegate to
 * ViewDataBinding, which returns the concrete subclass. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import io.agora.avc.R;
import io.agora.avc.widget.AvcSignalQualityImageView;
import io.agora.avc.widget.SettingsIconView;
import io.agora.widget.BackImageView;

public abstract class AvcLayoutActionBarBinding extends ViewDataBinding {
  @NonNull
  public final BackImageView backImage;

  @NonNull
  public final SettingsIconView settingsIcon;

  @NonNull
  public final AppCompatImageView ivSettingsBackground;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AvcSignalQualityImageView signalQuality;

  @NonNull
  public final AppCompatImageView ivSignalBackground;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * Wraps a ViewStub, which inflates its content only on demand. Reach the stub's inflated view or
   * binding through this proxy rather than through the raw stub.
   */
  @NonNull
  public final ViewStubProxy stub;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * The arguments arrive in field order, but the subclass fills them from binding slots in a
   * different order, so the two must change together.
   */
  protected AvcLayoutActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackImageView backImage, SettingsIconView settingsIcon,
      AppCompatImageView ivSettingsBackground, Guideline guidelineStart,
      AvcSignalQualityImageView signalQuality, AppCompatImageView ivSignalBackground,
      Guideline guidelineEnd, ViewStubProxy stub, AppCompatTextView tvTitle,
      AppCompatTextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.settingsIcon = settingsIcon;
    this.ivSettingsBackground = ivSettingsBackground;
    this.guidelineStart = guidelineStart;
    this.signalQuality = signalQuality;
    this.ivSignalBackground = ivSignalBackground;
    this.guidelineEnd = guidelineEnd;
    this.stub = stub;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @NonNull
  public static AvcLayoutActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the result is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcLayoutActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcLayoutActionBarBinding>inflateInternal(inflater, R.layout.avc_layout_action_bar, root, attachToRoot, component);
  }

  @NonNull
  public static AvcLayoutActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcLayoutActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the returned root.
    return ViewDataBinding.<AvcLayoutActionBarBinding>inflateInternal(inflater, R.layout.avc_layout_action_bar, null, false, component);
  }

  public static AvcLayoutActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcLayoutActionBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from avc_layout_action_bar, because the returned binding for
    // that layout id is cast to this type.
    return (AvcLayoutActionBarBinding)bind(component, view, R.layout.avc_layout_action_bar);
  }
}
