/*
 * Concrete binding for the dump progress layout: it maps three views, exposes two of them through
 * the base class and keeps the image view as a private field. Construction clears the mapped
 * views' tags, registers the binding on the root and schedules one rebind. With no variables to
 * observe, later passes only clear the pending flag.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.widget.RoundProgressBar;

public class AvcLayoutDumpProgressbarBindingImpl extends AvcLayoutDumpProgressbarBinding {
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static SparseIntArray sViewsWithIds;

    private long dirtyFlags;
    @NonNull
    private final ImageView iconView;
    public AvcLayoutDumpProgressbarBindingImpl(@Nullable DataBindingComponent component, @NonNull View[] roots) {
        // Three slots are mapped: 0 is the progress bar, 1 is the image view kept only in this
        // class, and 2 is the number text.
        this(component, roots, ViewDataBinding.mapBindings(component, roots, 3, sIncludes, sViewsWithIds));
    }

    private AvcLayoutDumpProgressbarBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
                , 0
                , (RoundProgressBar) bindings[0]
                , (AppCompatTextView) bindings[2]
                );
        // All bits start set; the invalidateAll call at the end of the constructor narrows them to
        // the single flag 0x1.
        this.dirtyFlags = 0xffffffffffffffffL;
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.progressBar.setTag(null);
        this.tvNumber.setTag(null);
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
            // True only between an invalidateAll and the next executeBindings.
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
