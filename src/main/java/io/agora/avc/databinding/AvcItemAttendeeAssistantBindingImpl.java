/*
 * Resolves every child view of avc_item_attendee_assistant once, in the constructor, and has no
 * variables or observable fields to bind. The public constructor has mapBindings walk the tree
 * into a twelve-slot array, with sViewsWithIds placing each id-tagged view and slot 0 holding the
 * root. The private constructor hands those slots to the parent by position. After that only the
 * dirty flag changes: invalidateAll raises it and executeBindings clears it without touching any
 * view.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public class AvcItemAttendeeAssistantBindingImpl extends AvcItemAttendeeAssistantBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its index in the bindings array. For example, tvUserName lands in
        // slot 1 and tvNonLogin in slot 11, leaving 0 for the root, hence the size 12 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvUserName, 1);
        sViewsWithIds.put(R.id.tvAlias, 2);
        sViewsWithIds.put(R.id.tvDepartment, 3);
        sViewsWithIds.put(R.id.ivHost, 4);
        sViewsWithIds.put(R.id.btnAudio, 5);
        sViewsWithIds.put(R.id.btnVideo, 6);
        sViewsWithIds.put(R.id.fblTag, 7);
        sViewsWithIds.put(R.id.tvCloudRecording, 8);
        sViewsWithIds.put(R.id.tvShare, 9);
        sViewsWithIds.put(R.id.tvAudioDump, 10);
        sViewsWithIds.put(R.id.tvNonLogin, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AvcItemAttendeeAssistantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AvcItemAttendeeAssistantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, as nothing is observed. The casts must match the indexes
        // above (slot 5 is btnAudio), so reordering either side swaps views or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (io.agora.avc.widget.SpeakingImageView2) bindings[5]
            , (io.agora.avc.widget.LoadingImageButton) bindings[6]
            , (com.google.android.flexbox.FlexboxLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout marker left from inflation before setRootTag
        // stores this binding on root.
        this.mboundView0.setTag(null);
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

    /**
     * Accepts any variable id and stores nothing, since this class holds no variables.
     */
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
