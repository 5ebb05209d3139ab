/*
 * Concrete binding for the call-rating layout: mapBindings fills a ten-slot array with the root in
 * slot 0 and nine id-bearing views in slots 1 to 9, and the constructor casts each slot into the
 * matching parent field. There are no variables or observed fields, so the dirty flag only records
 * a requested rebind, and executeBindings just clears it.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public class AvcFragmentCallRatingBindingImpl extends AvcFragmentCallRatingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers must match the bindings indices read in the private constructor; a new view
    // needs an unused slot and a larger array size.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivControl, 1);
    sViewsWithIds.put(R.id.ivLine, 2);
    sViewsWithIds.put(R.id.clContent, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.ratingBar, 5);
    sViewsWithIds.put(R.id.chips, 6);
    // tilFeedback goes to slot 7 and edtDescription to slot 8, which the constructor places in
    // tilComment and etComment.
    sViewsWithIds.put(R.id.tilFeedback, 7);
    sViewsWithIds.put(R.id.edtDescription, 8);
    sViewsWithIds.put(R.id.btnSubmit, 9);
  }

  public AvcFragmentCallRatingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the root in slot 0 plus id slots 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private AvcFragmentCallRatingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (io.agora.avc.widget.CallRatingChips) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.view.View) bindings[2]
        , (io.agora.widget.ratingbar.CustomRatingBar) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // Clears the root's plain tag, then setRootTag records this binding on the root view.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value 1 marks the single pending-rebind bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value, including the initial all-ones, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is accepted and its value dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed change exists to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag; there are no expressions to write to the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
