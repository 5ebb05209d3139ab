/*
 * Exposes the views of avc_fragment_group_tailored as final fields: an action bar, the root
 * ConstraintLayout, a linear progress indicator, a RecyclerView, three text views and a Watermark
 * view. Instances come from the inflate overloads, which build the tree from the layout, or from
 * bind, which wraps a tree already inflated. Both route through ViewDataBinding, which returns the
 * concrete subclass that assigns the fields. Each reference is set once in the constructor and
 * stays tied to that one view tree.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import io.agora.avc.R;
import io.agora.avc.widget.CustomActionBar;
import io.agora.avc.widget.Watermark;

public abstract class AvcFragmentGroupTailoredBinding extends ViewDataBinding {
  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * Only the view reference is held here. Its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final Watermark watermark;

  /**
   * The three MaterialTextView parameters are adjacent and share a type. Reordering them would
   * compile but would swap textOne, textTwo and textThree.
   */
  protected AvcFragmentGroupTailoredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomActionBar actionBar, ConstraintLayout rootLayout,
      LinearProgressIndicator progressIndicator, RecyclerView recyclerView,
      MaterialTextView textOne, MaterialTextView textTwo, MaterialTextView textThree,
      Watermark watermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.rootLayout = rootLayout;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.watermark = watermark;
  }

  /**
   * Uses the default component. The tree joins root only when attachToRoot is true and root is
   * non-null.
   */
  @NonNull
  public static AvcFragmentGroupTailoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.avc_fragment_group_tailored with an explicit component and returns it typed
   * to this class.
   */
  @Deprecated
  @NonNull
  public static AvcFragmentGroupTailoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentGroupTailoredBinding>inflateInternal(inflater, R.layout.avc_fragment_group_tailored, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to a container.
   */
  @NonNull
  public static AvcFragmentGroupTailoredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentGroupTailoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always passes a null parent and false for attaching.
    return ViewDataBinding.<AvcFragmentGroupTailoredBinding>inflateInternal(inflater, R.layout.avc_fragment_group_tailored, null, false, component);
  }

  /**
   * Wraps a view already inflated from avc_fragment_group_tailored, using the default component.
   */
  public static AvcFragmentGroupTailoredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentGroupTailoredBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which layout the view should come from. The cast narrows the base
    // type it returns.
    return (AvcFragmentGroupTailoredBinding)bind(component, view, R.layout.avc_fragment_group_tailored);
  }
}
