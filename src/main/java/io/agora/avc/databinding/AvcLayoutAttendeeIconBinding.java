/*
 * Lets callers reach the attendee icon layout's views through fields instead of view lookups. The
 * static factories resolve a binding component and defer to ViewDataBinding with the
 * avc_layout_attendee_icon layout id, and the concrete subclass it returns fills icon and number.
 * The deprecated overloads accept an explicit component; the others use DataBindingUtil's default.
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
 * Data binding base for avc_layout_attendee_icon with an icon and a number text and no variables.
 */
public abstract class AvcLayoutAttendeeIconBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView number;

  /**
   * Subclasses supply the two views after locating them, and the base only stores them.
   */
  protected AvcLayoutAttendeeIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, AppCompatTextView number) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.number = number;
  }

  @NonNull
  public static AvcLayoutAttendeeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the result is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcLayoutAttendeeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcLayoutAttendeeIconBinding>inflateInternal(inflater, R.layout.avc_layout_attendee_icon, root, attachToRoot, component);
  }

  @NonNull
  public static AvcLayoutAttendeeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcLayoutAttendeeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and the caller must add it.
    return ViewDataBinding.<AvcLayoutAttendeeIconBinding>inflateInternal(inflater, R.layout.avc_layout_attendee_icon, null, false, component);
  }

  public static AvcLayoutAttendeeIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcLayoutAttendeeIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from avc_layout_attendee_icon, because the result is cast to this type.
    return (AvcLayoutAttendeeIconBinding)bind(component, view, R.layout.avc_layout_attendee_icon);
  }
}
