/*
 * Binds the entrance tips layout through view binding rather than data binding. It finds the close
 * icon and the tips text by id and keeps them together with the ConstraintLayout root. inflate
 * loads the layout and hands it to bind, which is the only place views are looked up, and the
 * fields are fixed once the object is built.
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

import com.google.android.material.imageview.ShapeableImageView;

import io.agora.avc.R;

public final class AvcLayoutEntranceTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView closeIcon;

  @NonNull
  public final AppCompatTextView tipsText;

  private AvcLayoutEntranceTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView closeIcon, @NonNull AppCompatTextView tipsText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvcLayoutEntranceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvcLayoutEntranceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added afterwards, so bind
    // receives the layout's own root rather than the parent; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.avc_layout_entrance_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvcLayoutEntranceTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so after a break the message names the first id that was
    // not found.
    missingId: {
      id = R.id.iv_close;
      ShapeableImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of a different type throws ClassCastException
      // here.
      return new AvcLayoutEntranceTipsBinding((ConstraintLayout) rootView, closeIcon, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
