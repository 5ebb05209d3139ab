/*
 * Concrete settings binding. mapBindings fills a fifteen-slot array, with the root at slot 0 and
 * fourteen id-bearing views at slots 1 to 14. The constructor then passes those views to the base
 * in field order. The root ConstraintLayout is kept as a private field here because the base
 * declares none. With no variables or observed fields, the dirty flag only tracks the single
 * pending pass.
 */
package io.agora.avc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.agora.avc.R;

public class AvcAgoraFragmentMineBindingImpl extends AvcAgoraFragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers come from this table, and the size passed to mapBindings is one more than
        // the highest slot (14 + 1 = 15).
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.settingItems, 3);
        // The account field is filled from the view with id itemAccount, at slot 4.
        sViewsWithIds.put(R.id.itemAccount, 4);
        sViewsWithIds.put(R.id.resolution, 5);
        sViewsWithIds.put(R.id.uploadLog, 6);
        sViewsWithIds.put(R.id.btnUploadLog, 7);
        sViewsWithIds.put(R.id.darkTheme, 8);
        sViewsWithIds.put(R.id.pictureInPicture, 9);
        sViewsWithIds.put(R.id.tvAboutUs, 10);
        sViewsWithIds.put(R.id.version, 11);
        sViewsWithIds.put(R.id.tvDeveloper, 12);
        sViewsWithIds.put(R.id.mcvDeveloper, 13);
        sViewsWithIds.put(R.id.developerMenu, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public AvcAgoraFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AvcAgoraFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order. For example, btnUploadLog from slot 7 is
        // the second argument, and developerMenu from slot 14 is the fourth.
        super(bindingComponent, root, 0
            , (io.agora.avc.widget.CustomActionBar) bindings[1]
            , (io.agora.avc.widget.UploadLogButton) bindings[7]
            , (io.agora.avc.widget.SettingsItemView) bindings[8]
            , (io.agora.avc.widget.SettingsItemView) bindings[14]
            , (io.agora.avc.widget.SettingsItemView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (io.agora.avc.widget.SettingsItemView) bindings[9]
            , (io.agora.avc.widget.ResolutionSetting) bindings[5]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (io.agora.avc.widget.SettingsItemView) bindings[6]
            , (io.agora.avc.widget.SettingsItemView) bindings[11]
            );
        // Set after super because this private field belongs only to this class. It must be
        // assigned before setTag below uses it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending. The initial -1L already counts as pending, and
                // this normalises the flag to a single bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Clearing the flag is the whole pass, since no views take values from expressions.
            mDirtyFlags = 0;
        }
    }
}
