/*
 * Binds one user list item: a ConstraintLayout root with a single MaterialTextView exposed as
 * itemText. inflate adds the root to parent only when asked, and bind fails with the missing
 * view's name if the text view cannot be found.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import io.agora.avc.R;

@SuppressWarnings("UnusedReturnValue")
public final class AvcListUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView itemText;

  private AvcListUserItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView itemText) {
    this.rootLayout = rootLayout;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AvcListUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvcListUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only provides layout parameters; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.avc_list_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvcListUserItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view for the error message.
    int id;
    missingId: {
      // The text view is looked up by the tvItem id and stored in the itemText field.
      id = R.id.tvItem;
      MaterialTextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a ConstraintLayout.
      return new AvcListUserItemBinding((ConstraintLayout) rootView, itemText);
    }
    // With only one lookup, id here is always R.id.tvItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
