/*
 * Gives typed access to the eight text views of the avc_pop_signal_quality2 layout. One is a
 * quality label, one an rtt label, and the other six come in up and down pairs for loss, jitter
 * and bandwidth. Each inflate overload calls ViewDataBinding.inflateInternal with
 * R.layout.avc_pop_signal_quality2, and each bind overload casts the library's result to this
 * type. The concrete subclass finds the views and fills the final fields through the protected
 * constructor. Callers set text on these fields directly, since the class holds no variables.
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
 * Binding for avc_pop_signal_quality2.
 */
public abstract class AvcPopSignalQuality2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView downBandwidthText;

  @NonNull
  public final AppCompatTextView downJitterText;

  @NonNull
  public final AppCompatTextView downLossText;

  @NonNull
  public final AppCompatTextView qualityText;

  @NonNull
  public final AppCompatTextView rttText;

  @NonNull
  public final AppCompatTextView upBandwidthText;

  @NonNull
  public final AppCompatTextView upJitterText;

  @NonNull
  public final AppCompatTextView upLossText;

  /**
   * Takes the eight views in alphabetical field order, from downBandwidthText to upLossText.
   * Because all eight share one type, the compiler cannot catch two swapped arguments; the only
   * safeguard is the order the subclass uses when it passes them.
   */
  protected AvcPopSignalQuality2Binding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView downBandwidthText, AppCompatTextView downJitterText, AppCompatTextView downLossText, AppCompatTextView qualityText, AppCompatTextView rttText, AppCompatTextView upBandwidthText, AppCompatTextView upJitterText, AppCompatTextView upLossText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downBandwidthText = downBandwidthText;
    this.downJitterText = downJitterText;
    this.downLossText = downLossText;
    this.qualityText = qualityText;
    this.rttText = rttText;
    this.upBandwidthText = upBandwidthText;
    this.upJitterText = upJitterText;
    this.upLossText = upLossText;
  }

  @NonNull
  public static AvcPopSignalQuality2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless set elsewhere.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcPopSignalQuality2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to build layout params for the top
    // ConstraintLayout, and the tree is not added to it.
    return ViewDataBinding.<AvcPopSignalQuality2Binding>inflateInternal(inflater, R.layout.avc_pop_signal_quality2, root, attachToRoot, component);
  }

  @NonNull
  public static AvcPopSignalQuality2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcPopSignalQuality2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and its root layout_* attributes are
    // not applied until it is added to a parent.
    return ViewDataBinding.<AvcPopSignalQuality2Binding>inflateInternal(inflater, R.layout.avc_pop_signal_quality2, null, false, component);
  }

  public static AvcPopSignalQuality2Binding bind(@NonNull View view) {
    // Reuses a binding already attached to view, or creates one for this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcPopSignalQuality2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of a tree inflated from
    // avc_pop_signal_quality2.
    return (AvcPopSignalQuality2Binding)bind(component, view, R.layout.avc_pop_signal_quality2);
  }
}
