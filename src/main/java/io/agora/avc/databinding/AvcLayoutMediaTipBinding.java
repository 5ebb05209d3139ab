/*
 * Holds direct references to the media tip layout's views: a LinearLayout root, the reminder text
 * view and the warning image view. Instances come only from bind, which inflate calls after
 * inflating the layout.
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

@SuppressWarnings("unchecked")
public final class AvcLayoutMediaTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView reminderContent;

  @NonNull
  public final AppCompatImageView warning;

  private AvcLayoutMediaTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView reminderContent, @NonNull AppCompatImageView warning) {
    this.rootView = rootView;
    this.reminderContent = reminderContent;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvcLayoutMediaTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated without attaching, so bind sees the inflated root itself. When
   * attachToParent is true, the root is added to parent afterwards.
   */
  @NonNull
  public static AvcLayoutMediaTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avc_layout_media_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root view must be a LinearLayout; otherwise the cast in the success path throws
   * ClassCastException.
   */
  @NonNull
  public static AvcLayoutMediaTipBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // A break leaves the labeled block and skips the return. id still holds the lookup that
    // failed, so the message below names that view.
    missingId: {
      id = R.id.reminder_content;
      AppCompatTextView reminderContent = rootView.findViewById(id);
      if (reminderContent == null) {
        break missingId;
      }

      id = R.id.warning;
      AppCompatImageView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      return new AvcLayoutMediaTipBinding((LinearLayout) rootView, reminderContent, warning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
