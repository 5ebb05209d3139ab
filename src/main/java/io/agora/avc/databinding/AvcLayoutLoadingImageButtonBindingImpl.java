/*
 * Concrete binding for the loading image button layout: it casts three mapped views into the base
 * class fields, clears their tags and schedules one rebind. No variables or observable fields
 * exist, so the dirty flag only tracks whether a pass is pending, and that pass just resets it.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.widget.CheckableImageView;

public class AvcLayoutLoadingImageButtonBindingImpl extends AvcLayoutLoadingImageButtonBinding {
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static SparseIntArray sViewsWithIds;

    private long dirtyFlags;
    public AvcLayoutLoadingImageButtonBindingImpl(@Nullable DataBindingComponent component, @NonNull View[] roots) {
        // Three slots are mapped: 0 is the checkable button, 1 is the progress bar and 2 is the
        // plain image view.
        this(component, roots, ViewDataBinding.mapBindings(component, roots, 3, sIncludes, sViewsWithIds));
    }

    private AvcLayoutLoadingImageButtonBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slot order differs from the constructor's parameter order, so slot 2 goes first as
        // checkableImage and slot 0 second as imageButton.
        super(bindingComponent, roots[0]
                , 0
                , (AppCompatImageView) bindings[2]
                , (CheckableImageView) bindings[0]
                , (ProgressBar) bindings[1]
                );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.checkableImage.setTag(null);
        this.imageButton.setTag(null);
        this.loadingProgress.setTag(null);
        this.setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
