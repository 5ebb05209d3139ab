/*
 * Builds the concrete binding for avc_fragment_group_operation. It maps the views with ids into
 * slots through sViewsWithIds and passes the slots to the parent. It then tags the root and marks
 * one dirty bit. The rebind methods only set, test and clear that bit, since the layout has no
 * variables or observed fields.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public class AvcFragmentGroupOperationBindingImpl extends AvcFragmentGroupOperationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The highest slot is 7, so the array below has 8 entries, with slot 0 for the root. Note that
    // llDel fills deleteLayout and tvDel fills deleteText.
    sViewsWithIds.put(R.id.touch_outside, 1);
    sViewsWithIds.put(R.id.bottomSheet, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.llEdit, 4);
    sViewsWithIds.put(R.id.tvEdit, 5);
    sViewsWithIds.put(R.id.llDel, 6);
    sViewsWithIds.put(R.id.tvDel, 7);
  }

  public AvcFragmentGroupOperationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AvcFragmentGroupOperationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, slot 1 (R.id.touch_outside) is passed fifth and becomes touchOutside, and slot
    // 0 becomes rootLayout.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.view.View) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // rootLayout is the parent's field, set by the super call above.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned, so a scheduled rebind never sees an unfinished binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while the bit set by invalidateAll has not yet been cleared.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every id without storing anything, because the layout has no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observed field exists.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the bit is the only work, since no view values are bound.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
