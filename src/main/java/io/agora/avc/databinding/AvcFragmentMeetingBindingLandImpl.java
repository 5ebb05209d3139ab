/*
 * Wraps the inflated landscape meeting layout in a data binding object that has no variables or
 * expressions. The public constructor has mapBindings walk the view tree and fill a 38-slot array,
 * using sViewsWithIds to decide which view goes in which slot. The private constructor then casts
 * each slot, hands the views to the base class, tags the root and marks everything dirty.
 * mDirtyFlags is guarded by this object's lock: invalidateAll sets it, hasPendingBindings reads
 * it, and executeBindings clears it without touching any view.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public class AvcFragmentMeetingBindingLandImpl extends AvcFragmentMeetingBinding  {

    /**
     * Null because no included sub-layouts are mapped for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 37; for example, R.id.bigStreamDefault goes to slot 1 and is later
        // cast to FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bigStreamDefault, 1);
        sViewsWithIds.put(R.id.flContainer, 2);
        sViewsWithIds.put(R.id.watermark, 3);
        sViewsWithIds.put(R.id.callLayout, 4);
        sViewsWithIds.put(R.id.ivTopShadow, 5);
        sViewsWithIds.put(R.id.insetLeftView, 6);
        sViewsWithIds.put(R.id.insetTopView, 7);
        sViewsWithIds.put(R.id.insetRightView, 8);
        sViewsWithIds.put(R.id.insetBottomView, 9);
        sViewsWithIds.put(R.id.flSignal, 10);
        sViewsWithIds.put(R.id.ivSignal, 11);
        sViewsWithIds.put(R.id.flInvite, 12);
        sViewsWithIds.put(R.id.ivInvite, 13);
        sViewsWithIds.put(R.id.flBugReport, 14);
        sViewsWithIds.put(R.id.ivBugReport, 15);
        sViewsWithIds.put(R.id.flDumpProgressBar, 16);
        sViewsWithIds.put(R.id.flSetting, 17);
        sViewsWithIds.put(R.id.ivSetting, 18);
        sViewsWithIds.put(R.id.statusPop, 19);
        sViewsWithIds.put(R.id.mediaStatics, 20);
        sViewsWithIds.put(R.id.notificationPop, 21);
        sViewsWithIds.put(R.id.clMainScreenInfo, 22);
        sViewsWithIds.put(R.id.signalIcon, 23);
        sViewsWithIds.put(R.id.ivSpeak, 24);
        sViewsWithIds.put(R.id.ivLabelScreenShare, 25);
        sViewsWithIds.put(R.id.tvName, 26);
        sViewsWithIds.put(R.id.cdlSmallStream, 27);
        sViewsWithIds.put(R.id.llSmallStream, 28);
        sViewsWithIds.put(R.id.ivMediaListArrow, 29);
        sViewsWithIds.put(R.id.rvMediaList, 30);
        sViewsWithIds.put(R.id.llTitle, 31);
        sViewsWithIds.put(R.id.tvTitle, 32);
        sViewsWithIds.put(R.id.tvTime, 33);
        sViewsWithIds.put(R.id.bottomBar, 34);
        sViewsWithIds.put(R.id.dragDownLayout, 35);
        sViewsWithIds.put(R.id.flAudioContainer, 36);
        sViewsWithIds.put(R.id.audioFragmentDragView, 37);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the outset. Any nonzero
     * value means a rebind is due.
     */
    private long mDirtyFlags = -1L;

    public AvcFragmentMeetingBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots is the root at slot 0 plus the 37 ids in sViewsWithIds, so adding a mapped view
        // id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private AvcFragmentMeetingBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero says there are no observable fields to watch. Arguments follow the base
        // constructor's parameter order, not slot order (slot 37 comes first). Each cast must
        // match the view type at its slot, or construction throws ClassCastException. One position
        // gets null because no slot is mapped for it in this layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[37]
            , (android.widget.FrameLayout) bindings[1]
            , (io.agora.avc.widget.MeetingControllerView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (io.agora.avc.widget.helper.SmallStreamCoordinatorLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (io.agora.avc.widget.DragDownLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[14]
            , (io.agora.avc.widget.ScaleLayout) bindings[2]
            , (io.agora.avc.widget.DumpProgressBar) bindings[16]
            , (android.widget.FrameLayout) bindings[12]
            , (io.agora.avc.widget.MeetingRootLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (io.agora.avc.widget.AvcSignalQualityImageView) bindings[11]
            , (io.agora.avc.widget.SpeakingImageView2) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (io.agora.avc.widget.MediaStaticsView) bindings[20]
            , (io.agora.avc.widget.pop.NotificationPop) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (io.agora.avc.widget.pop.StatusPop) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (io.agora.avc.widget.Watermark) bindings[3]
            );
        // Clears the view tag on the root layout once its views have been mapped.
        this.rootLayout.setTag(null);
        // Attaches this binding to root so the view can later be resolved back to it.
        setRootTag(root);
        // Marks the binding dirty and requests a first pass, so hasPendingBindings returns true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used. Writing it under the lock keeps it consistent with
                // the read in hasPendingBindings and the clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and asks the base class to schedule executeBindings rather than
        // run it here.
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
        // No variables exist, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a binding pass only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }

}
