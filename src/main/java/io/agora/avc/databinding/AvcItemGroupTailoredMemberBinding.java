/*
 * Holds typed references to the three views with ids in the avc_item_group_tailored_member layout:
 * a delete icon, a shaped photo and a name label. It also offers static entry points that either
 * inflate that layout or wrap a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.avc_item_group_tailored_member, and both bind
 * overloads use that same layout id. A concrete subclass finds the views and passes them up
 * through the protected constructor, so the public fields are filled once and never change
 * afterwards.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import io.agora.avc.R;

/**
 * Binding for avc_item_group_tailored_member.
 */
public abstract class AvcItemGroupTailoredMemberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDel;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Only a subclass can call this, and it must pass views from the same inflated tree. The fields
   * are final, so whatever is passed here stays for the life of the binding.
   */
  protected AvcItemGroupTailoredMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivDel, ShapeableImageView ivPhoto, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
  }

  @NonNull
  public static AvcItemGroupTailoredMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemGroupTailoredMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root at once; with false, root only
    // supplies layout params for the top element.
    return ViewDataBinding.<AvcItemGroupTailoredMemberBinding>inflateInternal(inflater, R.layout.avc_item_group_tailored_member, root, attachToRoot, component);
  }

  @NonNull
  public static AvcItemGroupTailoredMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemGroupTailoredMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and its layout_* attributes are
    // not resolved until the caller adds it to a parent.
    return ViewDataBinding.<AvcItemGroupTailoredMemberBinding>inflateInternal(inflater, R.layout.avc_item_group_tailored_member, null, false, component);
  }

  public static AvcItemGroupTailoredMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcItemGroupTailoredMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from this layout. DataBindingUtil
    // returns the existing binding if one is already attached to that view.
    return (AvcItemGroupTailoredMemberBinding)bind(component, view, R.layout.avc_item_group_tailored_member);
  }
}
