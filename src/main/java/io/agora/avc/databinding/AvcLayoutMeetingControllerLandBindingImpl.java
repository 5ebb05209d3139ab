/*
 * Connects the landscape meeting-controller layout to data binding and puts one shared click
 * listener on its eight frame containers. Construction maps 17 binding slots from the root and
 * passes them to the base class. Setting the clickListener variable, directly or through
 * setVariable, sets a dirty bit and requests a rebind. executeBindings then reads and clears the
 * dirty bits under the object lock and applies the wrapped listener. Because invalidateAll runs in
 * the constructor, the first binding pass always pushes the current listener to the frames, even
 * when it is null.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.BindingVariables;
import io.agora.avc.R;
import io.agora.avc.widget.AttendeeIconView;
import io.agora.avc.widget.DotIconView;
import io.agora.avc.widget.LoadingImageButton;
import io.agora.avc.widget.SpeakingImageView2;

public class AvcLayoutMeetingControllerLandBindingImpl extends AvcLayoutMeetingControllerLandBinding {

    /**
     * No included layouts are used, so the include table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes 9–16 in the bindings array. Slots 0–8 hold the root and the
     * eight frames, which have no entry here and are filled from their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * A single wrapper is created on first use and reused after that. Later listener changes only
     * re-point it.
     */
    private ClickListenerWrapper mCallback;
    /**
     * Bit 1 means clickListener changed and bit 2 means a full invalidate. The field is read and
     * written only while synchronized on this.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLocalAudio, 9);
        sViewsWithIds.put(R.id.ivLocalVideo, 10);
        sViewsWithIds.put(R.id.ivCameraSwitch, 11);
        sViewsWithIds.put(R.id.ivScreenShare, 12);
        sViewsWithIds.put(R.id.ivCloudRecording, 13);
        sViewsWithIds.put(R.id.ivAttendees, 14);
        sViewsWithIds.put(R.id.ivChat, 15);
        sViewsWithIds.put(R.id.ivHangup, 16);
    }

    public AvcLayoutMeetingControllerLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, so the valid indexes are 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private AvcLayoutMeetingControllerLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. A shifted index would hand
        // a view to the wrong parameter, or throw ClassCastException when the types differ.
        super(bindingComponent, root, 0, (FrameLayout) bindings[6], (FrameLayout) bindings[3],
                (FrameLayout) bindings[7], (FrameLayout) bindings[5], (FrameLayout) bindings[8],
                (FrameLayout) bindings[1], (FrameLayout) bindings[2], (FrameLayout) bindings[4],
                (AttendeeIconView) bindings[14], (AppCompatImageView) bindings[11], (DotIconView) bindings[15],
                (LoadingImageButton) bindings[13], (AppCompatImageView) bindings[16],
                (SpeakingImageView2) bindings[9], (LoadingImageButton) bindings[10],
                (LoadingImageButton) bindings[12]);
        // Setting every bit here is immediately overwritten by invalidateAll, which sets the flags
        // to 2.
        mDirtyFlags = -1;
        // Clearing the binding tags stops them from staying on the views after slot mapping.
        this.frame1.setTag(null);
        this.frame2.setTag(null);
        this.frame3.setTag(null);
        this.frame4.setTag(null);
        this.frame5.setTag(null);
        this.frame6.setTag(null);
        this.frame7.setTag(null);
        this.frame8.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates this binding with the root view so the data binding library can find it from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is replaced. Since 2 & 3 is
            // nonzero, the listener is still reapplied.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind has been requested but not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // clickListener is the only accepted variable. Any other id returns false so the caller
        // knows it was ignored.
        if (BindingVariables.clickListener == variableId) {
            // A value that is not an OnClickListener makes this cast throw ClassCastException.
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // OR keeps any invalidate bit that is already pending.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives during this
            // pass sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        ClickListenerWrapper clickListenerWrapper = null;

        // Mask 3 covers bits 1 and 2. For example, after setClickListener the flags are 1, and 1 &
        // 3 = 1, so the listener is rebuilt.
        if ((dirtyFlags & 3) != 0) {
            // With a null listener the wrapper stays null, so all frames get a null click
            // listener.
            if (clickListener != null) {
                if (this.mCallback == null) {
                    this.mCallback = new ClickListenerWrapper();
                }
                // wrap returns the same instance every time, so the frames keep one listener
                // object.
                clickListenerWrapper = this.mCallback.wrap(clickListener);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // All eight frames share one wrapper, and each click passes the clicked frame view
            // through to the listener.
            this.frame1.setOnClickListener(clickListenerWrapper);
            this.frame2.setOnClickListener(clickListenerWrapper);
            this.frame3.setOnClickListener(clickListenerWrapper);
            this.frame4.setOnClickListener(clickListenerWrapper);
            this.frame5.setOnClickListener(clickListenerWrapper);
            this.frame6.setOnClickListener(clickListenerWrapper);
            this.frame7.setOnClickListener(clickListenerWrapper);
            this.frame8.setOnClickListener(clickListenerWrapper);
        }
    }

    /**
     * Gives the frames a stable listener object whose target can be swapped without calling
     * setOnClickListener again.
     */
    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener listener;

        public ClickListenerWrapper wrap(View.OnClickListener listener) {
            this.listener = listener;
            // A null target makes wrap return null instead of this.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view unchanged.
            this.listener.onClick(arg0);
        }
    }

}
