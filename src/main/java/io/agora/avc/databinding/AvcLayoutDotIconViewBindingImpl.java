/*
 * Concrete binding for the dot icon layout: it fetches the two views, clears their tags and
 * schedules one initial rebind. The layout has no bindable variables or observed fields, so the
 * dirty flag only records whether a rebind is pending, and executeBindings just clears it without
 * touching any view.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AvcLayoutDotIconViewBindingImpl extends AvcLayoutDotIconViewBinding {
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static SparseIntArray sViewsWithIds;

    private long dirtyFlags;
    public AvcLayoutDotIconViewBindingImpl(@Nullable DataBindingComponent component, @NonNull View[] roots) {
        // mapBindings fills an array of 2 slots from the inflated roots; slot 0 becomes the icon
        // view and slot 1 the dot view.
        this(component, roots, ViewDataBinding.mapBindings(component, roots, 2, sIncludes, sViewsWithIds));
    }

    private AvcLayoutDotIconViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
                , 0
                , (AppCompatImageView) bindings[0]
                , (ImageView) bindings[1]
                );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.iconView.setTag(null);
        this.dotView.setTag(null);
        // Stores this binding on the root so that the binding can later be found from the view.
        this.setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks that a rebind is pending.
                dirtyFlags = 0x1L;
        }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
