/*
 * Holds typed references to the views of avc_fragment_operation and static factories that produce
 * them. Callers obtain an instance either by inflating the layout, with or without a parent, or by
 * binding a view that already exists. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. Those forms hand the
 * layout id to the ViewDataBinding helpers, which choose the concrete subclass that calls the
 * protected constructor.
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
import io.agora.avc.widget.LoadingImageButton;

/**
 * Typed view references for avc_fragment_operation. It holds three loading buttons, six labels,
 * several LinearLayout rows and a plain View touchOutside.
 */
public abstract class AvcFragmentOperationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout audioAction;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LoadingImageButton ivAudio;

  @NonNull
  public final LoadingImageButton ivKickOut;

  @NonNull
  public final LoadingImageButton ivVideo;

  @NonNull
  public final LinearLayout llAssistantOperation1;

  @NonNull
  public final LinearLayout llAssistantOperation2;

  @NonNull
  public final LinearLayout llKickOut;

  @NonNull
  public final View touchOutside;

  @NonNull
  public final AppCompatTextView tvAssistantOperation1;

  @NonNull
  public final AppCompatTextView tvAssistantOperation2;

  @NonNull
  public final AppCompatTextView tvAudio;

  @NonNull
  public final AppCompatTextView tvKickOut;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVideo;

  @NonNull
  public final LinearLayout videoAction;

  /**
   * Parameters run in alphabetical order of field name. Six are LinearLayout and six are
   * AppCompatTextView, so two views swapped within a type would still compile but land in the
   * wrong fields; a subclass must follow this exact order.
   */
  protected AvcFragmentOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout audioAction, LinearLayout bottomSheet, ConstraintLayout container,
      LoadingImageButton ivAudio, LoadingImageButton ivKickOut,
      LoadingImageButton ivVideo, LinearLayout llAssistantOperation1, LinearLayout llAssistantOperation2,
      LinearLayout llKickOut, View touchOutside, AppCompatTextView tvAssistantOperation1, AppCompatTextView tvAssistantOperation2,
      AppCompatTextView tvAudio, AppCompatTextView tvKickOut, AppCompatTextView tvTitle,
      AppCompatTextView tvVideo, LinearLayout videoAction) {
    // The base class receives the root and local field count before any field is assigned. Every
    // field is final and is set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioAction = audioAction;
    this.bottomSheet = bottomSheet;
    this.container = container;
    this.ivAudio = ivAudio;
    this.ivKickOut = ivKickOut;
    this.ivVideo = ivVideo;
    this.llAssistantOperation1 = llAssistantOperation1;
    this.llAssistantOperation2 = llAssistantOperation2;
    this.llKickOut = llKickOut;
    this.touchOutside = touchOutside;
    this.tvAssistantOperation1 = tvAssistantOperation1;
    this.tvAssistantOperation2 = tvAssistantOperation2;
    this.tvAudio = tvAudio;
    this.tvKickOut = tvKickOut;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
    this.videoAction = videoAction;
  }

  @NonNull
  public static AvcFragmentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates avc_fragment_operation with root supplying layout parameters. The view is added to
    // root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<AvcFragmentOperationBinding>inflateInternal(inflater, R.layout.avc_fragment_operation, root, attachToRoot, component);
  }

  @NonNull
  public static AvcFragmentOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached, so the caller must place binding.getRoot()
    // in a container.
    return ViewDataBinding.<AvcFragmentOperationBinding>inflateInternal(inflater, R.layout.avc_fragment_operation, null, false, component);
  }

  public static AvcFragmentOperationBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding registered for view under this layout id. The cast assumes the view was
    // inflated from avc_fragment_operation.
    return (AvcFragmentOperationBinding)bind(component, view, R.layout.avc_fragment_operation);
  }
}
