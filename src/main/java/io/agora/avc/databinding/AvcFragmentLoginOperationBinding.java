/*
 * Gives typed access to seven views of avc_fragment_login_operation: the title, the three sign-in
 * rows, the sheet container, the root ConstraintLayout and touchOutside. A binding comes from
 * inflating the layout or from binding a view already inflated from it. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and defer to the deprecated versions,
 * which pass R.layout.avc_fragment_login_operation to ViewDataBinding. The views reach the final
 * fields only through the protected constructor, so each field is set once and cannot be swapped
 * afterwards.
 */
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

/**
 * Binding for avc_fragment_login_operation, a bottom sheet offering sign-in by email, by QR code
 * and by WeWork, with a touchOutside view covering the area outside the sheet.
 */
public abstract class AvcFragmentLoginOperationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * Typed as ConstraintLayout, so its children can be repositioned with ConstraintLayout params
   * without a cast.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout llLoginWithEmail;

  @NonNull
  public final LinearLayout llLoginWithQr;

  @NonNull
  public final LinearLayout llLoginWithWeWork;

  /**
   * Declared as a plain View, so only View methods such as click listeners are available on it
   * without casting.
   */
  @NonNull
  public final View touchOutside;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Each view is stored exactly as received. The caller must pass the views in this parameter
   * order, because the two LinearLayout groups share a type and a swap would compile.
   */
  protected AvcFragmentLoginOperationBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomSheet, ConstraintLayout rootLayout, LinearLayout llLoginWithEmail, LinearLayout llLoginWithQr, LinearLayout llLoginWithWeWork, View touchOutside, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.rootLayout = rootLayout;
    this.llLoginWithEmail = llLoginWithEmail;
    this.llLoginWithQr = llLoginWithQr;
    this.llLoginWithWeWork = llLoginWithWeWork;
    this.touchOutside = touchOutside;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AvcFragmentLoginOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. The returned binding's fields point into the new tree, whether
    // or not it was attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentLoginOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout params; the caller must add the view
    // itself.
    return ViewDataBinding.<AvcFragmentLoginOperationBinding>inflateInternal(inflater, R.layout.avc_fragment_login_operation, root, attachToRoot, component);
  }

  @NonNull
  public static AvcFragmentLoginOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentLoginOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent. Layout params declared on the layout's root are therefore not
    // applied at this point.
    return ViewDataBinding.<AvcFragmentLoginOperationBinding>inflateInternal(inflater, R.layout.avc_fragment_login_operation, null, false, component);
  }

  public static AvcFragmentLoginOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentLoginOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to pick this binding type, then casts the base result down to it.
    return (AvcFragmentLoginOperationBinding)bind(component, view, R.layout.avc_fragment_login_operation);
  }
}
