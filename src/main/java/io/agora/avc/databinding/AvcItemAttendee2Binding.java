/*
 * Wraps an inflated avc_item_attendee2 row so callers reach its nine child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind finds each child by id in a fixed order, stops at the first one absent and
 * throws with that id's resource name. An instance exists only for a complete tree, so every field
 * is non-null once constructed, and getRoot returns the same view bind was given.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import io.agora.avc.R;
import io.agora.avc.widget.LoadingImageButton;
import io.agora.avc.widget.SpeakingImageView2;

public final class AvcItemAttendee2Binding implements ViewBinding {
  /**
   * Holds the row's top-level view. bind casts the passed root to ConstraintLayout, so a layout
   * with another root type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final SpeakingImageView2 btnAudio;

  @NonNull
  public final LoadingImageButton btnVideo;

  @NonNull
  public final FlexboxLayout fblTag;

  @NonNull
  public final AppCompatImageView ivHost;

  @NonNull
  public final AppCompatTextView tvAudioDump;

  @NonNull
  public final AppCompatTextView tvCloudRecording;

  @NonNull
  public final AppCompatTextView tvNonLogin;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Private, so instances come only from bind after all nine children have been found; it stores
   * references and does no checks of its own.
   */
  private AvcItemAttendee2Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull SpeakingImageView2 btnAudio, @NonNull LoadingImageButton btnVideo,
      @NonNull FlexboxLayout fblTag, @NonNull AppCompatImageView ivHost,
      @NonNull AppCompatTextView tvAudioDump, @NonNull AppCompatTextView tvCloudRecording,
      @NonNull AppCompatTextView tvNonLogin, @NonNull AppCompatTextView tvShare,
      @NonNull AppCompatTextView tvUserName) {
    this.rootLayout = rootLayout;
    this.btnAudio = btnAudio;
    this.btnVideo = btnVideo;
    this.fblTag = fblTag;
    this.ivHost = ivHost;
    this.tvAudioDump = tvAudioDump;
    this.tvCloudRecording = tvCloudRecording;
    this.tvNonLogin = tvNonLogin;
    this.tvShare = tvShare;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static AvcItemAttendee2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvcItemAttendee2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the row itself rather than parent,
    // which bind needs for its cast. parent still supplies layout params, and attaching happens
    // next through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.avc_item_attendee2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvcItemAttendee2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor, and id still holds the
    // id that failed. For example, a missing tvShare leaves id at R.id.tvShare after btnAudio
    // through tvNonLogin were all found.
    missingId: {
      id = R.id.btnAudio;
      SpeakingImageView2 btnAudio = rootView.findViewById(id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      LoadingImageButton btnVideo = rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.fblTag;
      FlexboxLayout fblTag = rootView.findViewById(id);
      if (fblTag == null) {
        break missingId;
      }

      id = R.id.ivHost;
      AppCompatImageView ivHost = rootView.findViewById(id);
      if (ivHost == null) {
        break missingId;
      }

      id = R.id.tvAudioDump;
      AppCompatTextView tvAudioDump = rootView.findViewById(id);
      if (tvAudioDump == null) {
        break missingId;
      }

      id = R.id.tvCloudRecording;
      AppCompatTextView tvCloudRecording = rootView.findViewById(id);
      if (tvCloudRecording == null) {
        break missingId;
      }

      id = R.id.tvNonLogin;
      AppCompatTextView tvNonLogin = rootView.findViewById(id);
      if (tvNonLogin == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new AvcItemAttendee2Binding((ConstraintLayout) rootView, btnAudio, btnVideo, fblTag,
          ivHost, tvAudioDump, tvCloudRecording, tvNonLogin, tvShare, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
