/*
 * Binds the views of the operation bottom-sheet layout to typed fields and tracks whether a rebind
 * is pending. A static table gives each view id a numbered slot. The constructor collects the
 * views into an array of that size, casts them and hands them to the base class, then marks the
 * whole binding dirty. invalidateAll sets the dirty flag and schedules a rebind, executeBindings
 * later clears it, and hasPendingBindings reports it in between. With no variables or observed
 * fields here, a rebind only resets that flag.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public class AvcFragmentOperationBindingImpl extends AvcFragmentOperationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the bindings[] index read in the constructor. Slot 0 is kept
        // for the root, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.touch_outside, 1);
        sViewsWithIds.put(R.id.bottomSheet, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.audioAction, 4);
        sViewsWithIds.put(R.id.tvAudio, 5);
        sViewsWithIds.put(R.id.ivAudio, 6);
        sViewsWithIds.put(R.id.videoAction, 7);
        sViewsWithIds.put(R.id.tvVideo, 8);
        sViewsWithIds.put(R.id.ivVideo, 9);
        sViewsWithIds.put(R.id.llKickOut, 10);
        sViewsWithIds.put(R.id.tvKickOut, 11);
        sViewsWithIds.put(R.id.ivKickOut, 12);
        sViewsWithIds.put(R.id.llAssistantOperation1, 13);
        sViewsWithIds.put(R.id.tvAssistantOperation1, 14);
        sViewsWithIds.put(R.id.llAssistantOperation2, 15);
        sViewsWithIds.put(R.id.tvAssistantOperation2, 16);
    }

    /**
     * Starts at -1 so every bit is set before the constructor runs invalidateAll. Any nonzero
     * value means a rebind is still pending.
     */
    private long mDirtyFlags = -1L;
    public AvcFragmentOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 17 slots because the ids above use slots 1 to 16 and slot 0 holds the root. A
        // count of 16 would leave no room for tvAssistantOperation2 at slot 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AvcFragmentOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange has no cases. Each
        // cast must match the view's real class in the layout, or construction throws
        // ClassCastException. For example, audioAction sits in slot 4 and is passed first as a
        // LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (io.agora.avc.widget.LoadingImageButton) bindings[6]
            , (io.agora.avc.widget.LoadingImageButton) bindings[12]
            , (io.agora.avc.widget.LoadingImageButton) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the container's layout tag, then tags the root with this binding so a later
        // lookup from the root view finds this object.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever bits were set with the single 0x1 bit, so the initial -1
                // becomes 1 here.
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
        boolean variableSet = true;
            // Stores nothing and reports true for any id, since this class has no variable fields
            // to fill.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
