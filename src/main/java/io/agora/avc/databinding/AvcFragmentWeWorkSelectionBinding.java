/*
 * Declares the fields for a bottom-sheet layout with a touch-outside view, a title and two option
 * rows, choose0 and choose1. It also provides static entry points to inflate
 * avc_fragment_we_work_selection or bind an existing view. The root ConstraintLayout is itself a
 * public field, so callers can reach it directly. The non-deprecated overloads add
 * DataBindingUtil's default component and forward to the deprecated ones.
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

public abstract class AvcFragmentWeWorkSelectionBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and is never null.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout choose0;

  @NonNull
  public final LinearLayout choose1;

  /**
   * The layout's root view, exposed like the others. The subclass also clears its tag.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View touchOutside;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters are in alphabetical field order. The subclass must pass its casts in exactly this
   * order.
   */
  protected AvcFragmentWeWorkSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheet, LinearLayout choose0, LinearLayout choose1,
      ConstraintLayout rootLayout, View touchOutside, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.choose0 = choose0;
    this.choose1 = choose1;
    this.rootLayout = rootLayout;
    this.touchOutside = touchOutside;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AvcFragmentWeWorkSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentWeWorkSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached. With true it is added to root.
    return ViewDataBinding.<AvcFragmentWeWorkSelectionBinding>inflateInternal(inflater, R.layout.avc_fragment_we_work_selection, root, attachToRoot, component);
  }

  @NonNull
  public static AvcFragmentWeWorkSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentWeWorkSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller adds the returned root where needed.
    return ViewDataBinding.<AvcFragmentWeWorkSelectionBinding>inflateInternal(inflater, R.layout.avc_fragment_we_work_selection, null, false, component);
  }

  public static AvcFragmentWeWorkSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentWeWorkSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result for a view that should come from avc_fragment_we_work_selection.
    return (AvcFragmentWeWorkSelectionBinding)bind(component, view, R.layout.avc_fragment_we_work_selection);
  }
}
