/*
 * Supplies the concrete binding for avc_fragment_meeting. A static table maps 38 view ids to array
 * slots, and mapBindings walks the inflated tree into a 39-entry array with the root in slot 0.
 * The private constructor then casts each slot to the type and position the parent constructor
 * expects. The layout declares no variables or observable fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear a dirty flag under the instance
 * lock.
 */
package io.agora.avc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.agora.avc.R;

public class AvcFragmentMeetingBindingImpl extends AvcFragmentMeetingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are the indexes the constructor reads: slots 1 to 38 cover these ids, and
        // slot 0 is the root, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bigStreamDefault, 1);
        sViewsWithIds.put(R.id.ivBigStreamDefault, 2);
        sViewsWithIds.put(R.id.flContainer, 3);
        sViewsWithIds.put(R.id.watermark, 4);
        sViewsWithIds.put(R.id.callLayout, 5);
        sViewsWithIds.put(R.id.ivTopShadow, 6);
        sViewsWithIds.put(R.id.insetLeftView, 7);
        sViewsWithIds.put(R.id.insetTopView, 8);
        sViewsWithIds.put(R.id.insetRightView, 9);
        sViewsWithIds.put(R.id.insetBottomView, 10);
        sViewsWithIds.put(R.id.flSignal, 11);
        sViewsWithIds.put(R.id.ivSignal, 12);
        sViewsWithIds.put(R.id.flInvite, 13);
        sViewsWithIds.put(R.id.ivInvite, 14);
        sViewsWithIds.put(R.id.flBugReport, 15);
        sViewsWithIds.put(R.id.ivBugReport, 16);
        sViewsWithIds.put(R.id.flDumpProgressBar, 17);
        sViewsWithIds.put(R.id.flSetting, 18);
        sViewsWithIds.put(R.id.ivSetting, 19);
        sViewsWithIds.put(R.id.statusPop, 20);
        sViewsWithIds.put(R.id.mediaStatics, 21);
        sViewsWithIds.put(R.id.notificationPop, 22);
        sViewsWithIds.put(R.id.clMainScreenInfo, 23);
        sViewsWithIds.put(R.id.signalIcon, 24);
        sViewsWithIds.put(R.id.ivSpeak, 25);
        sViewsWithIds.put(R.id.ivLabelScreenShare, 26);
        sViewsWithIds.put(R.id.tvName, 27);
        sViewsWithIds.put(R.id.cdlSmallStream, 28);
        sViewsWithIds.put(R.id.llSmallStream, 29);
        sViewsWithIds.put(R.id.ivMediaListArrow, 30);
        sViewsWithIds.put(R.id.rvMediaList, 31);
        sViewsWithIds.put(R.id.llTitle, 32);
        sViewsWithIds.put(R.id.tvTitle, 33);
        sViewsWithIds.put(R.id.tvTime, 34);
        sViewsWithIds.put(R.id.bottomBar, 35);
        sViewsWithIds.put(R.id.dragDownLayout, 36);
        sViewsWithIds.put(R.id.flAudioContainer, 37);
        sViewsWithIds.put(R.id.audioFragmentDragView, 38);
    }

    public AvcFragmentMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the highest slot, 38, plus one. Adding an id at slot 39 means raising this count
        // and adding a cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private AvcFragmentMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. For example,
        // R.id.insetLeftView maps to 7, and bindings[7] is the 17th view argument, startAnchor. A
        // cast to the wrong class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[38]
            , (android.widget.FrameLayout) bindings[1]
            , (io.agora.avc.widget.MeetingControllerView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (io.agora.avc.widget.helper.SmallStreamCoordinatorLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (io.agora.avc.widget.DragDownLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[15]
            , (io.agora.avc.widget.ScaleLayout) bindings[3]
            , (io.agora.avc.widget.DumpProgressBar) bindings[17]
            , (android.widget.FrameLayout) bindings[13]
            , (io.agora.avc.widget.MeetingRootLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (io.agora.avc.widget.AvcSignalQualityImageView) bindings[12]
            , (io.agora.avc.widget.SpeakingImageView2) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (io.agora.avc.widget.MediaStaticsView) bindings[21]
            , (io.agora.avc.widget.pop.NotificationPop) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (io.agora.avc.widget.pop.StatusPop) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (io.agora.avc.widget.Watermark) bindings[4]
            );
        // Clears the layout tag on the root view; setRootTag then attaches this binding to the
        // root so the view leads back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately;
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags begin as all ones, so pending work is reported even before the constructor's
            // invalidateAll sets them to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and ignores the value, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no case to handle and no rebind is
        // requested from here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; after this, hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
