/*
 * Holds typed references to the views of the avc_fragment_audio layout and provides static
 * factories to inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the avc_fragment_audio id, and bind wraps a view tree that
 * already exists. Most fields are @NonNull, but loadingButton and togglesLayout are @Nullable, so
 * code that reads them must check for null first. The constructor is the only place any field is
 * set.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.agora.avc.R;
import io.agora.avc.widget.AvcSignalQualityImageView;
import io.agora.avc.widget.LoadingImageButton;
import io.agora.widget.BackImageView;

public abstract class AvcFragmentAudioBinding extends ViewDataBinding {
  /**
   * BackImageView comes from io.agora.widget, not io.agora.avc.widget like the other custom views
   * here.
   */
  @NonNull
  public final BackImageView backView;

  /**
   * Reading code has to handle null before calling methods on this field.
   */
  @Nullable
  public final LoadingImageButton loadingButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AvcSignalQualityImageView ivSignal;

  @Nullable
  public final ImageView togglesLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * The only MaterialTextView here; subtitleText and titleText are AppCompatTextView.
   */
  @NonNull
  public final MaterialTextView topGroupRoleName;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters follow alphabetical field order. loadingButton and togglesLayout may be passed as null.
   */
  protected AvcFragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackImageView backView, LoadingImageButton loadingButton, ConstraintLayout constraintLayout,
      FrameLayout frameLayout, AppCompatImageView imageView, ProgressBar progressBar,
      AvcSignalQualityImageView ivSignal, ImageView togglesLayout,
      AppCompatTextView subtitleText, MaterialTextView topGroupRoleName,
      AppCompatTextView titleText) {
    // _localFieldCount goes to ViewDataBinding unchanged, and the eleven views are stored exactly
    // as passed, including any nulls.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.loadingButton = loadingButton;
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.ivSignal = ivSignal;
    this.togglesLayout = togglesLayout;
    this.subtitleText = subtitleText;
    this.topGroupRoleName = topGroupRoleName;
    this.titleText = titleText;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless one was set; root provides
   * layout params and, when attachToParent is true, becomes the parent of the new view.
   */
  @NonNull
  public static AvcFragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentAudioBinding>inflateInternal(inflater, R.layout.avc_fragment_audio, root, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout params stay unresolved until the caller adds
   * the view to a container.
   */
  @NonNull
  public static AvcFragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentAudioBinding>inflateInternal(inflater, R.layout.avc_fragment_audio, null, false, component);
  }

  /**
   * The view must be the root of an avc_fragment_audio layout; the shared bind result is cast to
   * AvcFragmentAudioBinding.
   */
  public static AvcFragmentAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (AvcFragmentAudioBinding)bind(component, view, R.layout.avc_fragment_audio);
  }
}
