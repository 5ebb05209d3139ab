/*
 * Declares the typed view fields of the room settings screen, plus static entry points that
 * inflate avc_fragment_room_settings or attach to a view already inflated from it. The concrete
 * subclass supplies the views through the protected constructor. Callers then reach the action
 * bar, scroll view, settings items, resolution control, upload-log button and debug card through
 * the public fields. The non-deprecated overloads fill in DataBindingUtil's default component and
 * forward to the deprecated ones, which do the work.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import io.agora.avc.R;
import io.agora.avc.widget.CustomActionBar;
import io.agora.avc.widget.ResolutionSetting;
import io.agora.avc.widget.SettingsItemView;
import io.agora.avc.widget.UploadLogButton;

public abstract class AvcFragmentRoomSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final UploadLogButton btnUploadLog;

  @NonNull
  public final SettingsItemView developerMenu;

  @NonNull
  public final SettingsItemView itemCamera;

  @NonNull
  public final SettingsItemView itemMicrophone;

  @NonNull
  public final MaterialCardView mtlCardDebugModel;

  @NonNull
  public final ResolutionSetting resolution;

  @NonNull
  public final SettingsItemView roomAssistant;

  @NonNull
  public final SettingsItemView roomControl;

  @NonNull
  public final SettingsItemView roomHost;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvDebugModelTitle;

  @NonNull
  public final SettingsItemView uploadLog;

  /**
   * _localFieldCount is how many observed fields the base class tracks. Views must arrive in this
   * parameter order, which is alphabetical by field name rather than layout order, so a swapped
   * argument lands in the wrong field.
   */
  protected AvcFragmentRoomSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomActionBar actionBar, UploadLogButton btnUploadLog, SettingsItemView developerMenu,
      SettingsItemView itemCamera, SettingsItemView itemMicrophone, MaterialCardView mtlCardDebugModel,
      ResolutionSetting resolution, SettingsItemView roomAssistant, SettingsItemView roomControl,
      SettingsItemView roomHost, ScrollView scrollView, AppCompatTextView tvDebugModelTitle,
      SettingsItemView uploadLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnUploadLog = btnUploadLog;
    this.developerMenu = developerMenu;
    this.itemCamera = itemCamera;
    this.itemMicrophone = itemMicrophone;
    this.mtlCardDebugModel = mtlCardDebugModel;
    this.resolution = resolution;
    this.roomAssistant = roomAssistant;
    this.roomControl = roomControl;
    this.roomHost = roomHost;
    this.scrollView = scrollView;
    this.tvDebugModelTitle = tvDebugModelTitle;
    this.uploadLog = uploadLog;
  }

  @NonNull
  public static AvcFragmentRoomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless the app
    // has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentRoomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is returned
    // unattached. With true, the view is also added to root.
    return ViewDataBinding.<AvcFragmentRoomSettingsBinding>inflateInternal(inflater, R.layout.avc_fragment_room_settings, root, attachToRoot, component);
  }

  @NonNull
  public static AvcFragmentRoomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container until some
    // caller adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentRoomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<AvcFragmentRoomSettingsBinding>inflateInternal(inflater, R.layout.avc_fragment_room_settings, null, false, component);
  }

  public static AvcFragmentRoomSettingsBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentRoomSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result to this type. The view should be the root of an
    // avc_fragment_room_settings layout for that cast to hold.
    return (AvcFragmentRoomSettingsBinding)bind(component, view, R.layout.avc_fragment_room_settings);
  }
}
