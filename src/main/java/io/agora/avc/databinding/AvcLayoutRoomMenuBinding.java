/*
 * Provides view binding for the room menu popup: a LinearLayout root with chat, cloud-record,
 * quality-report, screen-share and video-rating rows and a triangle frame. bind resolves fifteen
 * child views by id and builds the binding only when every one is present. If any is absent it
 * throws NullPointerException naming the id that failed. The inflate overloads create the view,
 * optionally add it to a parent, and hand the root to bind. After that, callers use the public
 * final fields directly, and getRoot returns the LinearLayout root.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import io.agora.avc.R;
import io.agora.avc.widget.LoadingImageButton;

public final class AvcLayoutRoomMenuBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Icon for the chat row, set once by bind and never null afterwards.
     */
    @NonNull
    public final AppCompatImageView chatIcon;
    /**
     * Bound from the id ivChatDot, an image view inside the layout.
     */
    @NonNull
    public final AppCompatImageView ivChatDot;
    /**
     * Bound from the id ivCloudRecord.
     */
    @NonNull
    public final LoadingImageButton cloudRecordButton;
    /**
     * Bound from the id ivQualityReport.
     */
    @NonNull
    public final LoadingImageButton qualityReportButton;
    /**
     * Bound from the id ivScreenShare.
     */
    @NonNull
    public final LoadingImageButton screenShareButton;
    /**
     * Bound from the id ivVideoRating.
     */
    @NonNull
    public final LoadingImageButton videoRatingButton;
    /**
     * Bound from the id llChat.
     */
    @NonNull
    public final LinearLayout chatLayout;
    /**
     * Bound from the id llCloudRecord.
     */
    @NonNull
    public final LinearLayout cloudRecordLayout;
    @NonNull
    public final LinearLayout llQualityReport;
    @NonNull
    public final LinearLayout llShareScreen;
    @NonNull
    public final LinearLayout llVideoRating;
    /**
     * The only FrameLayout child that bind resolves.
     */
    @NonNull
    public final FrameLayout triangle;
    /**
     * Bound from the id tvQualityReport.
     */
    @NonNull
    public final AppCompatTextView qualityReportText;
    /**
     * Bound from the id tvShareScreen.
     */
    @NonNull
    public final AppCompatTextView shareScreenText;
    /**
     * Bound from the id tvVideoRating.
     */
    @NonNull
    public final AppCompatTextView videoRatingText;

    /**
     * Private, so bind is the only way to create an instance. bind passes the views in the same
     * order as this parameter list, and a reordering on either side would silently swap same-typed
     * views.
     */
    private AvcLayoutRoomMenuBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatImageView chatIcon,
                                     @NonNull AppCompatImageView ivChatDot, @NonNull LoadingImageButton cloudRecordButton,
                                     @NonNull LoadingImageButton qualityReportButton, @NonNull LoadingImageButton screenShareButton,
                                     @NonNull LoadingImageButton videoRatingButton, @NonNull LinearLayout chatLayout,
                                     @NonNull LinearLayout cloudRecordLayout, @NonNull LinearLayout llQualityReport,
                                     @NonNull LinearLayout llShareScreen, @NonNull LinearLayout llVideoRating,
                                     @NonNull FrameLayout triangle, @NonNull AppCompatTextView qualityReportText,
                                     @NonNull AppCompatTextView shareScreenText, @NonNull AppCompatTextView videoRatingText) {
        this.rootLayout = rootLayout;
        this.chatIcon = chatIcon;
        this.ivChatDot = ivChatDot;
        this.cloudRecordButton = cloudRecordButton;
        this.qualityReportButton = qualityReportButton;
        this.screenShareButton = screenShareButton;
        this.videoRatingButton = videoRatingButton;
        this.chatLayout = chatLayout;
        this.cloudRecordLayout = cloudRecordLayout;
        this.llQualityReport = llQualityReport;
        this.llShareScreen = llShareScreen;
        this.llVideoRating = llVideoRating;
        this.triangle = triangle;
        this.qualityReportText = qualityReportText;
        this.shareScreenText = shareScreenText;
        this.videoRatingText = videoRatingText;
    }

    @NonNull
    public static AvcLayoutRoomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvcLayoutRoomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. Attaching is a separate step.
        View root = inflater.inflate(R.layout.avc_layout_room_menu, parent, false);
        if (attachToParent) {
            // attachToParent = true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return AvcLayoutRoomMenuBinding.bind(root);
    }

    @NonNull
    public static AvcLayoutRoomMenuBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Each view is looked up in the order below, and id holds the current id. The first null
        // stops the search, so only that view is reported, even if later views are missing too.
        // The field names differ from the ids: chatIcon comes from ivChat and llShareScreen
        // from llShareScreen. Keep each pairing when adding views.
        missingId:
        {
            id = R.id.ivChat;
            AppCompatImageView chatIcon = rootView.findViewById(id);
            if (chatIcon != null) {
                id = R.id.ivChatDot;
                AppCompatImageView ivChatDot = rootView.findViewById(id);
                if (ivChatDot != null) {
                    // findViewById is generic. If the view with this id is not a
                    // LoadingImageButton, the assignment throws ClassCastException rather than
                    // taking the missing-view path.
                    id = R.id.ivCloudRecord;
                    LoadingImageButton cloudRecordButton = rootView.findViewById(id);
                    if (cloudRecordButton != null) {
                        id = R.id.ivQualityReport;
                        LoadingImageButton qualityReportButton = rootView.findViewById(id);
                        if (qualityReportButton != null) {
                            id = R.id.ivScreenShare;
                            LoadingImageButton screenShareButton = rootView.findViewById(id);
                            if (screenShareButton != null) {
                                id = R.id.ivVideoRating;
                                LoadingImageButton videoRatingButton = rootView.findViewById(id);
                                if (videoRatingButton != null) {
                                    id = R.id.llChat;
                                    LinearLayout chatLayout = rootView.findViewById(id);
                                    if (chatLayout != null) {
                                        id = R.id.llCloudRecord;
                                        LinearLayout cloudRecordLayout = rootView.findViewById(id);
                                        if (cloudRecordLayout != null) {
                                            id = R.id.llQualityReport;
                                            LinearLayout llQualityReport = rootView.findViewById(id);
                                            if (llQualityReport != null) {
                                                id = R.id.llShareScreen;
                                                LinearLayout llShareScreen = rootView.findViewById(id);
                                                if (llShareScreen != null) {
                                                    id = R.id.llVideoRating;
                                                    LinearLayout llVideoRating = rootView.findViewById(id);
                                                    if (llVideoRating != null) {
                                                        // Reached only after all eleven earlier lookups
                                                        // succeeded.
                                                        id = R.id.triangle;
                                                        FrameLayout triangle = rootView.findViewById(id);
                                                        if (triangle != null) {
                                                            id = R.id.tvQualityReport;
                                                            AppCompatTextView qualityReportText = rootView.findViewById(id);
                                                            if (qualityReportText != null) {
                                                                id = R.id.tvShareScreen;
                                                                AppCompatTextView shareScreenText = rootView.findViewById(id);
                                                                if (shareScreenText != null) {
                                                                    id = R.id.tvVideoRating;
                                                                    AppCompatTextView videoRatingText = rootView.findViewById(id);
                                                                    if (videoRatingText != null) {
                                                                        // The root must be a LinearLayout, otherwise this
                                                                        // cast throws ClassCastException.
                                                                        return new AvcLayoutRoomMenuBinding((LinearLayout) rootView,
                                                                                chatIcon, ivChatDot, cloudRecordButton, qualityReportButton, screenShareButton,
                                                                                videoRatingButton, chatLayout, cloudRecordLayout, llQualityReport,
                                                                                llShareScreen, llVideoRating, triangle, qualityReportText, shareScreenText,
                                                                                videoRatingText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only llVideoRating is absent, id still holds R.id.llVideoRating when control
        // leaves the block. The message then ends with that id's full resource name, such as
        // package:id/llVideoRating.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

}
