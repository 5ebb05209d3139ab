/*
 * Concrete binding for the meeting controller layout. It locates ten views, keeps the click
 * listener variable and, when that listener changes, installs it on five of them through a reused
 * wrapper. setClickListener marks bit 0x1 and requests a rebind. executeBindings then reads the
 * listener and sets it, or null, on the frame, panel, attendee icon, speaking icon and loading
 * button. The hangup, menu, dot and background views are found by id only and get no listener
 * here.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.BindingVariables;
import io.agora.avc.R;
import io.agora.avc.widget.AttendeeIconView;
import io.agora.avc.widget.LoadingImageButton;
import io.agora.avc.widget.SpeakingImageView2;

public class AvcLayoutMeetingControllerBindingImpl extends AvcLayoutMeetingControllerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBackground, 6);
        sViewsWithIds.put(R.id.ivHangup, 7);
        sViewsWithIds.put(R.id.ivMenu, 8);
        sViewsWithIds.put(R.id.ivDot, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created on first use and then kept, so each rebind reuses one listener object instead of
     * allocating a new one.
     */
    private ClickListenerWrapper mClickListenerWrapper;

    public AvcLayoutMeetingControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ConstraintLayout, kept as mboundView0 because the base class has no field
     * for it. Slot 5 is a separate ConstraintLayout exposed as panel.
     */
    private AvcLayoutMeetingControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (AttendeeIconView) bindings[4]
            , (ImageView) bindings[9]
            , (AppCompatImageView) bindings[7]
            , (SpeakingImageView2) bindings[1]
            , (LoadingImageButton) bindings[2]
            , (AppCompatImageView) bindings[8]
            , (View) bindings[6]
            );
        this.frame.setTag(null);
        this.panel.setTag(null);
        this.attendeeIcon.setTag(null);
        this.speakingIcon.setTag(null);
        this.loadingButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which falls inside the 0x3 mask that executeBindings checks, so a full
     * rebind reapplies the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
     * Only clickListener is known here. Any other id returns false and leaves state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListenerValue) {
        this.mClickListener = ClickListenerValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        View.OnClickListener clickListenerOnClick = null;

        // A null listener yields null, so the views lose click handling. Otherwise the wrapper
        // takes the listener and is itself installed.
        if ((dirtyFlags & 0x3L) != 0) {
                clickListenerOnClick = ((clickListener == null) ? (View.OnClickListener) null : (((mClickListenerWrapper == null) ? (mClickListenerWrapper = new ClickListenerWrapper()) : mClickListenerWrapper).setValue(clickListener)));
        }
        // Mask 0x3 covers both a new listener and a full rebind. So the constructor's
        // invalidateAll also runs this block and sets null listeners while none is bound.
        if ((dirtyFlags & 0x3L) != 0) {
            this.frame.setOnClickListener(clickListenerOnClick);
            this.panel.setOnClickListener(clickListenerOnClick);
            this.attendeeIcon.setOnClickListener(clickListenerOnClick);
            this.speakingIcon.setOnClickListener(clickListenerOnClick);
            this.loadingButton.setOnClickListener(clickListenerOnClick);
        }
    }
    // forwards clicks to the listener bound as a variable
    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener value;

        /**
         * Returns null for a null value, which lets the caller's expression fall back to no
         * listener. Otherwise it returns this wrapper.
         */
        public ClickListenerWrapper setValue(View.OnClickListener value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        /**
         * Delegates to whatever value the latest setValue stored. Every view holds this same
         * wrapper, so one setValue call retargets all of them.
         */
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flags: 0x1 clickListener, 0x2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
