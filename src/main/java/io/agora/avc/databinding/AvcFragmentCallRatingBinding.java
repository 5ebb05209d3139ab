/*
 * Gives typed references to the views of the call-rating layout, plus static inflate and bind
 * entry points for R.layout.avc_fragment_call_rating. Overloads without a component pass the
 * default component to their deprecated twins, which call inflateInternal or ViewDataBinding.bind.
 * All ten view fields are final and set once by the protected constructor, which a subclass calls
 * with views taken from the tree.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.agora.avc.R;
import io.agora.avc.widget.CallRatingChips;
import io.agora.widget.ratingbar.CustomRatingBar;

public abstract class AvcFragmentCallRatingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final CallRatingChips chips;

  /**
   * A child layout found by id, as distinct from container, which is the root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Root of the inflated tree; the implementation fills it from slot 0.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the view whose id is edtDescription, so a search for the field name among the ids will
   * not find it.
   */
  @NonNull
  public final TextInputEditText etComment;

  @NonNull
  public final AppCompatImageView ivControl;

  @NonNull
  public final View ivLine;

  @NonNull
  public final CustomRatingBar ratingBar;

  /**
   * Holds the view whose id is tilFeedback.
   */
  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments must follow this field order; clContent and container share a type, so a swap would
   * compile and go unnoticed.
   */
  protected AvcFragmentCallRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSubmit, CallRatingChips chips, ConstraintLayout clContent,
      ConstraintLayout container, TextInputEditText etComment, AppCompatImageView ivControl,
      View ivLine, CustomRatingBar ratingBar, TextInputLayout tilComment,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.chips = chips;
    this.clContent = clContent;
    this.container = container;
    this.etComment = etComment;
    this.ivControl = ivControl;
    this.ivLine = ivLine;
    this.ratingBar = ratingBar;
    this.tilComment = tilComment;
    this.tvTitle = tvTitle;
  }

  /**
   * root supplies layout params, and attachToRoot true also adds the tree to it.
   */
  @NonNull
  public static AvcFragmentCallRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentCallRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentCallRatingBinding>inflateInternal(inflater, R.layout.avc_fragment_call_rating, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() to a view tree itself.
   */
  @NonNull
  public static AvcFragmentCallRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentCallRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentCallRatingBinding>inflateInternal(inflater, R.layout.avc_fragment_call_rating, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout without inflating again.
   */
  public static AvcFragmentCallRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentCallRatingBinding bind(@NonNull View view, @Nullable Object component) {
    return (AvcFragmentCallRatingBinding) bind(component, view, R.layout.avc_fragment_call_rating);
  }
}
