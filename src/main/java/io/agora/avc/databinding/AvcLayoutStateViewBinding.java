/*
 * Holds the loading spinner and the state image of the state view layout. inflate adds the layout
 * straight into a required parent and then binds that parent as the root. bind fails with the name
 * of the first view it cannot find.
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

public final class AvcLayoutStateViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final AppCompatImageView stateImage;

  private AvcLayoutStateViewBinding(@NonNull View rootView, @NonNull ProgressBar loadingIndicator,
      @NonNull AppCompatImageView stateImage) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.stateImage = stateImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("UnusedReturnValue")
  public static AvcLayoutStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent also serves as the root view, so a null parent is rejected at once.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so both views are found as descendants of
    // parent.
    inflater.inflate(R.layout.avc_layout_state_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AvcLayoutStateViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // id is updated before each lookup, so after a break it holds the missing view's id; if the
    // spinner is present but the image is absent, the message names stateImage.
    missingId: {
      // The field loadingIndicator is looked up by the loadingView id.
      id = R.id.loadingView;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.stateImage;
      AppCompatImageView stateImage = rootView.findViewById(id);
      if (stateImage == null) {
        break missingId;
      }

      return new AvcLayoutStateViewBinding(rootView, loadingIndicator, stateImage);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
