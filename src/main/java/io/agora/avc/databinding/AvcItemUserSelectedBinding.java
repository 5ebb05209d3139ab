/*
 * Base binding type for avc_item_user_selected that exposes the root ConstraintLayout, a photo
 * view and a name text as fields. Its static inflate and bind methods only choose a layout id and
 * a binding component, then hand off to ViewDataBinding, which builds the concrete subclass.
 * Overloads without a component argument use DataBindingUtil's default component. No bindable
 * variables are declared, so the three fields are the whole surface.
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

import com.google.android.material.imageview.ShapeableImageView;

import io.agora.avc.R;

public abstract class AvcItemUserSelectedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Subclasses pass in views they have already located, and this constructor only stores them.
   */
  protected AvcItemUserSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, ShapeableImageView ivPhoto, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
  }

  @NonNull
  public static AvcItemUserSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemUserSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcItemUserSelectedBinding>inflateInternal(inflater, R.layout.avc_item_user_selected, root, attachToRoot, component);
  }

  @NonNull
  public static AvcItemUserSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemUserSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<AvcItemUserSelectedBinding>inflateInternal(inflater, R.layout.avc_item_user_selected, null, false, component);
  }

  public static AvcItemUserSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcItemUserSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated avc_item_user_selected layout, because the result
    // for that layout id is cast to this type.
    return (AvcItemUserSelectedBinding)bind(component, view, R.layout.avc_item_user_selected);
  }
}
