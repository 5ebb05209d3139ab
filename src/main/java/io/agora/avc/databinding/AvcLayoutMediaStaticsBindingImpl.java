/*
 * Binds three variables (a nullable Integer volume number, a Boolean flag and a VideoStats object)
 * onto five text views that show bitrate, frame rate, type, volume and resolution. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the object lock. It then recomputes only the texts and
 * visibilities whose inputs changed. Bit 0x8, which invalidateAll sets from the constructor, is
 * part of every mask, so the first pass fills all views.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.agora.avc.BindingVariables;
import io.agora.avc.bo.VideoStats;

@SuppressWarnings("unchecked")
public class AvcLayoutMediaStaticsBindingImpl extends AvcLayoutMediaStaticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The views come from an array of root views. mapBindings collects five of them by their
     * binding tags, and slot 0 holds the resolution view rather than the bitrate one.
     */
    public AvcLayoutMediaStaticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private AvcLayoutMediaStaticsBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[0]
            );
        // The tags only served mapBindings to find the views, so they are cleared once the fields
        // hold them. invalidateAll then schedules the first full bind.
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.quaternaryText.setTag(null);
        this.quinaryText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * The flags are replaced rather than ORed: 0x8 alone is enough, because every mask in
     * executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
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
     * Sends a variable id to its typed setter and returns false for ids this layout does not use.
     * A value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.number == variableId) {
            setNumber((java.lang.Integer) variable);
        }
        else if (BindingVariables.flag == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else if (BindingVariables.videoStats == variableId) {
            setVideoStats((io.agora.avc.bo.VideoStats) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter keeps the same order: store the field, set its own dirty bit (0x1, 0x2 or 0x4)
     * under the lock, notify property observers, then request a rebind. A null value is stored as
     * is and handled in executeBindings.
     */
    @Override
    public void setNumber(@Nullable java.lang.Integer NumberValue) {
        this.mNumber = NumberValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.number);
        super.requestRebind();
    }
    @Override
    public void setFlag(@Nullable java.lang.Boolean FlagValue) {
        this.mFlag = FlagValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.flag);
        super.requestRebind();
    }
    @Override
    public void setVideoStats(@Nullable io.agora.avc.bo.VideoStats VideoStatsValue) {
        this.mVideoStats = VideoStatsValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.videoStats);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never causes a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter called during this pass
        // marks a new pending rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer number = this.mNumber;
        java.lang.Boolean flag = this.mFlag;
        VideoStats videoStats = this.mVideoStats;
        boolean numberNotMinusOne = false;
        boolean numberNotNull = false;
        boolean flagUnboxed = false;
        boolean videoStatsNotNull = false;
        boolean typeNotMinusOne = false;
        int bitrate = 0;
        int frameRate = 0;
        int type = 0;
        int width = 0;
        int height = 0;
        java.lang.String volumeText = null;
        java.lang.String bitrateText = null;
        java.lang.String frameRateText = null;
        java.lang.String typeText = null;
        java.lang.String resolutionText = null;
        int videoStatsVisibility = 0;
        int typeVisibility = 0;
        int volumeVisibility = 0;

        // Mask 0x9 means the number changed or a full rebind is due. safeUnbox turns null into 0,
        // so a null number still counts as not -1. Its text then reads "volume:null", and the view
        // stays hidden below.
        if ((dirtyFlags & 0x9L) != 0) {
            int numberValue = ViewDataBinding.safeUnbox(number);
            volumeText = "volume:" + number;
            numberNotMinusOne = numberValue != -1;
            if (numberNotMinusOne) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // safeUnbox turns a null Boolean into false, so a missing flag removes font padding.
        if ((dirtyFlags & 0xaL) != 0) {
            flagUnboxed = ViewDataBinding.safeUnbox(flag);
            if (flagUnboxed) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // With no stats every value stays 0: the texts become "0 fps", "type:0", "0 Kbps" and
        // "0*0", but the views are set GONE. With bitrate 1200, frame rate 30, width 640 and
        // height 360, the texts read "1200 Kbps", "30 fps" and "640*360".
        if ((dirtyFlags & 0xcL) != 0) {
            videoStatsNotNull = videoStats != null;
            if (videoStatsNotNull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            if (videoStats != null) {
                // The component accessors map to bitrate (1), frame rate (2), type (3), width (4)
                // and height (5).
                width = videoStats.component4();
                frameRate = videoStats.component2();
                type = videoStats.component3();
                height = videoStats.component5();
                bitrate = videoStats.component1();
            }
            videoStatsVisibility = videoStatsNotNull ? View.VISIBLE : View.GONE;
            frameRateText = frameRate + " fps";
            typeText = "type:" + type;
            bitrateText = bitrate + " Kbps";
            resolutionText = width + "*" + height;
        }

        // Bit 0x800 is set above only when the number is not -1, so this null check runs only in
        // that case.
        if ((dirtyFlags & 0x800L) != 0) {
            numberNotNull = number != null;
        }
        // Bit 0x80 is set only when stats are present. Without stats, type stays 0 and is never
        // compared.
        if ((dirtyFlags & 0x80L) != 0) {
            typeNotMinusOne = type != -1;
        }
        // Stats of type -1 hide only the type view. Bitrate, frame rate and resolution stay
        // visible.
        if ((dirtyFlags & 0xcL) != 0) {
            // the type line is shown only for stats whose type is not -1
            boolean typeVisible = videoStatsNotNull ? typeNotMinusOne : false;
            if (typeVisible) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            typeVisibility = typeVisible ? View.VISIBLE : View.GONE;
        }
        // Example: number 5 shows "volume:5", while number -1 or null hides the volume view.
        if ((dirtyFlags & 0x9L) != 0) {
            // the volume line is shown only for a set number other than -1
            boolean volumeVisible = numberNotMinusOne ? numberNotNull : false;
            if (volumeVisible) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            volumeVisibility = volumeVisible ? View.VISIBLE : View.GONE;
        }
        // All five views share the same font-padding setting.
        if ((dirtyFlags & 0xaL) != 0) {
            this.primaryText.setIncludeFontPadding(flagUnboxed);
            this.secondaryText.setIncludeFontPadding(flagUnboxed);
            this.tertiaryText.setIncludeFontPadding(flagUnboxed);
            this.quaternaryText.setIncludeFontPadding(flagUnboxed);
            this.quinaryText.setIncludeFontPadding(flagUnboxed);
        }
        // The volume view is left out of this block. It depends only on the number and is updated
        // below under mask 0x9.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, bitrateText);
            this.primaryText.setVisibility(videoStatsVisibility);
            TextViewBindingAdapter.setText(this.secondaryText, frameRateText);
            this.secondaryText.setVisibility(videoStatsVisibility);
            TextViewBindingAdapter.setText(this.tertiaryText, typeText);
            this.tertiaryText.setVisibility(typeVisibility);
            TextViewBindingAdapter.setText(this.quinaryText, resolutionText);
            this.quinaryText.setVisibility(videoStatsVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.quaternaryText, volumeText);
            this.quaternaryText.setVisibility(volumeVisibility);
        }
    }
    // dirty flags: 0x1 number, 0x2 flag, 0x4 videoStats, 0x8 rebind all; higher bits record evaluated branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
