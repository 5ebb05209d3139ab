/*
 * Declares the typed view holder for the avc_fragment_meeting layout and the static entry points
 * that create it. inflate and bind pass that fixed layout id to ViewDataBinding, which returns the
 * binding made for it. A concrete subclass resolves each view and hands it to the protected
 * constructor, which stores it in a final field. The fifteen alias getters at the end give helper
 * code a second name for fields already held, without adding state.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds every id-tagged view of avc_fragment_meeting as a public final field, set once in the
 * constructor. Field names follow each view's role rather than its layout id, for example
 * startAnchor for insetLeftView. The subclass's id-to-slot table is the place to trace a
 * field back to its view.
 */
public abstract class AvcFragmentMeetingBinding extends ViewDataBinding {

    @NonNull
    public final io.agora.avc.widget.helper.SmallStreamCoordinatorLayout cdlSmallStream;
    @NonNull
    public final TextView audioFragmentDragView;
    @NonNull
    public final FrameLayout audioContainer;
    /**
     * Filled from slot 29 of the subclass table, the llSmallStream view, not from a view whose id
     * is bottomSheet.
     */
    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endAnchor;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout clMainScreenInfo;
    @NonNull
    public final FrameLayout bigStreamDefault;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mediaListArrowImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView screenShareLabelImage;
    @NonNull
    public final AppCompatImageView inviteImage;
    @NonNull
    public final AppCompatImageView settingImage;
    @NonNull
    public final FrameLayout bugReportContainer;
    /**
     * The four Guidelines come from the inset views: this one from insetBottomView,
     * insetTopGuideline from insetTopView, startAnchor from insetLeftView and endAnchor from
     * insetRightView.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline insetBottomGuideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bugReportImage;
    @NonNull
    public final io.agora.avc.widget.pop.StatusPop statusPop;
    /**
     * Filled from slot 32, the llTitle view.
     */
    @NonNull
    public final LinearLayout topBar;
    @NonNull
    public final FrameLayout settingContainer;
    @NonNull
    public final FrameLayout signalContainer;
    @NonNull
    public final io.agora.avc.widget.DragDownLayout dragDownLayout;
    @NonNull
    public final io.agora.avc.widget.MediaStaticsView mediaStatics;
    /**
     * Filled from rvMediaList (slot 31).
     */
    @NonNull
    public final RecyclerView smallStreamList;
    @NonNull
    public final FrameLayout inviteContainer;
    @NonNull
    public final ConstraintLayout callLayout;
    @NonNull
    public final io.agora.avc.widget.Watermark watermarkView;
    /**
     * Filled from flContainer (slot 3); getMainScreenContainer returns this same view.
     */
    @NonNull
    public final io.agora.avc.widget.ScaleLayout scalableView;
    @NonNull
    public final io.agora.avc.widget.AvcSignalQualityImageView signalImage;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline insetTopGuideline;
    @NonNull
    public final io.agora.avc.widget.pop.NotificationPop notificationPop;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startAnchor;
    /**
     * Filled from flDumpProgressBar (slot 17); getTopBarHint below returns this same view.
     */
    @NonNull
    public final io.agora.avc.widget.DumpProgressBar dumpProgressBar;
    @NonNull
    public final io.agora.avc.widget.SpeakingImageView2 speakImage;
    @NonNull
    public final ImageView topShadowImage;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView signalIconImage;
    @NonNull
    public final io.agora.avc.widget.MeetingControllerView bottomBar;
    @Nullable
    public final com.google.android.material.imageview.ShapeableImageView bigStreamImage;
    /**
     * Slot 0 of the subclass's array, the inflated root itself; the subclass clears its tag right
     * after this constructor returns.
     */
    @NonNull
    public final io.agora.avc.widget.MeetingRootLayout rootLayout;

