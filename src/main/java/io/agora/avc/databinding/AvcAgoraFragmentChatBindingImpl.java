/*
 * Concrete chat binding. mapBindings resolves the root plus six id-bearing views into a seven-slot
 * array, and the constructor hands them to the base in its parameter order. The layout has no
 * variables and observes no fields, so the dirty flag only records whether the one initial pass is
 * still pending. invalidateAll sets the flag, executeBindings clears it, and hasPendingBindings
 * reads it under the same lock.
 */
package io.agora.avc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.agora.avc.R;

public class AvcAgoraFragmentChatBindingImpl extends AvcAgoraFragmentChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so numbering starts at 1 and the array size is 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivControl, 1);
        sViewsWithIds.put(R.id.ivLine, 2);
        sViewsWithIds.put(R.id.rvChatList, 3);
        sViewsWithIds.put(R.id.llChatInput, 4);
        sViewsWithIds.put(R.id.tvInput, 5);
        sViewsWithIds.put(R.id.ivSend, 6);
    }
    private long mDirtyFlags = -1L;

    public AvcAgoraFragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AvcAgoraFragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor. For example, ivSend comes from slot 6
        // but is the fourth view argument. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the root's tag once lookup is done, then tags root with this binding so later
        // lookups on the same view return it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored and every id reports true.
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
            mDirtyFlags = 0;
        }
    }
}
