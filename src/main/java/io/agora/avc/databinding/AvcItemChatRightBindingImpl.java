/*
 * Binds an inflated right-side chat row. mapBindings fills three slots: the ConstraintLayout root,
 * tvStatus and tvContent. The private constructor casts them, gives tvContent and tvStatus to
 * AvcItemChatRightBinding, clears the root tag, registers this binding on the root and requests a
 * rebind. With no variables and no observed fields, executeBindings only zeroes the dirty flag,
 * which is the value hasPendingBindings checks.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public class AvcItemChatRightBindingImpl extends AvcItemChatRightBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the ids take slots 1 to 2, so mapBindings receives 3.
    sViewsWithIds = new SparseIntArray();
    // tvStatus is slot 1 and tvContent slot 2, the reverse of the base constructor's parameter
    // order, so the super call reads index 2 before index 1.
    sViewsWithIds.put(R.id.tvStatus, 1);
    sViewsWithIds.put(R.id.tvContent, 2);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AvcItemChatRightBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AvcItemChatRightBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is cast to ChatSendIndicatorText, so the layout must use that class for the tvStatus
    // view or construction throws a ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (io.agora.avc.widget.ChatSendIndicatorText) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then stores this binding on the root
    // so the binding can be fetched from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A value of 0x1 is enough because only one dirty bit exists; requestRebind schedules
        // executeBindings for later rather than running it now.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field id, so no change to an observed field can mark this binding
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
