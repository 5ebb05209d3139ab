/*
 * Declares the views of the meeting controller layout and one bindable variable, a click listener,
 * and leaves setClickListener to a subclass. The inflate and bind helpers all resolve to
 * ViewDataBinding.inflateInternal or bind with the avc_layout_meeting_controller layout id. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;
import io.agora.avc.widget.AttendeeIconView;
import io.agora.avc.widget.LoadingImageButton;
import io.agora.avc.widget.SpeakingImageView2;

public abstract class AvcLayoutMeetingControllerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final AttendeeIconView attendeeIcon;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final AppCompatImageView hangup;

  @NonNull
  public final SpeakingImageView2 speakingIcon;

  @NonNull
  public final LoadingImageButton loadingButton;

  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final View background;

  /**
   * Read by getClickListener. This class never assigns it, so it holds only what a subclass's
   * setter stores.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Assigns each view argument to the public field of the same name. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  protected AvcLayoutMeetingControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frame, ConstraintLayout panel,
      AttendeeIconView attendeeIcon, ImageView dot, AppCompatImageView hangup,
      SpeakingImageView2 speakingIcon, LoadingImageButton loadingButton, AppCompatImageView menu,
      View background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.panel = panel;
    this.attendeeIcon = attendeeIcon;
    this.dot = dot;
    this.hangup = hangup;
    this.speakingIcon = speakingIcon;
    this.loadingButton = loadingButton;
    this.menu = menu;
    this.background = background;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root. root, when given, also
   * supplies the layout params.
   */
  @NonNull
  public static AvcLayoutMeetingControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component as a plain Object. The other overloads forward
   * here with DataBindingUtil.getDefaultComponent.
   */
  @Deprecated
  @NonNull
  public static AvcLayoutMeetingControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvcLayoutMeetingControllerBinding>inflateInternal(inflater, R.layout.avc_layout_meeting_controller, root, attachToRoot, component);
  }

  @NonNull
  public static AvcLayoutMeetingControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcLayoutMeetingControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvcLayoutMeetingControllerBinding>inflateInternal(inflater, R.layout.avc_layout_meeting_controller, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The cast assumes the view came from
   * avc_layout_meeting_controller.
   */
  public static AvcLayoutMeetingControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcLayoutMeetingControllerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AvcLayoutMeetingControllerBinding)bind(component, view, R.layout.avc_layout_meeting_controller);
  }
}
