/*
 * Exposes the views of the avc_fragment_developer layout as public final fields. A screen can then
 * reach its action bar, its scroll view and fourteen SettingsItemView rows without looking each
 * one up. The static inflate overloads build the view tree from that layout, and the bind
 * overloads wrap a tree that was already inflated from it. Both paths go through ViewDataBinding,
 * which returns the concrete subclass that fills these fields. Each field is set once in the
 * constructor and never reassigned, so an instance stays tied to the single view tree it was built
 * from.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;
import io.agora.avc.widget.CustomActionBar;
import io.agora.avc.widget.SettingsItemView;

public abstract class AvcFragmentDeveloperBinding extends ViewDataBinding {
  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final SettingsItemView connRtm;

  @NonNull
  public final SettingsItemView lastMileTest;

  @NonNull
  public final SettingsItemView mediaBackground;

  @NonNull
  public final SettingsItemView networkEvaluation;

  @NonNull
  public final SettingsItemView notUseDataChannel;

  @NonNull
  public final SettingsItemView notUseMeta;

  @NonNull
  public final SettingsItemView qualityReport;

  @NonNull
  public final SettingsItemView roomSecure;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SettingsItemView showLog;

  @NonNull
  public final SettingsItemView showMediaDetail;

  @NonNull
  public final SettingsItemView testCrash;

  @NonNull
  public final SettingsItemView videoRate;

  @NonNull
  public final SettingsItemView weWork;

  @NonNull
  public final SettingsItemView wifiAP;

  /**
   * Stores the views the subclass has already looked up. The parameter order must match the order
   * in which the subclass passes its array slots. Fourteen of the parameters share the
   * SettingsItemView type, so a swap would still compile but would wire the wrong row to a field.
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields this binding
   * watches.
   */
  protected AvcFragmentDeveloperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomActionBar actionBar, SettingsItemView connRtm, SettingsItemView lastMileTest,
      SettingsItemView mediaBackground, SettingsItemView networkEvaluation,
      SettingsItemView notUseDataChannel, SettingsItemView notUseMeta,
      SettingsItemView qualityReport, SettingsItemView roomSecure, ScrollView scrollView,
      SettingsItemView showLog, SettingsItemView showMediaDetail, SettingsItemView testCrash,
      SettingsItemView videoRate, SettingsItemView weWork, SettingsItemView wifiAP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.connRtm = connRtm;
    this.lastMileTest = lastMileTest;
    this.mediaBackground = mediaBackground;
    this.networkEvaluation = networkEvaluation;
    this.notUseDataChannel = notUseDataChannel;
    this.notUseMeta = notUseMeta;
    this.qualityReport = qualityReport;
    this.roomSecure = roomSecure;
    this.scrollView = scrollView;
    this.showLog = showLog;
    this.showMediaDetail = showMediaDetail;
    this.testCrash = testCrash;
    this.videoRate = videoRate;
    this.weWork = weWork;
    this.wifiAP = wifiAP;
  }

  /**
   * Uses the default binding component. When attachToRoot is true and root is non-null, the
   * inflated tree is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static AvcFragmentDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.avc_fragment_developer through inflateInternal and returns the result typed
   * to this class. The explicit component lets a caller supply its own DataBindingComponent
   * instead of the default one.
   */
  @Deprecated
  @NonNull
  public static AvcFragmentDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentDeveloperBinding>inflateInternal(inflater, R.layout.avc_fragment_developer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached until the caller adds it to a
   * container.
   */
  @NonNull
  public static AvcFragmentDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentDeveloperBinding>inflateInternal(inflater, R.layout.avc_fragment_developer, null, false, component);
  }

  /**
   * Wraps a view already inflated from avc_fragment_developer, using the default component.
   */
  public static AvcFragmentDeveloperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentDeveloperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The layout id tells
    // it which layout the view is expected to come from.
    return (AvcFragmentDeveloperBinding)bind(component, view, R.layout.avc_fragment_developer);
  }
}
