/*
 * Concrete binding for avc_fragment_name_edit with no variables, expressions or observed fields.
 * The public constructor has mapBindings place the root and three id-tagged views into a four-slot
 * array; the private constructor casts them into the base fields, tags the root and invalidates.
 * Only mDirtyFlags changes afterwards, under this object's lock.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public class AvcFragmentNameEditBindingImpl extends AvcFragmentNameEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root keeps slot 0, and actionBar, tilName and etName take slots 1 to 3. The
        // constructor passes slot 3 before slot 2 because it follows the base parameter order.
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.tilName, 2);
        sViewsWithIds.put(R.id.etName, 3);
    }

    /**
     * Starts all-ones so the binding is pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public AvcFragmentNameEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AvcFragmentNameEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (io.agora.avc.widget.CustomActionBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        // The root's tag is cleared, the binding is attached to root, and the first pass is
        // requested.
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
            // No variables exist, so any id is reported as accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, a pass only resets the flag so hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
