/*
 * Gives typed access to the six views of the avc_dialog_uploading layout, along with the ways to
 * obtain them. The inflate overloads build a new view tree from the layout resource. The bind
 * overloads wrap a tree that already exists. Both routes end in ViewDataBinding, which builds the
 * concrete subclass registered for this layout id. The view fields are final and set once by the
 * constructor, so they stay the same for the life of the binding.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.agora.avc.R;

/**
 * Binding for avc_dialog_uploading.
 */
public abstract class AvcDialogUploadingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final AppCompatTextView status;

  /**
   * Only a subclass calls this, after it has located each view in the inflated tree.
   * _localFieldCount is the number of observed fields the subclass tracks, and the subclass shown
   * here passes 0.
   */
  protected AvcDialogUploadingBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button, AppCompatTextView content, AppCompatImageView icon, AppCompatImageView ivClose, LinearProgressIndicator progressBar, AppCompatTextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.content = content;
    this.icon = icon;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.status = status;
  }

  @NonNull
  public static AvcDialogUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcDialogUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new tree is not
    // added to it.
    return ViewDataBinding.<AvcDialogUploadingBinding>inflateInternal(inflater, R.layout.avc_dialog_uploading, root, attachToRoot, component);
  }

  @NonNull
  public static AvcDialogUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcDialogUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must place the returned
    // root view itself.
    return ViewDataBinding.<AvcDialogUploadingBinding>inflateInternal(inflater, R.layout.avc_dialog_uploading, null, false, component);
  }

  public static AvcDialogUploadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcDialogUploadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated avc_dialog_uploading tree, because the layout id is
    // what picks the binding class that the result is cast to.
    return (AvcDialogUploadingBinding)bind(component, view, R.layout.avc_dialog_uploading);
  }
}
