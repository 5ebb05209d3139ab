/*
 * Declares the views of the landscape meeting controller layout (eight frames, several icon views
 * and three loading buttons) plus a bindable click listener whose setter is abstract. The static
 * inflate and bind helpers resolve to ViewDataBinding.inflateInternal or bind with the
 * avc_layout_meeting_controller_land layout id. They use DataBindingUtil's default component
 * unless one is passed.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;
import io.agora.avc.widget.AttendeeIconView;
import io.agora.avc.widget.DotIconView;
import io.agora.avc.widget.LoadingImageButton;
import io.agora.avc.widget.SpeakingImageView2;

public abstract class AvcLayoutMeetingControllerLandBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final FrameLayout frame3;

  @NonNull
  public final FrameLayout frame4;

  @NonNull
  public final FrameLayout frame5;

  @NonNull
  public final FrameLayout frame6;

  @NonNull
  public final FrameLayout frame7;

  @NonNull
  public final FrameLayout frame8;

  @NonNull
  public final AttendeeIconView attendeeIcon;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final DotIconView dotIcon;

  @NonNull
  public final LoadingImageButton loadingButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SpeakingImageView2 speakingIcon;

  @NonNull
  public final LoadingImageButton loadingButton2;

  @NonNull
  public final LoadingImageButton loadingButton3;

  /**
   * Nothing in this class writes mClickListener, so getClickListener returns null until a
   * subclass's setter fills it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Only assigns fields: it neither inflates nor looks up views, so callers must pass views
   * already found in the inflated layout. The eight frames keep their argument order, frame1
   * through frame8.
   */
  protected AvcLayoutMeetingControllerLandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frame1, FrameLayout frame2, FrameLayout frame3,
      FrameLayout frame4, FrameLayout frame5, FrameLayout frame6, FrameLayout frame7,
      FrameLayout frame8, AttendeeIconView attendeeIcon, AppCompatImageView menuIcon,
      DotIconView dotIcon, LoadingImageButton loadingButton, AppCompatImageView icon,
      SpeakingImageView2 speakingIcon, LoadingImageButton loadingButton2,
      LoadingImageButton loadingButton3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.frame3 = frame3;
    this.frame4 = frame4;
    this.frame5 = frame5;
    this.frame6 = frame6;
    this.frame7 = frame7;
    this.frame8 = frame8;
    this.attendeeIcon = attendeeIcon;
    this.menuIcon = menuIcon;
    this.dotIcon = dotIcon;
    this.loadingButton = loadingButton;
    this.icon = icon;
    this.speakingIcon = speakingIcon;
    this.loadingButton2 = loadingButton2;
    this.loadingButton3 = loadingButton3;
  }

  /**
   * Abstract here, so the concrete binding decides which of these sixteen views receive the
   * listener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * root, when given, supplies the layout params. The layout is attached to it only if
   * attachToRoot is true.
   */
  @NonNull
  public static AvcLayoutMeetingControllerLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object. The non-deprecated overloads forward here with
   * DataBindingUtil.getDefaultComponent.
   */
  @Deprecated
  @NonNull
  public static AvcLayoutMeetingControllerLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcLayoutMeetingControllerLandBinding>inflateInternal(inflater, R.layout.avc_layout_meeting_controller_land, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a container.
   */
  @NonNull
  public static AvcLayoutMeetingControllerLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcLayoutMeetingControllerLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvcLayoutMeetingControllerLandBinding>inflateInternal(inflater, R.layout.avc_layout_meeting_controller_land, null, false, component);
  }

  /**
   * The view must come from avc_layout_meeting_controller_land, because the result is cast to this
   * type.
   */
  public static AvcLayoutMeetingControllerLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id with the view so the library can match the view to this layout before the
   * cast.
   */
  @Deprecated
  public static AvcLayoutMeetingControllerLandBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AvcLayoutMeetingControllerLandBinding)bind(component, view, R.layout.avc_layout_meeting_controller_land);
  }
}
