/*
 * Holds typed references to the activity layout's root FrameLayout and its fragment container,
 * without data binding. Both inflate overloads end in bind, which finds the container by id and
 * fails at once if it is absent.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import io.agora.avc.R;

public final class AvcActivityAgoraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FragmentContainerView navFragment;

  private AvcActivityAgoraBinding(@NonNull FrameLayout rootLayout,
      @NonNull FragmentContainerView navFragment) {
    this.rootLayout = rootLayout;
    this.navFragment = navFragment;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static AvcActivityAgoraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvcActivityAgoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the view is attached only by the addView below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.avc_activity_agora, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvcActivityAgoraBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the constructor and reach the shared error path.
    // That path names the missing view by its resource name, which for this layout is the name of
    // nav_fragment.
    missingId: {
      id = R.id.nav_fragment;
      FragmentContainerView navFragment = rootView.findViewById(id);
      if (navFragment == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast throws ClassCastException.
      return new AvcActivityAgoraBinding((FrameLayout) rootView, navFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
