/*
 * Exposes the single MaterialButton of avc_fragment_welcome through a final field. A binding comes
 * from two kinds of static factory: inflate builds a new tree and bind wraps a tree that already
 * exists. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which pass R.layout.avc_fragment_welcome to ViewDataBinding. The
 * concrete subclass locates the button and passes it through the protected constructor.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.agora.avc.R;

/**
 * Binding for avc_fragment_welcome.
 */
public abstract class AvcFragmentWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton startButton;

  /**
   * Called only by subclasses, which supply the button they found in the inflated tree.
   */
  protected AvcFragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton startButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startButton = startButton;
  }

  @NonNull
  public static AvcFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params; the caller adds the view to a
    // parent later.
    return ViewDataBinding.<AvcFragmentWelcomeBinding>inflateInternal(inflater, R.layout.avc_fragment_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static AvcFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is inflated without parent layout params.
    return ViewDataBinding.<AvcFragmentWelcomeBinding>inflateInternal(inflater, R.layout.avc_fragment_welcome, null, false, component);
  }

  public static AvcFragmentWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding type, and the cast narrows the base result to it.
    return (AvcFragmentWelcomeBinding)bind(component, view, R.layout.avc_fragment_welcome);
  }
}
