/*
 * Concrete binding for the second signal-quality popup. The constructor maps the eight text views
 * and the root ConstraintLayout in a single walk, hands the text views to the parent's fields and
 * keeps the root privately. The layout has no variables or observed fields. invalidateAll only
 * flags a pending rebind, and executeBindings just clears that flag, so all displayed text comes
 * from callers writing to the fields.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public class AvcPopSignalQuality2BindingImpl extends AvcPopSignalQuality2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the ids take slots 1 to 8, so mapBindings receives 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.qualityText, 1);
    sViewsWithIds.put(R.id.rttText, 2);
    sViewsWithIds.put(R.id.upLossText, 3);
    sViewsWithIds.put(R.id.downLossText, 4);
    sViewsWithIds.put(R.id.upJitterText, 5);
    sViewsWithIds.put(R.id.downJitterText, 6);
    sViewsWithIds.put(R.id.upBandwidthText, 7);
    sViewsWithIds.put(R.id.downBandwidthText, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AvcPopSignalQuality2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 9 is the root plus ids 1 to 8. It must stay one more than the highest slot in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AvcPopSignalQuality2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's alphabetical order, but each slot comes from the map. For
    // example, downBandwidthText was put at 8, so bindings[8] is first; qualityText was put at 1,
    // so bindings[1] is fourth; and upLossText, put at 3, is last.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once mapping is done, so setRootTag can then attach this binding to
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single dirty bit is enough because the layout binds no data.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The flag is read under the lock because executeBindings may clear it on another thread.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Matches no variable id and stores nothing, yet returns true for all ids.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered; the constructor passed a count of
    // 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resets the dirty flag and updates no view.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
