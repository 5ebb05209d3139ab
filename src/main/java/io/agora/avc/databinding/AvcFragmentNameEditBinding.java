/*
 * Exposes the action bar, root layout, name edit text and its TextInputLayout from
 * avc_fragment_name_edit as final fields, along with static factories. The inflate overloads
 * differ in whether a parent is given. Those without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated form. The bind methods wrap
 * an already inflated view instead of inflating a new one.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.agora.avc.R;
import io.agora.avc.widget.CustomActionBar;

public abstract class AvcFragmentNameEditBinding extends ViewDataBinding {
  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputLayout tilName;

  /**
   * Subclasses pass views they have already located; each field is set once and never reassigned.
   */
  protected AvcFragmentNameEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomActionBar actionBar, ConstraintLayout rootLayout, TextInputEditText etName,
      TextInputLayout tilName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.rootLayout = rootLayout;
    this.etName = etName;
    this.tilName = tilName;
  }

  @NonNull
  public static AvcFragmentNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates avc_fragment_name_edit with root supplying layout parameters. The result is added
    // to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<AvcFragmentNameEditBinding>inflateInternal(inflater, R.layout.avc_fragment_name_edit, root, attachToRoot, component);
  }

  @NonNull
  public static AvcFragmentNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must attach binding.getRoot() to a container itself.
    return ViewDataBinding.<AvcFragmentNameEditBinding>inflateInternal(inflater, R.layout.avc_fragment_name_edit, null, false, component);
  }

  public static AvcFragmentNameEditBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentNameEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout id; the cast assumes the view came from
    // avc_fragment_name_edit.
    return (AvcFragmentNameEditBinding)bind(component, view, R.layout.avc_fragment_name_edit);
  }
}
