package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;
import io.agora.avc.widget.LoadingImageButton;

/**
 * Typed view references for avc_fragment_operation. It holds three loading buttons, six labels,
 * several LinearLayout rows and a plain View divider.
 */
public abstract class AvcFragmentOperationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LoadingImageButton loadingButtonFirst;

  @NonNull
  public final LoadingImageButton loadingButtonSecond;

  @NonNull
  public final LoadingImageButton loadingButtonThird;

  @NonNull
  public final LinearLayout llFourth;

  @NonNull
  public final LinearLayout llFifth;

  @NonNull
  public final LinearLayout llSixth;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvThird;

  @NonNull
  public final AppCompatTextView tvFourth;

  @NonNull
  public final AppCompatTextView tvFifth;

  @NonNull
  public final AppCompatTextView tvSixth;

  @NonNull
  public final LinearLayout llSeventh;

  /**
   * A subclass must pass views in exactly this order. Six LinearLayout and six AppCompatTextView
   * parameters share a type, so swapping two of them still compiles but wires the wrong view to a
   * field.
   */
  protected AvcFragmentOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLeft, LinearLayout llRight, ConstraintLayout rootLayout,
      LoadingImageButton loadingButtonFirst, LoadingImageButton loadingButtonSecond,
      LoadingImageButton loadingButtonThird, LinearLayout llFourth, LinearLayout llFifth,
      LinearLayout llSixth, View divider, AppCompatTextView tvFirst, AppCompatTextView tvSecond,
      AppCompatTextView tvThird, AppCompatTextView tvFourth, AppCompatTextView tvFifth,
      AppCompatTextView tvSixth, LinearLayout llSeventh) {
    // Fields are final and set once here. _localFieldCount is the number of observable fields the
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rootLayout = rootLayout;
    this.loadingButtonFirst = loadingButtonFirst;
    this.loadingButtonSecond = loadingButtonSecond;
    this.loadingButtonThird = loadingButtonThird;
    this.llFourth = llFourth;
    this.llFifth = llFifth;
    this.llSixth = llSixth;
    this.divider = divider;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
    this.tvSixth = tvSixth;
    this.llSeventh = llSeventh;
  }

  @NonNull
  public static AvcFragmentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * An explicit component overrides the default. The overloads without one are preferred.
   */
  @Deprecated
  @NonNull
  public static AvcFragmentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentOperationBinding>inflateInternal(inflater, R.layout.avc_fragment_operation, root, attachToRoot, component);
  }

  @NonNull
  public static AvcFragmentOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is neither attached nor given parent layout params.
    return ViewDataBinding.<AvcFragmentOperationBinding>inflateInternal(inflater, R.layout.avc_fragment_operation, null, false, component);
  }

  public static AvcFragmentOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated avc_fragment_operation layout for the cast to
    // succeed.
    return (AvcFragmentOperationBinding)bind(component, view, R.layout.avc_fragment_operation);
  }
}
