/*
 * Builds the audio rating binding by finding the root and the five id-tagged views in one walk of
 * the tree and forwarding them to the parent constructor. The root goes to the container parameter
 * instead of a private field. Invalidation sets a dirty flag and executeBindings clears it, and no
 * variable or observed field can set it again.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public class AvcFragmentAudioRatingBindingImpl extends AvcFragmentAudioRatingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Changing an index here means changing the matching cast in the private constructor as well, or
   * a view lands in the wrong field.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the ids take slots 1 to 5, so mapBindings receives 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvScore, 1);
    sViewsWithIds.put(R.id.lvUserList, 2);
    sViewsWithIds.put(R.id.cgAccuracy, 3);
    sViewsWithIds.put(R.id.edtDescription, 4);
    sViewsWithIds.put(R.id.btnSubmit, 5);
  }

  public AvcFragmentAudioRatingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The walk completes before the private constructor assigns anything, so all six views are
    // ready together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AvcFragmentAudioRatingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the parent's parameters, not the slots: btnSubmit comes first from slot 5,
    // then cgAccuracy from slot 3, and then the root from slot 0 as container.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.chip.ChipGroup) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (android.widget.ListView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // container is the root view here, so this clears the root's tag before setRootTag stores the
    // binding on it.
    this.container.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests the first pass.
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
        // A non-zero flag means executeBindings has not yet run since the last invalidation.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is kept and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so every call returns false and never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only resets the flag; no view is written.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
