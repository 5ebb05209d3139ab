/*
 * Binds the two buttons and the message text of a card notification layout through plain view
 * lookups. inflate creates the view detached, adds it to the parent only when asked, then hands
 * the card to bind. bind looks up each id in order. It returns the binding, or throws naming the
 * first id that could not be found.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import io.agora.avc.R;

public final class AvcItemNotificationPopBBinding implements ViewBinding {
  /**
   * Private; reached through getCard, and getRoot returns the same card.
   */
  @NonNull
  private final MaterialCardView cardRoot;

  /**
   * Filled from the view with id btnNegative; positiveButton comes from btnPositive.
   */
  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final AppCompatTextView messageText;

  private AvcItemNotificationPopBBinding(@NonNull MaterialCardView cardRoot,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull AppCompatTextView messageText) {
    this.cardRoot = cardRoot;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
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
  public static AvcItemNotificationPopBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvcItemNotificationPopBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the view detached; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.avc_item_notification_pop_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvcItemNotificationPopBBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the exception
    int id;
    // Lookups run negative button, positive button, then message text, and the first one that
    // returns null ends the block early.
    missingId: {
      id = R.id.btnNegative;
      Button negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // A root view that is not a MaterialCardView makes this cast throw ClassCastException.
      return new AvcItemNotificationPopBBinding((MaterialCardView) rootView, negativeButton,
          positiveButton, messageText);
    }
    // getResourceName turns the last looked-up id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
