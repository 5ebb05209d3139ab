/*
 * Declares the views of the settings layout on top of ViewDataBinding: an action bar, a scroll
 * view of setting rows, an upload-log button, a developer card and two text views. It also
 * provides the static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the mine layout id, and every bind overload ends in
 * ViewDataBinding.bind with that id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public abstract class AvcAgoraFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final UploadLogButton btnUploadLog;

  @NonNull
  public final SettingsItemView darkTheme;

  @NonNull
  public final SettingsItemView developerMenu;

  @NonNull
  public final SettingsItemView account;

  @NonNull
  public final MaterialCardView mcvDeveloper;

  @NonNull
  public final SettingsItemView pictureInPicture;

  @NonNull
  public final ResolutionSetting resolution;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout settingItems;

  @NonNull
  public final AppCompatTextView tvAboutUs;

  @NonNull
  public final AppCompatTextView tvDeveloper;

  @NonNull
  public final SettingsItemView uploadLog;

  @NonNull
  public final SettingsItemView version;

  /**
   * Views arrive in field-declaration order, not layout order. Subclasses must keep this order:
   * six parameters share the type SettingsItemView, so a swap would still compile but bind the
   * wrong rows. Unlike the chat binding, no root layout field is declared here.
   */
  protected AvcAgoraFragmentMineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomActionBar actionBar, UploadLogButton btnUploadLog,
      SettingsItemView darkTheme, SettingsItemView developerMenu, SettingsItemView account,
      MaterialCardView mcvDeveloper, SettingsItemView pictureInPicture,
      ResolutionSetting resolution, ScrollView scrollView, LinearLayout settingItems,
      AppCompatTextView tvAboutUs, AppCompatTextView tvDeveloper, SettingsItemView uploadLog,
      SettingsItemView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnUploadLog = btnUploadLog;
    this.darkTheme = darkTheme;
    this.developerMenu = developerMenu;
    this.account = account;
    this.mcvDeveloper = mcvDeveloper;
    this.pictureInPicture = pictureInPicture;
    this.resolution = resolution;
    this.scrollView = scrollView;
    this.settingItems = settingItems;
    this.tvAboutUs = tvAboutUs;
    this.tvDeveloper = tvDeveloper;
    this.uploadLog = uploadLog;
    this.version = version;
  }

  @NonNull
  public static AvcAgoraFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcAgoraFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true the inflated view is added to root.
    return ViewDataBinding.<AvcAgoraFragmentMineBinding>inflateInternal(inflater, R.layout.avc_agora_fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static AvcAgoraFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcAgoraFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the root view itself.
    return ViewDataBinding.<AvcAgoraFragmentMineBinding>inflateInternal(inflater, R.layout.avc_agora_fragment_mine, null, false, component);
  }

  public static AvcAgoraFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcAgoraFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of the mine layout, so that the lookup by layout id yields this
    // type for the cast.
    return (AvcAgoraFragmentMineBinding)bind(component, view, R.layout.avc_agora_fragment_mine);
  }
}
