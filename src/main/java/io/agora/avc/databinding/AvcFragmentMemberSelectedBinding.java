/*
 * Exposes the four views of the avc_fragment_member_selected layout as final fields. It also
 * offers static factories that either inflate the layout or bind an already inflated view. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * delegates to its deprecated counterpart, which passes the layout id to the ViewDataBinding
 * helpers.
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

import io.agora.avc.R;
import io.agora.avc.widget.CustomActionBar;
import io.agora.avc.widget.Watermark;

public abstract class AvcFragmentMemberSelectedBinding extends ViewDataBinding {
  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Watermark watermark;

  /**
   * Subclasses call this with views they have already located, in this parameter order. Each field
   * is assigned exactly once here.
   */
  protected AvcFragmentMemberSelectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomActionBar actionBar, ConstraintLayout rootLayout,
      RecyclerView recyclerView, Watermark watermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.watermark = watermark;
  }

  @NonNull
  public static AvcFragmentMemberSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; only the deprecated overload lets a caller pass a different
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentMemberSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates avc_fragment_member_selected using root for layout parameters. The new view is
    // added to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<AvcFragmentMemberSelectedBinding>inflateInternal(inflater, R.layout.avc_fragment_member_selected, root, attachToRoot, component);
  }

  @NonNull
  public static AvcFragmentMemberSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-taking form, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentMemberSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached, so the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<AvcFragmentMemberSelectedBinding>inflateInternal(inflater, R.layout.avc_fragment_member_selected, null, false, component);
  }

  public static AvcFragmentMemberSelectedBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentMemberSelectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view under this layout id; the cast assumes the view was inflated
    // from avc_fragment_member_selected.
    return (AvcFragmentMemberSelectedBinding)bind(component, view, R.layout.avc_fragment_member_selected);
  }
}
