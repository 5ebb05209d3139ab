/*
 * Gives typed access to the avc_pop_media_video layout: two LinearLayout rows named
 * closeVideoLayout and convertCameraLayout, plus the root LinearLayout that holds them. All
 * inflate and bind overloads route to ViewDataBinding with R.layout.avc_pop_media_video. A
 * concrete subclass finds the views and passes them up through the protected constructor. The
 * three public fields are final, so each binding keeps the same views for its whole lifetime.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

/**
 * Binding for avc_pop_media_video.
 */
public abstract class AvcPopMediaVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout closeVideoLayout;

  @NonNull
  public final LinearLayout convertCameraLayout;

  /**
   * This is the layout's top view, which the concrete subclass takes from mapping slot 0. It is
   * therefore the same view that getRoot returns, not a child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Must be given views from the same inflated tree, with the root as rootLayout. The fields
   * cannot be reassigned later.
   */
  protected AvcPopMediaVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout closeVideoLayout, LinearLayout convertCameraLayout, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeVideoLayout = closeVideoLayout;
    this.convertCameraLayout = convertCameraLayout;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static AvcPopMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcPopMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root right away. With false, root only supplies layout
    // params for the top LinearLayout.
    return ViewDataBinding.<AvcPopMediaVideoBinding>inflateInternal(inflater, R.layout.avc_pop_media_video, root, attachToRoot, component);
  }

  @NonNull
  public static AvcPopMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcPopMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root stays detached and its layout_* attributes have nothing to
    // resolve against until it is added somewhere.
    return ViewDataBinding.<AvcPopMediaVideoBinding>inflateInternal(inflater, R.layout.avc_pop_media_video, null, false, component);
  }

  public static AvcPopMediaVideoBinding bind(@NonNull View view) {
    // Returns the binding already attached to view if there is one, otherwise it creates one for
    // this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcPopMediaVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an avc_pop_media_video tree.
    return (AvcPopMediaVideoBinding)bind(component, view, R.layout.avc_pop_media_video);
  }
}
