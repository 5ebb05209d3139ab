/*
 * Provides the concrete binding for the settings item layout. It declares no variables and
 * evaluates no expressions, so its job is limited to mapping six views into slots and passing five
 * of them to the base class. The constructor clears the root's binding tag, sets the root tag and
 * calls invalidateAll. invalidateAll sets a dirty flag and requests a rebind, and executeBindings
 * only clears that flag.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import io.agora.avc.R;
import io.agora.avc.widget.LoadingStatusTextButton;

public class AvcLayoutSettingsItemBindingImpl extends AvcLayoutSettingsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, then invalidateAll in the constructor replaces it with 1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1–5 come from these ids, and slot 0 is the root. btSwitch fills the slot that
        // becomes switchButton.
        sViewsWithIds.put(R.id.itemFirstText, 1);
        sViewsWithIds.put(R.id.itemSecondaryText, 2);
        sViewsWithIds.put(R.id.actionContainer, 3);
        sViewsWithIds.put(R.id.btSwitch, 4);
        sViewsWithIds.put(R.id.btAction, 5);
    }

    public AvcLayoutSettingsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AvcLayoutSettingsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the base parameter order: 3 actionContainer, 5 btAction, 4 switchButton,
        // 1 itemFirstText, 2 itemSecondaryText.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (LoadingStatusTextButton) bindings[5],
                (SwitchMaterial) bindings[4], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the root's binding tag now that slot mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only marks that a binding pass is pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings runs.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist. The method stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification is never acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so clearing the flags just makes hasPendingBindings return
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
