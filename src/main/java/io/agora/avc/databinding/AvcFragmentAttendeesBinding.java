/*
 * Holds typed references to the views of the avc_fragment_attendees layout and provides static
 * factories to inflate or bind it. Those views are a tab bar, a search input with its wrapper, a
 * user list, a function area and a mute button. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout id, while bind wraps a tree that already
 * exists. The subclass assigns each final field once in the constructor.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.agora.avc.R;

public abstract class AvcFragmentAttendeesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAllMuted;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Filled from the view whose id is etSearch.
   */
  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final AppCompatImageView ivControl;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final FrameLayout llFunction;

  /**
   * Filled from the view whose id is rvUserList.
   */
  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Filled from the view whose id is tilSearch; it wraps the searchInput field.
   */
  @NonNull
  public final TextInputLayout searchInputLayout;

  /**
   * Views arrive already cast, and the parameter order must line up with the subclass's super call
   * so each one reaches the right field.
   */
  protected AvcFragmentAttendeesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAllMuted, ConstraintLayout constraintLayout,
      TextInputEditText searchInput, AppCompatImageView ivControl, View ivLine,
      FrameLayout llFunction, RecyclerView userList, TabLayout tabLayout,
      TextInputLayout searchInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllMuted = btnAllMuted;
    this.constraintLayout = constraintLayout;
    this.searchInput = searchInput;
    this.ivControl = ivControl;
    this.ivLine = ivLine;
    this.llFunction = llFunction;
    this.userList = userList;
    this.tabLayout = tabLayout;
    this.searchInputLayout = searchInputLayout;
  }

  /**
   * Uses DataBindingUtil's default component; root provides layout params and, when attachToParent
   * is true, becomes the parent.
   */
  @NonNull
  public static AvcFragmentAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentAttendeesBinding>inflateInternal(inflater, R.layout.avc_fragment_attendees, root, attachToParent, component);
  }

  /**
   * Inflates with a null parent and no attach, so the root's XML layout params are not applied
   * yet.
   */
  @NonNull
  public static AvcFragmentAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentAttendeesBinding>inflateInternal(inflater, R.layout.avc_fragment_attendees, null, false, component);
  }

  /**
   * The view must be the root of an avc_fragment_attendees layout; the shared result is cast to
   * this type.
   */
  public static AvcFragmentAttendeesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentAttendeesBinding bind(@NonNull View view, @Nullable Object component) {
    return (AvcFragmentAttendeesBinding)bind(component, view, R.layout.avc_fragment_attendees);
  }
}
