/*
 * Binds the close icon, icon and message text of a card notification layout with plain view
 * lookups rather than data binding. inflate always inflates detached and attaches by hand, so the
 * view that inflate passes to bind is the card itself. bind looks up each id in turn. It either
 * builds the binding or throws with the name of the first id not found.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import io.agora.avc.R;

public final class AvcItemNotificationPopAcBinding implements ViewBinding {
  /**
   * Private; callers reach it through getCard or getRoot, which return the same card.
   */
  @NonNull
  private final MaterialCardView cardRoot;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Filled from the view with id tvMessage.
   */
  @NonNull
  public final AppCompatTextView messageText;

  private AvcItemNotificationPopAcBinding(@NonNull MaterialCardView cardRoot,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView messageText) {
    this.cardRoot = cardRoot;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.messageText = messageText;
  }

  @NonNull
  public MaterialCardView getCard() {
    return cardRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getCard();
  }

  @NonNull
  public static AvcItemNotificationPopAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvcItemNotificationPopAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without
    // attaching; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.avc_item_notification_pop_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvcItemNotificationPopAcBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the exception
    int id;
    // Labeled block: each break skips the return and falls through to the single place that builds
    // the error message.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; any other root makes it throw
      // ClassCastException.
      return new AvcItemNotificationPopAcBinding((MaterialCardView) rootView, ivClose, ivIcon,
          messageText);
    }
    // Example: if ivIcon is not found, id still holds R.id.ivIcon, so the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
