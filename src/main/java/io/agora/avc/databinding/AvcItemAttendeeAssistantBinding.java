/*
 * Declares typed fields for the eleven child views of avc_item_attendee_assistant as a
 * data-binding class, so the row is inflated and bound through ViewDataBinding rather than plain
 * lookups. Each overload without a component fills in DataBindingUtil's default component and
 * forwards to its component-taking twin. That twin calls inflateInternal or the inherited bind
 * with this layout's id. The library's mapper then supplies the concrete subclass for that layout,
 * so callers receive this abstract type.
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

import com.google.android.flexbox.FlexboxLayout;

import io.agora.avc.R;
import io.agora.avc.widget.LoadingImageButton;
import io.agora.avc.widget.SpeakingImageView2;

public abstract class AvcItemAttendeeAssistantBinding extends ViewDataBinding {
  @NonNull
  public final SpeakingImageView2 btnAudio;

  @NonNull
  public final LoadingImageButton btnVideo;

  @NonNull
  public final FlexboxLayout fblTag;

  @NonNull
  public final AppCompatImageView ivHost;

  @NonNull
  public final AppCompatTextView tvAlias;

  @NonNull
  public final AppCompatTextView tvAudioDump;

  @NonNull
  public final AppCompatTextView tvCloudRecording;

  @NonNull
  public final AppCompatTextView tvDepartment;

  @NonNull
  public final AppCompatTextView tvNonLogin;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Called by the concrete subclass with views it has already resolved. _localFieldCount goes
   * straight to ViewDataBinding, which sizes its observed-field tracking from it.
   */
  protected AvcItemAttendeeAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpeakingImageView2 btnAudio, LoadingImageButton btnVideo, FlexboxLayout fblTag,
      AppCompatImageView ivHost, AppCompatTextView tvAlias, AppCompatTextView tvAudioDump,
      AppCompatTextView tvCloudRecording, AppCompatTextView tvDepartment,
      AppCompatTextView tvNonLogin, AppCompatTextView tvShare, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudio = btnAudio;
    this.btnVideo = btnVideo;
    this.fblTag = fblTag;
    this.ivHost = ivHost;
    this.tvAlias = tvAlias;
    this.tvAudioDump = tvAudioDump;
    this.tvCloudRecording = tvCloudRecording;
    this.tvDepartment = tvDepartment;
    this.tvNonLogin = tvNonLogin;
    this.tvShare = tvShare;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static AvcItemAttendeeAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded to inflateInternal, so with true the row is added to root as part
    // of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvcItemAttendeeAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcItemAttendeeAssistantBinding>inflateInternal(inflater, R.layout.avc_item_attendee_assistant, root, attachToRoot, component);
  }

  @NonNull
  public static AvcItemAttendeeAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null root and attachToRoot false, as the two-argument form below
    // shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvcItemAttendeeAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvcItemAttendeeAssistantBinding>inflateInternal(inflater, R.layout.avc_item_attendee_assistant, null, false, component);
  }

  public static AvcItemAttendeeAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcItemAttendeeAssistantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library's mapper building the binding registered for this layout id
    // from the view's tree.
    return (AvcItemAttendeeAssistantBinding)bind(component, view, R.layout.avc_item_attendee_assistant);
  }
}
