/*
 * Declares handles for the six views of the group item layout and the static entry points that
 * inflate avc_item_my_group or attach to an existing view. Every path reaches ViewDataBinding with
 * that layout id, and calls without a component use DataBindingUtil.getDefaultComponent(). The
 * subclass fills the final fields through the protected constructor in parameter order.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import io.agora.avc.R;

public abstract class AvcItemMyGroupBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A Guideline is a layout helper that is not drawn; the handle lets its position be read or
   * changed in code.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * Filled from the view with id iv_photo; the photo and name use snake_case ids, unlike the other
   * views here.
   */
  @NonNull
  public final ShapeableImageView photo;

  /**
   * Filled from the view with id tv_name.
   */
  @NonNull
  public final AppCompatTextView nameText;

  /**
   * The checkbox is the first parameter and the root layout the second; the subclass must keep
   * this order when casting its slots.
   */
  protected AvcItemMyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkbox, ConstraintLayout rootLayout, Guideline endGuideline,
      AppCompatImageView ivArrow, ShapeableImageView photo, AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.rootLayout = rootLayout;
    this.endGuideline = endGuideline;
    this.ivArrow = ivArrow;
    this.photo = photo;
    this.nameText = nameText;
  }

  @NonNull
  public static AvcItemMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root before the binding is returned.
    return ViewDataBinding.<AvcItemMyGroupBinding>inflateInternal(inflater, R.layout.avc_item_my_group, root, attachToRoot, component);
  }

  @NonNull
  public static AvcItemMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvcItemMyGroupBinding>inflateInternal(inflater, R.layout.avc_item_my_group, null, false, component);
  }

  public static AvcItemMyGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcItemMyGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an avc_item_my_group layout.
    return (AvcItemMyGroupBinding)bind(component, view, R.layout.avc_item_my_group);
  }
}
