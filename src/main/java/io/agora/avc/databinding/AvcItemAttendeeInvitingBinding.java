/*
 * Binds the avc_item_attendee_inviting row, exposing its dialing icon and three name labels as
 * typed fields. inflate builds the tree detached and passes it to bind. bind checks ivDialing,
 * tvAlias, tvDepartment and tvUserName in that order and throws at the first id not found, naming
 * it. Only a tree with all four produces an instance.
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

import io.agora.avc.R;

public final class AvcItemAttendeeInvitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivDialing;

  @NonNull
  public final AppCompatTextView tvAlias;

  @NonNull
  public final AppCompatTextView tvDepartment;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Private, so it is reached only from bind once all four children are found, and the stored
   * references are non-null.
   */
  private AvcItemAttendeeInvitingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView ivDialing, @NonNull AppCompatTextView tvAlias,
      @NonNull AppCompatTextView tvDepartment, @NonNull AppCompatTextView tvUserName) {
    this.rootLayout = rootLayout;
    this.ivDialing = ivDialing;
    this.tvAlias = tvAlias;
    this.tvDepartment = tvDepartment;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AvcItemAttendeeInvitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvcItemAttendeeInvitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this row rather than parent. Attaching
    // afterwards with addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.avc_item_attendee_inviting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvcItemAttendeeInvitingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivDialing;
      AppCompatImageView ivDialing = rootView.findViewById(id);
      if (ivDialing == null) {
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

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws, even though every child lookup
      // passed.
      return new AvcItemAttendeeInvitingBinding((ConstraintLayout) rootView, ivDialing, tvAlias,
          tvDepartment, tvUserName);
    }
    // Reached only after a break, when id holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
