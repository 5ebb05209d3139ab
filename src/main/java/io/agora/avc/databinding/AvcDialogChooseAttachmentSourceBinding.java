/*
 * Declares the views of the attachment-source dialog layout: three buttons, three plain views, an
 * icon and a label. It also provides inflate and bind overloads that route through ViewDataBinding
 * with that layout id. Overloads without a component supply DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.button.MaterialButton;

import io.agora.avc.R;

public abstract class AvcDialogChooseAttachmentSourceBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final AppCompatImageView sourceIcon;

  @NonNull
  public final AppCompatTextView sourceLabel;

  /**
   * Subclasses must pass views in this order. The three MaterialButton and three View parameters
   * each share a type, so swapping any two compiles but wires the wrong views.
   */
  protected AvcDialogChooseAttachmentSourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton firstButton, MaterialButton secondButton,
      MaterialButton thirdButton, View firstView, View secondView, View thirdView,
      AppCompatImageView sourceIcon, AppCompatTextView sourceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.sourceIcon = sourceIcon;
    this.sourceLabel = sourceLabel;
  }

  @NonNull
  public static AvcDialogChooseAttachmentSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcDialogChooseAttachmentSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true the inflated layout is added to root.
    return ViewDataBinding.<AvcDialogChooseAttachmentSourceBinding>inflateInternal(inflater, R.layout.avc_dialog_choose_attachment_source, root, attachToRoot, component);
  }

  @NonNull
  public static AvcDialogChooseAttachmentSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcDialogChooseAttachmentSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root stays detached until the caller adds it.
    return ViewDataBinding.<AvcDialogChooseAttachmentSourceBinding>inflateInternal(inflater, R.layout.avc_dialog_choose_attachment_source, null, false, component);
  }

  public static AvcDialogChooseAttachmentSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcDialogChooseAttachmentSourceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this dialog layout, so that the lookup by layout id yields
    // this type for the cast.
    return (AvcDialogChooseAttachmentSourceBinding)bind(component, view, R.layout.avc_dialog_choose_attachment_source);
  }
}
