/*
 * Wraps the inflated avc_fragment_log layout so callers reach its RecyclerView and MaterialToolbar
 * through final fields. The binding is created in one of two ways: inflate builds a new view tree,
 * and bind attaches to a tree that already exists. Each short overload adds
 * DataBindingUtil.getDefaultComponent() and hands off to the deprecated overload that takes a
 * component. Those overloads pass R.layout.avc_fragment_log to ViewDataBinding, and the concrete
 * subclass then fills the fields.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import io.agora.avc.R;

/**
 * Binding for avc_fragment_log.
 */
public abstract class AvcFragmentLogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only subclasses call this, passing the views they located. _localFieldCount tells the base
   * class how many observed fields to track.
   */
  protected AvcFragmentLogBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AvcFragmentLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller adds the view to
    // a parent later. RecyclerView adapters and fragment onCreateView need exactly that.
    return ViewDataBinding.<AvcFragmentLogBinding>inflateInternal(inflater, R.layout.avc_fragment_log, root, attachToRoot, component);
  }

  @NonNull
  public static AvcFragmentLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is built without parent layout params, so sizing attributes on
    // the layout's root may be lost until it is added somewhere.
    return ViewDataBinding.<AvcFragmentLogBinding>inflateInternal(inflater, R.layout.avc_fragment_log, null, false, component);
  }

  public static AvcFragmentLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class build the matching binding for the view, and the cast
    // narrows the result to this type.
    return (AvcFragmentLogBinding)bind(component, view, R.layout.avc_fragment_log);
  }
}
