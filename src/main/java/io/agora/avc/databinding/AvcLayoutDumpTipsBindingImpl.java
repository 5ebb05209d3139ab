/*
 * Concrete binding for the dump tips layout: it takes the icon and tips views from the mapped
 * array, clears their tags and schedules one initial rebind. No variables or observable fields
 * exist, so the single dirty bit only signals a pending pass, and that pass clears the bit and
 * changes no view.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AvcLayoutDumpTipsBindingImpl extends AvcLayoutDumpTipsBinding {
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static SparseIntArray sViewsWithIds;

    private long dirtyFlags;
    public AvcLayoutDumpTipsBindingImpl(@Nullable DataBindingComponent component, @NonNull View[] roots) {
        // Two slots are mapped: 0 is the icon image and 1 is the tips text.
        this(component, roots, ViewDataBinding.mapBindings(component, roots, 2, sIncludes, sViewsWithIds));
    }

    private AvcLayoutDumpTipsBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
                , 0
                , (AppCompatImageView) bindings[0]
                , (AppCompatTextView) bindings[1]
                );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.iconView.setTag(null);
        this.tipsText.setTag(null);
        // Links this binding to the root views so that a lookup from a view can return it.
        this.setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The rebind is requested after the flag is set and outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
