/*
 * Binds the user terms layout: a LinearLayout root holding a scroll view, a checkbox and a terms
 * text view. inflate never lets the inflater attach the view and adds the root to parent itself
 * when asked. bind looks the three children up by id in order and throws an error naming the first
 * one that is absent.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import io.agora.avc.R;

@SuppressWarnings("UnusedReturnValue")
public final class AvcLayoutUserTermsTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final AppCompatTextView termsText;

  private AvcLayoutUserTermsTextViewBinding(@NonNull LinearLayout rootLayout,
      @NonNull ScrollView contentScrollView, @NonNull CheckBox termsCheckBox,
      @NonNull AppCompatTextView termsText) {
    this.rootLayout = rootLayout;
    this.contentScrollView = contentScrollView;
    this.termsCheckBox = termsCheckBox;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AvcLayoutUserTermsTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvcLayoutUserTermsTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.avc_layout_user_terms_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvcLayoutUserTermsTextViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // id is set before each lookup, so a break leaves it pointing at the missing view; if the
    // scroll view and checkbox exist but tvTerms does not, the message names tvTerms.
    missingId: {
      // The scroll view is stored as contentScrollView although its id is content.
      id = R.id.content;
      ScrollView contentScrollView = rootView.findViewById(id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.termsCheck;
      CheckBox termsCheckBox = rootView.findViewById(id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      AppCompatTextView termsText = rootView.findViewById(id);
      if (termsText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a LinearLayout.
      return new AvcLayoutUserTermsTextViewBinding((LinearLayout) rootView, contentScrollView,
          termsCheckBox, termsText);
    }
    // Resolves the numeric id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
