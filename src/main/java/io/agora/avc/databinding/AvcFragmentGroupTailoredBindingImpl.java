/*
 * Resolves the root and the seven id-tagged views of the group tailored fragment layout, and
 * passes all eight to AvcFragmentGroupTailoredBinding. Slot 0, the root, is handed to the parent
 * rather than stored here, and the constructor then clears the tag on rootLayout. A single dirty
 * flag tracks whether a pass is pending, and because nothing is declared for binding,
 * executeBindings only resets it.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public class AvcFragmentGroupTailoredBindingImpl extends AvcFragmentGroupTailoredBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The three text views at slots 4, 5 and 6 share one type, so a swapped index would bind the
   * wrong text without any cast error.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the ids take slots 1 to 7, so mapBindings receives 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionBar, 1);
    sViewsWithIds.put(R.id.progressIndicator, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.textOne, 4);
    sViewsWithIds.put(R.id.textTwo, 5);
    sViewsWithIds.put(R.id.textThree, 6);
    sViewsWithIds.put(R.id.watermark, 7);
  }

  public AvcFragmentGroupTailoredBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The tree walk finishes before any of the parent's fields are assigned.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AvcFragmentGroupTailoredBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 goes second, between actionBar from slot 1 and progressIndicator from slot 2,
    // following the parent's parameter order.
    super(bindingComponent, root, 0
        , (io.agora.avc.widget.CustomActionBar) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (io.agora.avc.widget.Watermark) bindings[7]
        );
    // Clears the tag on rootLayout before setRootTag stores this binding on the root.
    this.rootLayout.setTag(null);
    // Lets a later bind call on the same root view return this instance.
    setRootTag(root);
    // Requests the first pass by setting the dirty flag.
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
        if (mDirtyFlags != 0) {
            // Any non-zero value counts as pending.
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variable is declared, so true comes back for any id and nothing is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, since none are observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only clears the flag; there are no expressions to evaluate.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
