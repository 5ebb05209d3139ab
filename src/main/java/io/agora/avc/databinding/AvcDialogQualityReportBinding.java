/*
 * Holds the thirty-one views of the quality-report dialog in public final fields. There are two
 * parallel sections, audio and video. Each has an icon, a title, a rating bar, a quality text, a
 * chip group, a switch and a comment field with its layout. The audio group has five chips and the
 * video group has four. A title, a close icon, a scroll view, two dividers and a submit button
 * complete the set. The static inflate and bind overloads reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the avc_dialog_quality_report layout id and cast the result. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public abstract class AvcDialogQualityReportBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.material.chip.ChipGroup audioChipGroup;
    /**
     * A SwitchMaterial, so its state is read through isChecked like any compound button.
     */
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial audioSwitch;
    /**
     * The audio chips run from audioChip1 to audioChip5, but the video chips stop at videoChip4.
     * Code that walks both sets must not assume equal counts.
     */
    @NonNull
    public final com.google.android.material.chip.Chip audioChip1;
    @NonNull
    public final com.google.android.material.chip.Chip audioChip2;
    @NonNull
    public final com.google.android.material.chip.Chip audioChip3;
    @NonNull
    public final com.google.android.material.chip.Chip audioChip4;
    @NonNull
    public final com.google.android.material.chip.Chip audioChip5;
    @NonNull
    public final com.google.android.material.chip.Chip videoChip1;
    @NonNull
    public final com.google.android.material.chip.Chip videoChip2;
    @NonNull
    public final com.google.android.material.chip.Chip videoChip3;
    @NonNull
    public final com.google.android.material.chip.Chip videoChip4;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText audioComment;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText videoComment;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout audioCommentLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout videoCommentLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView audioIcon;
    /**
     * An AppCompatRatingBar, whose value comes back as a float from getRating.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatRatingBar audioRating;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView audioTitle;
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial videoSwitch;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView audioQualityText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView videoQualityText;
    @NonNull
    public final com.google.android.material.chip.ChipGroup videoChipGroup;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView videoIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRatingBar videoRating;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView videoTitle;

    /**
     * The parameter order differs from the field declarations. It runs: audio group, icon, rating
     * and title; submit; both switches; the nine chips; the dividers; the comment fields and their
     * layouts; close icon, scroll view and title; the two quality texts; then the video group,
     * icon, rating and title. A subclass must follow exactly this order. Many arguments share a
     * type, so a swap such as audioChip1 with videoChip1 compiles.
     */
    protected AvcDialogQualityReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.chip.ChipGroup audioChipGroup
        , androidx.appcompat.widget.AppCompatImageView audioIcon
        , androidx.appcompat.widget.AppCompatRatingBar audioRating
        , androidx.appcompat.widget.AppCompatTextView audioTitle
        , com.google.android.material.button.MaterialButton submitButton
        , com.google.android.material.switchmaterial.SwitchMaterial audioSwitch
        , com.google.android.material.switchmaterial.SwitchMaterial videoSwitch
        , com.google.android.material.chip.Chip audioChip1
        , com.google.android.material.chip.Chip audioChip2
        , com.google.android.material.chip.Chip audioChip3
        , com.google.android.material.chip.Chip audioChip4
        , com.google.android.material.chip.Chip audioChip5
        , com.google.android.material.chip.Chip videoChip1
        , com.google.android.material.chip.Chip videoChip2
        , com.google.android.material.chip.Chip videoChip3
        , com.google.android.material.chip.Chip videoChip4
        , android.view.View divider1
        , android.view.View divider2
        , com.google.android.material.textfield.TextInputEditText audioComment
        , com.google.android.material.textfield.TextInputEditText videoComment
        , com.google.android.material.textfield.TextInputLayout audioCommentLayout
        , com.google.android.material.textfield.TextInputLayout videoCommentLayout
        , androidx.appcompat.widget.AppCompatImageView closeIcon
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.appcompat.widget.AppCompatTextView title
        , androidx.appcompat.widget.AppCompatTextView audioQualityText
        , androidx.appcompat.widget.AppCompatTextView videoQualityText
        , com.google.android.material.chip.ChipGroup videoChipGroup
        , androidx.appcompat.widget.AppCompatImageView videoIcon
        , androidx.appcompat.widget.AppCompatRatingBar videoRating
        , androidx.appcompat.widget.AppCompatTextView videoTitle
    ) {
        // Only the component, the root and the local field count go to ViewDataBinding; every view
        // is stored by name in this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.audioChipGroup = audioChipGroup;
        this.audioIcon = audioIcon;
        this.audioRating = audioRating;
        this.audioTitle = audioTitle;
        this.submitButton = submitButton;
        this.audioSwitch = audioSwitch;
        this.videoSwitch = videoSwitch;
        this.audioChip1 = audioChip1;
        this.audioChip2 = audioChip2;
        this.audioChip3 = audioChip3;
        this.audioChip4 = audioChip4;
        this.audioChip5 = audioChip5;
        this.videoChip1 = videoChip1;
        this.videoChip2 = videoChip2;
        this.videoChip3 = videoChip3;
        this.videoChip4 = videoChip4;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.audioComment = audioComment;
        this.videoComment = videoComment;
        this.audioCommentLayout = audioCommentLayout;
        this.videoCommentLayout = videoCommentLayout;
        this.closeIcon = closeIcon;
        this.scrollView = scrollView;
        this.title = title;
        this.audioQualityText = audioQualityText;
        this.videoQualityText = videoQualityText;
        this.videoChipGroup = videoChipGroup;
        this.videoIcon = videoIcon;
        this.videoRating = videoRating;
        this.videoTitle = videoTitle;
    }

    @NonNull
    public static AvcDialogQualityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the dialog root is added to the given container. With false, the
        // container, if any, only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AvcDialogQualityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the quality-report layout id yields a binding of this type; otherwise
        // it fails with ClassCastException.
        return (AvcDialogQualityReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.avc_dialog_quality_report, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AvcDialogQualityReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller places the returned root
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AvcDialogQualityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AvcDialogQualityReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.avc_dialog_quality_report, null, false, bindingComponent);
    }
    public static AvcDialogQualityReportBinding bind(@NonNull View view) {
        // For a view already inflated from avc_dialog_quality_report; the lookup uses the default
        // binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AvcDialogQualityReportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this abstract type, so a view from another layout fails here with
        // ClassCastException.
        return (AvcDialogQualityReportBinding)bind(bindingComponent, view, R.layout.avc_dialog_quality_report);
    }
}
