/*
 * Exposes a bug-report row of avc_item_bug_report, made of an info text and two image views named
 * for an attachment and deletion, through final fields. A binding comes from inflating the layout
 * or binding a view already inflated from it. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which hand
 * R.layout.avc_item_bug_report to ViewDataBinding. A concrete subclass locates the views and
 * passes them through the protected constructor.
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

import io.agora.avc.R;

/**
 * Binding for avc_item_bug_report.
 */
public abstract class AvcItemBugReportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatImageView ivAttachment;

  @NonNull
  public final AppCompatImageView ivDel;

  /**
   * The two image parameters share a type, so a subclass passing them in the wrong order would
   * compile and swap ivAttachment with ivDel.
   */
  protected AvcItemBugReportBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView info, AppCompatImageView ivAttachment, AppCompatImageView ivDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
    this.ivAttachment = ivAttachment;
    this.ivDel = ivDel;
  }

  @NonNull
  public static AvcItemBugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As a list row, it is usually inflated with the parent and false so the adapter attaches it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemBugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<AvcItemBugReportBinding>inflateInternal(inflater, R.layout.avc_item_bug_report, root, attachToRoot, component);
  }

  @NonNull
  public static AvcItemBugReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemBugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's declared layout params are not applied during inflation.
    return ViewDataBinding.<AvcItemBugReportBinding>inflateInternal(inflater, R.layout.avc_item_bug_report, null, false, component);
  }

  public static AvcItemBugReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcItemBugReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks this binding type, and the cast narrows the base result to it.
    return (AvcItemBugReportBinding)bind(component, view, R.layout.avc_item_bug_report);
  }
}
