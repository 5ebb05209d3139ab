/*
 * Declares typed handles for the selected member item and the static entry points that inflate
 * avc_item_member_selected or attach to a view already inflated from it. Overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the deprecated ones, which
 * hand the layout id to ViewDataBinding. The concrete subclass supplies the four views to the
 * protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import io.agora.avc.R;

public abstract class AvcItemMemberSelectedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filled from the view with id ivDel, which the subclass places in slot 3.
   */
  @NonNull
  public final AppCompatImageView deleteIcon;

  /**
   * Filled from the view with id ivPhoto, in slot 1.
   */
  @NonNull
  public final ShapeableImageView photo;

  /**
   * Filled from the view with id tvName, in slot 2.
   */
  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Arguments are stored in parameter order, so the subclass must pass the root first, then the
   * delete icon, photo and name text.
   */
  protected AvcItemMemberSelectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView deleteIcon,
      ShapeableImageView photo, AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.deleteIcon = deleteIcon;
    this.photo = photo;
    this.nameText = nameText;
  }

  @NonNull
  public static AvcItemMemberSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemMemberSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcItemMemberSelectedBinding>inflateInternal(inflater, R.layout.avc_item_member_selected, root, attachToRoot, component);
  }

  @NonNull
  public static AvcItemMemberSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemMemberSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the view detached, with no layout params from a parent.
    return ViewDataBinding.<AvcItemMemberSelectedBinding>inflateInternal(inflater, R.layout.avc_item_member_selected, null, false, component);
  }

  public static AvcItemMemberSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcItemMemberSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an avc_item_member_selected layout.
    return (AvcItemMemberSelectedBinding)bind(component, view, R.layout.avc_item_member_selected);
  }
}
