/*
 * Binds one row of the audio scoring user list, giving typed access to its nickname, score and
 * serial-number labels. Both inflate overloads create the tree and delegate to bind. bind finds
 * the three labels in order and throws with the resource name of the first one missing. A
 * successful bind returns a binding whose getRoot is the same view it was given.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.agora.avc.R;

public final class AvcItemAudioScoringUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvSerialNumber;

  private AvcItemAudioScoringUserListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvScore,
      @NonNull AppCompatTextView tvSerialNumber) {
    this.rootLayout = rootLayout;
    this.tvNickName = tvNickName;
    this.tvScore = tvScore;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AvcItemAudioScoringUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvcItemAudioScoringUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the row itself, which bind needs. The parent only supplies
    // layout params until addView attaches the row.
    View root = inflater.inflate(R.layout.avc_item_audio_scoring_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvcItemAudioScoringUserListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result at any step jumps past the return with id still set. For example, a missing
    // tvScore leaves id at R.id.tvScore.
    missingId: {
      id = R.id.tvNickName;
      AppCompatTextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      AppCompatTextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      AppCompatTextView tvSerialNumber = rootView.findViewById(id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // Casting rootView requires the root to be a ConstraintLayout.
      return new AvcItemAudioScoringUserListBinding((ConstraintLayout) rootView, tvNickName,
          tvScore, tvSerialNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
