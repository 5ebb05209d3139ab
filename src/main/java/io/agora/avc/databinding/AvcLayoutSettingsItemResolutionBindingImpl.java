/*
 * Concrete binding for the resolution row. It resolves three views from the inflated roots into
 * numbered slots and passes them to the parent constructor. It also keeps a dirty flag. The layout
 * declares no variables or observable fields, so a rebind only clears that flag and writes nothing
 * to the views.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import io.agora.avc.R;

public class AvcLayoutSettingsItemResolutionBindingImpl extends AvcLayoutSettingsItemResolutionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> binding index
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is found by this id and becomes resolutionDropdown; slots 0 and 1 are found
        // through view tags instead.
        sViewsWithIds.put(R.id.tvResolution, 2);
    }

    public AvcLayoutSettingsItemResolutionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the roots and fills an array of 3 slots, one for each view handed to
        // the parent constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private AvcLayoutSettingsItemResolutionBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (AppCompatTextView) bindings[0]
            , (TextInputLayout) bindings[1]
            , (AutoCompleteTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these two views; the dropdown was found by
        // id and needs no clearing.
        this.tvResolutionTitle.setTag(null);
        this.resolutionInputLayout.setTag(null);
        setRootTag(roots);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables exist; any nonzero value makes
                // hasPendingBindings return true.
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
        // The layout has no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so executing the bindings only clears the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
