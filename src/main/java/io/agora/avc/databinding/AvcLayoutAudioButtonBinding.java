/*
 * Base binding type for avc_layout_audio_button that exposes an icon, a circular progress
 * indicator and a text label as fields. Callers get an instance only through the static inflate
 * and bind methods. These select the layout id and a binding component, then let ViewDataBinding
 * create the concrete subclass. The deprecated overloads take the component explicitly; the rest
 * fall back to DataBindingUtil's default component.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.agora.avc.R;

public abstract class AvcLayoutAudioButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final AppCompatTextView text;

  /**
   * The parameter order is icon, progress, text, but the subclass reads them from slots 1, 0 and
   * 2.
   */
  protected AvcLayoutAudioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, CircularProgressIndicator progress, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.progress = progress;
    this.text = text;
  }

  @NonNull
  public static AvcLayoutAudioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the result is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcLayoutAudioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcLayoutAudioButtonBinding>inflateInternal(inflater, R.layout.avc_layout_audio_button, root, attachToRoot, component);
  }

  @NonNull
  public static AvcLayoutAudioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcLayoutAudioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is left to add the returned root.
    return ViewDataBinding.<AvcLayoutAudioButtonBinding>inflateInternal(inflater, R.layout.avc_layout_audio_button, null, false, component);
  }

  public static AvcLayoutAudioButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcLayoutAudioButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from avc_layout_audio_button, because the result is cast to
    // this type.
    return (AvcLayoutAudioButtonBinding)bind(component, view, R.layout.avc_layout_audio_button);
  }
}
