/*
 * Declares typed handles for the meeting item layout's views and the static entry points that
 * either inflate that layout or attach to a view already inflated from it. Every entry point ends
 * in a ViewDataBinding helper tied to R.layout.avc_item_meeting. The concrete subclass fills the
 * ten final fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally never supply one.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import io.agora.avc.R;
import io.agora.avc.widget.AvcSignalQualityImageView;
import io.agora.avc.widget.MediaStaticsView;
import io.agora.avc.widget.SpeakingImageView2;
import io.agora.avc.widget.Watermark;

public abstract class AvcItemMeetingBinding extends ViewDataBinding {
  @NonNull
  public final SpeakingImageView2 audioIcon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivScreenShare;

  /**
   * Holds the view whose layout id is ivStreamDefaultBg, not one named defaultBgImage; the
   * subclass takes it from binding slot 4.
   */
  @NonNull
  public final ShapeableImageView defaultBgImage;

  @NonNull
  public final MediaStaticsView mediaStatics;

  @NonNull
  public final AvcSignalQualityImageView signalIcon;

  /**
   * The layout's root view; the subclass takes it from slot 0 of the bindings array.
   */
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final ConstraintLayout streamDefaultBg;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final Watermark watermark;

  /**
   * Each argument is assigned straight to the field of the same name, so the subclass must pass
   * its cast slots in exactly this parameter order.
   */
  protected AvcItemMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpeakingImageView2 audioIcon, FrameLayout container, AppCompatImageView ivScreenShare,
      ShapeableImageView defaultBgImage, MediaStaticsView mediaStatics,
      AvcSignalQualityImageView signalIcon, MaterialCardView rootCard,
      ConstraintLayout streamDefaultBg, AppCompatTextView tvName, Watermark watermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioIcon = audioIcon;
    this.container = container;
    this.ivScreenShare = ivScreenShare;
    this.defaultBgImage = defaultBgImage;
    this.mediaStatics = mediaStatics;
    this.signalIcon = signalIcon;
    this.rootCard = rootCard;
    this.streamDefaultBg = streamDefaultBg;
    this.tvName = tvName;
    this.watermark = watermark;
  }

  @NonNull
  public static AvcItemMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded unchanged; with attachToRoot false the inflated card is not added
    // to root.
    return ViewDataBinding.<AvcItemMeetingBinding>inflateInternal(inflater, R.layout.avc_item_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static AvcItemMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated card has no parent and gets no layout params
    // from one.
    return ViewDataBinding.<AvcItemMeetingBinding>inflateInternal(inflater, R.layout.avc_item_meeting, null, false, component);
  }

  public static AvcItemMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcItemMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an avc_item_meeting layout.
    return (AvcItemMeetingBinding)bind(component, view, R.layout.avc_item_meeting);
  }
}
