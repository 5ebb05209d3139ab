/*
 * Holds typed references to the eight child views of the avc_item_attendee row, including alias
 * and department labels, so list code can fill a row without its own lookups. Both inflate
 * overloads build the tree and delegate to bind. bind searches for btnAudio through tvUserName in
 * order and, at the first absent id, throws NullPointerException naming that resource. An instance
 * exists only when all eight were found, so its fields are never null.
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

public final class AvcItemAttendeeBinding implements ViewBinding {
  /**
   * Set from bind's rootView cast to ConstraintLayout; a different root type fails at that cast
   * after all lookups succeed.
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
  public final AppCompatTextView tvAlias;

  @NonNull
  public final AppCompatTextView tvDepartment;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvUserName;

  private AvcItemAttendeeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SpeakingImageView2 btnAudio, @NonNull LoadingImageButton btnVideo,
      @NonNull FlexboxLayout fblTag, @NonNull AppCompatImageView ivHost,
      @NonNull AppCompatTextView tvAlias, @NonNull AppCompatTextView tvDepartment,
      @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvUserName) {
    this.rootLayout = rootLayout;
    this.btnAudio = btnAudio;
    this.btnVideo = btnVideo;
    this.fblTag = fblTag;
    this.ivHost = ivHost;
    this.tvAlias = tvAlias;
    this.tvDepartment = tvDepartment;
    this.tvShare = tvShare;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AvcItemAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvcItemAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the root as the returned view, so bind can cast it. Attaching is
    // then done explicitly, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.avc_item_attendee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvcItemAttendeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor, leaving id to name the
    // missing view. For example, a layout without tvDepartment reports that id after the first
    // five lookups succeed.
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

      id = R.id.tvAlias;
      AppCompatTextView tvAlias = rootView.findViewById(id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      AppCompatTextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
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

      return new AvcItemAttendeeBinding((ConstraintLayout) rootView, btnAudio, btnVideo, fblTag,
          ivHost, tvAlias, tvDepartment, tvShare, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
