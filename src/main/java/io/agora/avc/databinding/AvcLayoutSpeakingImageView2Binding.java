/*
 * Holds direct references to the five views of the speaking indicator layout: a checkable
 * background image, mute and speaking icons, and two progress bars. inflate adds the layout's
 * views into a required parent and then binds that parent as the root, so getRoot returns the
 * caller's container and not a new view. bind looks each view up by id in a fixed order and fails
 * on the first one that is absent.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import io.agora.avc.R;
import io.agora.avc.widget.CheckableImageView;

public final class AvcLayoutSpeakingImageView2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckableImageView ivBg;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final AppCompatImageView ivSpeaking;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ProgressBar progressBar;

  private AvcLayoutSpeakingImageView2Binding(@NonNull View rootView,
      @NonNull CheckableImageView ivBg, @NonNull AppCompatImageView ivMute,
      @NonNull AppCompatImageView ivSpeaking, @NonNull ProgressBar loadingView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivMute = ivMute;
    this.ivSpeaking = ivSpeaking;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("UnusedReturnValue")
  public static AvcLayoutSpeakingImageView2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the inflate target and the binding root, so a null parent is rejected
    // here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views become children of parent; that is
    // why bind is then run on parent.
    inflater.inflate(R.layout.avc_layout_speaking_image_view_2, parent);
    return bind(parent);
  }

  @NonNull
  public static AvcLayoutSpeakingImageView2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each lookup sets id before searching, so after a break id names the missing view. For
    // example, if ivBg and ivMute are found but ivSpeaking is not, the block exits with id equal
    // to R.id.ivSpeaking and the last two lookups never run.
    missingId: {
      // The view with id ivBg is stored in the field ivBg.
      id = R.id.ivBg;
      CheckableImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivMute;
      AppCompatImageView ivMute = rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivSpeaking;
      AppCompatImageView ivSpeaking = rootView.findViewById(id);
      if (ivSpeaking == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new AvcLayoutSpeakingImageView2Binding(rootView, ivBg, ivMute, ivSpeaking,
          loadingView, progressBar);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
