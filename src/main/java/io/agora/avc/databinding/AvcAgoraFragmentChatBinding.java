/*
 * Declares the chat layout's views on top of ViewDataBinding, along with the static entry points
 * that produce a binding. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * chat layout id, and each bind overload ends in ViewDataBinding.bind with that same id. Either
 * way, callers get the concrete binding the library maps to this layout. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.agora.avc.R;

public abstract class AvcAgoraFragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivControl;

  @NonNull
  public final View ivLine;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final LinearLayout llChatInput;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final AppCompatTextView tvInput;

  /**
   * Subclasses pass in views already resolved from the layout, and the base keeps the component,
   * the root and the count of observed fields. The fields are final, so a binding keeps the same
   * views for its whole life.
   */
  protected AvcAgoraFragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView ivControl, View ivLine,
      AppCompatImageView ivSend, LinearLayout llChatInput, RecyclerView rvChatList,
      AppCompatTextView tvInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivControl = ivControl;
    this.ivLine = ivLine;
    this.ivSend = ivSend;
    this.llChatInput = llChatInput;
    this.rvChatList = rvChatList;
    this.tvInput = tvInput;
  }

  @NonNull
  public static AvcAgoraFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcAgoraFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true the inflated layout is added to root.
    return ViewDataBinding.<AvcAgoraFragmentChatBinding>inflateInternal(inflater, R.layout.avc_agora_fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static AvcAgoraFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcAgoraFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and its root's layout_ attributes
    // have no parent to apply to.
    return ViewDataBinding.<AvcAgoraFragmentChatBinding>inflateInternal(inflater, R.layout.avc_agora_fragment_chat, null, false, component);
  }

  public static AvcAgoraFragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcAgoraFragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of the chat layout, so that the lookup by layout id produces a
    // binding of this type for the cast.
    return (AvcAgoraFragmentChatBinding)bind(component, view, R.layout.avc_agora_fragment_chat);
  }
}
