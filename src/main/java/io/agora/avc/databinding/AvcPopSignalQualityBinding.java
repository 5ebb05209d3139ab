/*
 * Gives typed access to the avc_pop_signal_quality layout: five text views and a ConstraintLayout
 * Group named groupRtc. Every inflate overload calls ViewDataBinding.inflateInternal with
 * R.layout.avc_pop_signal_quality, and both bind overloads cast the library's result to this type.
 * The concrete subclass finds the views and passes them up once through the protected constructor.
 * No values are bound from data, so callers set text and visibility on these fields directly.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

/**
 * Binding for avc_pop_signal_quality.
 */
public abstract class AvcPopSignalQualityBinding extends ViewDataBinding {
  /**
   * A Group draws nothing itself. Changing its visibility applies to every view it references in
   * the layout.
   */
  @NonNull
  public final Group groupRtc;

  @NonNull
  public final AppCompatTextView latencyText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView packetReceiveText;

  @NonNull
  public final AppCompatTextView packetSendText;

  @NonNull
  public final AppCompatTextView signalQualityText;

  /**
   * Fields arrive in alphabetical order. The five text views share one type, so swapping two of
   * them would still compile; the subclass's argument order alone decides which view each field
   * holds.
   */
  protected AvcPopSignalQualityBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupRtc, AppCompatTextView latencyText, AppCompatTextView messageText, AppCompatTextView packetReceiveText, AppCompatTextView packetSendText, AppCompatTextView signalQualityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupRtc = groupRtc;
    this.latencyText = latencyText;
    this.messageText = messageText;
    this.packetReceiveText = packetReceiveText;
    this.packetSendText = packetSendText;
    this.signalQualityText = signalQualityText;
  }

  @NonNull
  public static AvcPopSignalQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcPopSignalQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params for the top view and the tree is
    // not added to it.
    return ViewDataBinding.<AvcPopSignalQualityBinding>inflateInternal(inflater, R.layout.avc_pop_signal_quality, root, attachToRoot, component);
  }

  @NonNull
  public static AvcPopSignalQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcPopSignalQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the tree comes back detached and its root layout_* attributes are
    // not resolved yet.
    return ViewDataBinding.<AvcPopSignalQualityBinding>inflateInternal(inflater, R.layout.avc_pop_signal_quality, null, false, component);
  }

  public static AvcPopSignalQualityBinding bind(@NonNull View view) {
    // Returns an existing binding for view when one is attached, or creates a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcPopSignalQualityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an avc_pop_signal_quality tree.
    return (AvcPopSignalQualityBinding)bind(component, view, R.layout.avc_pop_signal_quality);
  }
}