    /**
     * Parameters come in an order unlike the field declarations, and the subclass must pass views
     * in this parameter order. Several share a type: four Guidelines, six FrameLayouts and six
     * AppCompatImageViews. Swapping two of them, such as startAnchor and endAnchor, still compiles
     * but binds each field to the wrong view.
     */
    protected AvcFragmentMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView audioFragmentDragView
        , FrameLayout bigStreamDefault
        , io.agora.avc.widget.MeetingControllerView bottomBar
        , ConstraintLayout callLayout
        , io.agora.avc.widget.helper.SmallStreamCoordinatorLayout cdlSmallStream
        , ConstraintLayout clMainScreenInfo
        , io.agora.avc.widget.DragDownLayout dragDownLayout
        , FrameLayout audioContainer
        , FrameLayout bugReportContainer
        , io.agora.avc.widget.ScaleLayout scalableView
        , io.agora.avc.widget.DumpProgressBar dumpProgressBar
        , FrameLayout inviteContainer
        , io.agora.avc.widget.MeetingRootLayout rootLayout
        , FrameLayout settingContainer
        , FrameLayout signalContainer
        , androidx.constraintlayout.widget.Guideline insetBottomGuideline
        , androidx.constraintlayout.widget.Guideline startAnchor
        , androidx.constraintlayout.widget.Guideline endAnchor
        , androidx.constraintlayout.widget.Guideline insetTopGuideline
        , com.google.android.material.imageview.ShapeableImageView bigStreamImage
        , AppCompatImageView bugReportImage
        , AppCompatImageView inviteImage
        , androidx.appcompat.widget.AppCompatImageView screenShareLabelImage
        , androidx.appcompat.widget.AppCompatImageView mediaListArrowImage
        , AppCompatImageView settingImage
        , io.agora.avc.widget.AvcSignalQualityImageView signalImage
        , io.agora.avc.widget.SpeakingImageView2 speakImage
        , ImageView topShadowImage
        , LinearLayout bottomSheet
        , LinearLayout topBar
        , io.agora.avc.widget.MediaStaticsView mediaStatics
        , io.agora.avc.widget.pop.NotificationPop notificationPop
        , RecyclerView smallStreamList
        , androidx.appcompat.widget.AppCompatImageView signalIconImage
        , io.agora.avc.widget.pop.StatusPop statusPop
        , AppCompatTextView nameText
        , AppCompatTextView timeText
        , AppCompatTextView titleText
        , io.agora.avc.widget.Watermark watermarkView
    ) {
        // Passes the local field count on to ViewDataBinding, which sizes its observable-field
        // tracking from it; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cdlSmallStream = cdlSmallStream;
        this.audioFragmentDragView = audioFragmentDragView;
        this.audioContainer = audioContainer;
        this.bottomSheet = bottomSheet;
        this.nameText = nameText;
        this.endAnchor = endAnchor;
        this.titleText = titleText;
        this.clMainScreenInfo = clMainScreenInfo;
        this.bigStreamDefault = bigStreamDefault;
        this.mediaListArrowImage = mediaListArrowImage;
        this.screenShareLabelImage = screenShareLabelImage;
        this.inviteImage = inviteImage;
        this.settingImage = settingImage;
        this.bugReportContainer = bugReportContainer;
        this.insetBottomGuideline = insetBottomGuideline;
        this.bugReportImage = bugReportImage;
        this.statusPop = statusPop;
        this.topBar = topBar;
        this.settingContainer = settingContainer;
        this.signalContainer = signalContainer;
        this.dragDownLayout = dragDownLayout;
        this.mediaStatics = mediaStatics;
        this.smallStreamList = smallStreamList;
        this.inviteContainer = inviteContainer;
        this.callLayout = callLayout;
        this.watermarkView = watermarkView;
        this.scalableView = scalableView;
        this.signalImage = signalImage;
        this.insetTopGuideline = insetTopGuideline;
        this.notificationPop = notificationPop;
        this.startAnchor = startAnchor;
        this.dumpProgressBar = dumpProgressBar;
        this.speakImage = speakImage;
        this.topShadowImage = topShadowImage;
        this.timeText = timeText;
        this.signalIconImage = signalIconImage;
        this.bottomBar = bottomBar;
        this.bigStreamImage = bigStreamImage;
        this.rootLayout = rootLayout;
    }

    // Other names the meeting helpers read for the same views (one layout serves every helper).
    public io.agora.avc.widget.MeetingControllerView getControlBar() { return bottomBar; }
    /**
     * Each alias returns the field itself, so state set through the alias or the field name lands
     * on the same view. Renaming or retyping a field means updating its alias here too.
     */
    public io.agora.avc.widget.ScaleLayout getMainScreenContainer() { return scalableView; }
    public androidx.constraintlayout.widget.Guideline getGuidelineTop() { return insetTopGuideline; }
    public androidx.constraintlayout.widget.Guideline getGuidelineLeft() { return startAnchor; }
    public androidx.constraintlayout.widget.Guideline getGuidelineRight() { return endAnchor; }
    public androidx.constraintlayout.widget.Guideline getGuidelineBottom() { return insetBottomGuideline; }
    public ImageView getTopBarOverlay() { return topShadowImage; }
    public io.agora.avc.widget.DumpProgressBar getTopBarHint() { return dumpProgressBar; }
    /**
     * getTopBarIndicator returns signalContainer (flSignal), while getTopBarContainer returns
     * inviteContainer (flInvite). The alias names do not follow the layout ids, so check the field
     * behind an alias before changing it.
     */
    public FrameLayout getTopBarIndicator() { return signalContainer; }
    public FrameLayout getTopBarContainer() { return inviteContainer; }
    public FrameLayout getTopBarExtension() { return settingContainer; }
    public FrameLayout getTopPanel() { return bugReportContainer; }
    public io.agora.avc.widget.pop.StatusPop getTopBanner() { return statusPop; }
    /**
     * Returns clMainScreenInfo, slot 23 of the subclass table.
     */
    public ConstraintLayout getBottomBarExtension() { return clMainScreenInfo; }
    public io.agora.avc.widget.helper.SmallStreamCoordinatorLayout getAudienceGallery() { return cdlSmallStream; }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil. With attachToRoot true the new
     * tree is added to root; otherwise root only supplies layout params.
     */
    @NonNull
    public static AvcFragmentMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate path ends here or in the overload below, both passing the fixed layout id to
     * inflateInternal. The cast holds only while that id's binding is this type.
     */
    @NonNull
    @Deprecated
    public static AvcFragmentMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AvcFragmentMeetingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, io.agora.avc.R.layout.avc_fragment_meeting, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams and the
     * tree is left detached.
     */
    @NonNull
    public static AvcFragmentMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AvcFragmentMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AvcFragmentMeetingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, io.agora.avc.R.layout.avc_fragment_meeting, null, false, bindingComponent);
    }
    /**
     * Binds a view that is already inflated instead of inflating, passing this layout's id so the
     * matching binding is created for it.
     */
    public static AvcFragmentMeetingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AvcFragmentMeetingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AvcFragmentMeetingBinding)bind(bindingComponent, view, io.agora.avc.R.layout.avc_fragment_meeting);
    }
}
