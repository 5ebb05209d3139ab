/*
 * Fills the room settings binding from a view tree and keeps a one-bit dirty flag. A static table
 * maps thirteen view ids to slots 1 to 13. The constructor gathers a 14-slot array, passes the
 * typed views to the base class, keeps the root ConstraintLayout in its own field, then calls
 * invalidateAll. Pending state lives in mDirtyFlags: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each under the object's lock.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public class AvcFragmentRoomSettingsBindingImpl extends AvcFragmentRoomSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are the indices the constructor reads from bindings[]. Slot 0 is left
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.roomHost, 3);
        sViewsWithIds.put(R.id.roomAssistant, 4);
        sViewsWithIds.put(R.id.itemCamera, 5);
        sViewsWithIds.put(R.id.itemMicrophone, 6);
        sViewsWithIds.put(R.id.roomControl, 7);
        sViewsWithIds.put(R.id.resolution, 8);
        sViewsWithIds.put(R.id.uploadLog, 9);
        sViewsWithIds.put(R.id.btnUploadLog, 10);
        sViewsWithIds.put(R.id.tvDebugModelTitle, 11);
        sViewsWithIds.put(R.id.mtlCardDebugModel, 12);
        sViewsWithIds.put(R.id.developerMenu, 13);
    }
    /**
     * Root of the layout, held here because the base class has no field for it. It is used only to
     * clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set. The constructor narrows it to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public AvcFragmentRoomSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: thirteen ids in slots 1 to 13 plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AvcFragmentRoomSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the base constructor's parameter order and each view's real class. For
        // example, btnUploadLog is in slot 10 and goes second as an UploadLogButton.
        super(bindingComponent, root, 0
            , (io.agora.avc.widget.CustomActionBar) bindings[1]
            , (io.agora.avc.widget.UploadLogButton) bindings[10]
            , (io.agora.avc.widget.SettingsItemView) bindings[13]
            , (io.agora.avc.widget.SettingsItemView) bindings[5]
            , (io.agora.avc.widget.SettingsItemView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (io.agora.avc.widget.ResolutionSetting) bindings[8]
            , (io.agora.avc.widget.SettingsItemView) bindings[4]
            , (io.agora.avc.widget.SettingsItemView) bindings[7]
            , (io.agora.avc.widget.SettingsItemView) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (io.agora.avc.widget.SettingsItemView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag from the root, then tags the root with this binding so lookups by
        // view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single all-dirty bit, which executeBindings clears on the scheduled
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use, so a flag set
            // on one thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and returns true for any id, as there are no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (count 0), so no id matches and no change triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind has nothing to apply to the views, so it only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
