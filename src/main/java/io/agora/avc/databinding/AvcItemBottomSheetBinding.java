/*
 * Binds the avc_item_bottom_sheet action row, exposing its icon, label and container as typed
 * fields. Unlike the other children, container is the root itself, cast to LinearLayout without
 * any id lookup. So only ivAction and tvAction can cause the missing-view exception thrown from
 * bind.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import io.agora.avc.R;

public final class AvcItemBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Same object as rootLayout, because bind passes rootView for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatTextView tvAction;

  /**
   * Parameters are ordered icon, container, label, unlike the field order, so callers must follow
   * this signature rather than the declarations above.
   */
  private AvcItemBottomSheetBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatImageView ivAction, @NonNull LinearLayout container,
      @NonNull AppCompatTextView tvAction) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.ivAction = ivAction;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AvcItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvcItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself, ready for bind's cast.
    View root = inflater.inflate(R.layout.avc_item_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvcItemBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAction;
      AppCompatImageView ivAction = rootView.findViewById(id);
      if (ivAction == null) {
        break missingId;
      }

      // Cast, not lookup: a root that is not a LinearLayout throws ClassCastException here rather
      // than the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvAction;
      AppCompatTextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      return new AvcItemBottomSheetBinding((LinearLayout) rootView, ivAction, container, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
