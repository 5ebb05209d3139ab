/*
 * Gives typed access to the views of avc_fragment_group_operation. These are a touchOutside view,
 * a bottomSheet LinearLayout, a title, and two rows, edit and delete, each a LinearLayout holding
 * its own text view. The inflate overloads create the tree from that layout and the bind overloads
 * wrap an existing one. Both return the concrete subclass through ViewDataBinding, and the fields
 * are final and assigned once in the constructor.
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

public abstract class AvcFragmentGroupOperationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * deleteLayout and editLayout are the row containers; their labels are deleteText and editText.
   */
  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout editLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View touchOutside;

  @NonNull
  public final AppCompatTextView deleteText;

  @NonNull
  public final AppCompatTextView editText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Two LinearLayout parameters, and three AppCompatTextView parameters, sit next to each other.
   * Their order must match what the subclass passes, or the fields would silently swap.
   */
  protected AvcFragmentGroupOperationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheet, ConstraintLayout rootLayout,
      LinearLayout deleteLayout, LinearLayout editLayout, View touchOutside,
      AppCompatTextView deleteText, AppCompatTextView editText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.rootLayout = rootLayout;
    this.deleteLayout = deleteLayout;
    this.editLayout = editLayout;
    this.touchOutside = touchOutside;
    this.deleteText = deleteText;
    this.editText = editText;
    this.titleText = titleText;
  }

  /**
   * Uses the default component and attaches to root only when attachToRoot is true and root is
   * non-null.
   */
  @NonNull
  public static AvcFragmentGroupOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.avc_fragment_group_operation with an explicit component.
   */
  @Deprecated
  @NonNull
  public static AvcFragmentGroupOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentGroupOperationBinding>inflateInternal(inflater, R.layout.avc_fragment_group_operation, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so the root view is returned detached.
   */
  @NonNull
  public static AvcFragmentGroupOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentGroupOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and never attaches.
    return ViewDataBinding.<AvcFragmentGroupOperationBinding>inflateInternal(inflater, R.layout.avc_fragment_group_operation, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static AvcFragmentGroupOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentGroupOperationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base binding type that bind returns.
    return (AvcFragmentGroupOperationBinding)bind(component, view, R.layout.avc_fragment_group_operation);
  }
}
