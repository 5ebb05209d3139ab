/*
 * Gives typed access to the title text and bottom sheet container of avc_fragment_bottom_sheet,
 * along with the factory methods that create the binding. Inflating builds a new tree from the
 * layout, while binding wraps a tree that already exists. Both hand off to ViewDataBinding to
 * produce the concrete subclass. The two view fields are final and fixed at construction.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

/**
 * Binding for avc_fragment_bottom_sheet.
 */
public abstract class AvcFragmentBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Only the subclass calls this, after it has located both views in the tree.
   */
  protected AvcFragmentBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomSheet, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.titleText = titleText;
  }

  @NonNull
  public static AvcFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root receives the new tree or only lends it layout parameters.
    return ViewDataBinding.<AvcFragmentBottomSheetBinding>inflateInternal(inflater, R.layout.avc_fragment_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static AvcFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout attributes produce no layout parameters until it is
    // attached somewhere.
    return ViewDataBinding.<AvcFragmentBottomSheetBinding>inflateInternal(inflater, R.layout.avc_fragment_bottom_sheet, null, false, component);
  }

  public static AvcFragmentBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for the root view of avc_fragment_bottom_sheet; the cast depends on the layout id
    // matching the tree.
    return (AvcFragmentBottomSheetBinding)bind(component, view, R.layout.avc_fragment_bottom_sheet);
  }
}
