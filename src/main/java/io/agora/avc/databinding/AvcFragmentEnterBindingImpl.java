/*
 * Builds the concrete binding for avc_fragment_enter. The constructor collects the views with ids
 * into slots and passes those slots to the parent, which stores them as fields. It then tags the
 * root and marks the binding dirty. With no variables or observed fields, invalidateAll,
 * executeBindings and hasPendingBindings only set, clear and test a single dirty flag under a
 * lock.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public class AvcFragmentEnterBindingImpl extends AvcFragmentEnterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Resource ids differ from the field names: btBack fills backButton, and editNickName (slot
    // 10) fills nickNameEdit. The highest slot is 13, so the array built below has 14 entries.
    sViewsWithIds.put(R.id.btBack, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.btSettings, 3);
    sViewsWithIds.put(R.id.signal, 4);
    sViewsWithIds.put(R.id.inputRoomName, 5);
    sViewsWithIds.put(R.id.editRoomName, 6);
    sViewsWithIds.put(R.id.inputRoomPwd, 7);
    sViewsWithIds.put(R.id.editRoomPwd, 8);
    sViewsWithIds.put(R.id.inputNickName, 9);
    sViewsWithIds.put(R.id.editNickName, 10);
    sViewsWithIds.put(R.id.cbCamera, 11);
    sViewsWithIds.put(R.id.cbMicrophone, 12);
    sViewsWithIds.put(R.id.btJoin, 13);
  }

  public AvcFragmentEnterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills 14 slots and leaves null where a view is not found.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private AvcFragmentEnterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root ConstraintLayout, goes straight to the parent's rootLayout field rather
    // than to a private one. For example, slot 13 (R.id.btJoin) is passed second and becomes
    // joinButton.
    super(bindingComponent, root, 0
        , (io.agora.widget.BackImageView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[11]
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textfield.TextInputEditText) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (io.agora.avc.widget.AvcSignalQualityImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // rootLayout is the parent's field, already assigned by the super call, so it refers to the
    // root taken from slot 0.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1 only once all fields are in place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // A single bit stands for every binding being stale.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true from the constructor's invalidateAll until executeBindings clears the flag.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so every id is accepted and nothing is kept.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so nothing here triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole of the binding work.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
