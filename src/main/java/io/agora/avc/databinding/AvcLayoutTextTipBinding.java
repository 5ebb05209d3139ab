/*
 * Wraps the text tip layout, which is a single text view acting as its own root; the binding has
 * no child fields, only getRoot.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import io.agora.avc.R;

@SuppressWarnings("UnusedReturnValue")
public final class AvcLayoutTextTipBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private AvcLayoutTextTipBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvcLayoutTextTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvcLayoutTextTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters while attaching
    // is done below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.avc_layout_text_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvcLayoutTextTipBinding bind(@NonNull View rootView) {
    // Null is rejected here; any other view that is not an AppCompatTextView fails the cast below
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AvcLayoutTextTipBinding((AppCompatTextView) rootView);
  }
}
