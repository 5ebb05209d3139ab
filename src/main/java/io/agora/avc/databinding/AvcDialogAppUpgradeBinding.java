/*
 * Declares the views of the app-upgrade dialog layout: title, content and progress texts, a
 * circular progress indicator, cancel and confirm buttons, and the root ConstraintLayout. It also
 * provides inflate and bind overloads that route through ViewDataBinding with that layout id.
 * These use DataBindingUtil.getDefaultComponent() unless a component is passed.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.agora.avc.R;

public abstract class AvcDialogAppUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Subclasses must pass views in this order. Two MaterialButton and three AppCompatTextView
   * parameters share a type, so swapping them compiles but wires the wrong views.
   */
  protected AvcDialogAppUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnConfirm, ConstraintLayout rootLayout,
      CircularProgressIndicator progressBar, AppCompatTextView tvContent,
      AppCompatTextView tvProgress, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AvcDialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcDialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true the inflated view is added to root.
    return ViewDataBinding.<AvcDialogAppUpgradeBinding>inflateInternal(inflater, R.layout.avc_dialog_app_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static AvcDialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcDialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root's layout_ attributes have nothing to apply to until it
    // is attached.
    return ViewDataBinding.<AvcDialogAppUpgradeBinding>inflateInternal(inflater, R.layout.avc_dialog_app_upgrade, null, false, component);
  }

  public static AvcDialogAppUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcDialogAppUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of the upgrade dialog layout, so that the lookup by layout id
    // yields this type for the cast.
    return (AvcDialogAppUpgradeBinding)bind(component, view, R.layout.avc_dialog_app_upgrade);
  }
}
