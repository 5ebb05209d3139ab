/*
 * Exposes the six views of avc_fragment_incoming as typed fields: a background image, a photo,
 * name and content texts, and cancel and confirm buttons. The inflate overloads build the tree
 * from the layout resource, and the bind overloads wrap a tree that already exists. All of them
 * return the subclass that ViewDataBinding chooses for this layout id. The fields are final and
 * set once by the constructor, so they point to the same views for as long as the binding exists.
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
import com.google.android.material.imageview.ShapeableImageView;

import io.agora.avc.R;

/**
 * Binding for avc_fragment_incoming.
 */
public abstract class AvcFragmentIncomingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ShapeableImageView photo;

  /**
   * Only a subclass calls this. cancelButton and confirmButton share a type, so the argument order
   * is the only thing that keeps them apart.
   */
  protected AvcFragmentIncomingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView background, MaterialButton cancelButton, MaterialButton confirmButton, AppCompatTextView content, AppCompatTextView nameText, ShapeableImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.content = content;
    this.nameText = nameText;
    this.photo = photo;
  }

  @NonNull
  public static AvcFragmentIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<AvcFragmentIncomingBinding>inflateInternal(inflater, R.layout.avc_fragment_incoming, root, attachToRoot, component);
  }

  @NonNull
  public static AvcFragmentIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root stays detached until the caller adds it.
    return ViewDataBinding.<AvcFragmentIncomingBinding>inflateInternal(inflater, R.layout.avc_fragment_incoming, null, false, component);
  }

  public static AvcFragmentIncomingBinding bind(@NonNull View view) {
    // Wraps an already inflated tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentIncomingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of avc_fragment_incoming, because the layout id decides the binding
    // class the result is cast to.
    return (AvcFragmentIncomingBinding)bind(component, view, R.layout.avc_fragment_incoming);
  }
}
