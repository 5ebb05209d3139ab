/*
 * Concrete binding for avc_fragment_member_selected that maps four views into slots and tracks
 * only a dirty flag. The public constructor fills the slot array via mapBindings; the private one
 * casts and forwards the views, then tags the root and invalidates. mDirtyFlags is read and
 * written under this object's lock and is what hasPendingBindings reports.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public class AvcFragmentMemberSelectedBindingImpl extends AvcFragmentMemberSelectedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root, so the ids take slots 1 to 3. The view with id rvUserList lands
        // in slot 2 and becomes the recyclerView field.
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.rvUserList, 2);
        sViewsWithIds.put(R.id.watermark, 3);
    }

    /**
     * -1L marks every bit dirty before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AvcFragmentMemberSelectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AvcFragmentMemberSelectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (io.agora.avc.widget.CustomActionBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (io.agora.avc.widget.Watermark) bindings[3]
            );
        // Clears the root's tag, attaches this binding to root, then schedules the first binding
        // pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so any id is reported as accepted and ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a pass just clears the flag and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
}
