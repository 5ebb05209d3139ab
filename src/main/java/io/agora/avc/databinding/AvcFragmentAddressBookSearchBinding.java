/*
 * Holds typed references to the views of the avc_fragment_address_book_search layout: a search
 * field, a progress indicator, two lists, a counter and a watermark. It also offers static
 * factories that inflate or bind that layout. All inflate paths reach
 * ViewDataBinding.inflateInternal with the same layout id, and bind wraps a tree that is already
 * inflated. The subclass fills every field once in the constructor, so each field stays fixed for
 * the binding's lifetime.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import io.agora.avc.R;
import io.agora.avc.widget.CustomActionBar;
import io.agora.avc.widget.Watermark;

public abstract class AvcFragmentAddressBookSearchBinding extends ViewDataBinding {
  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText etSearch;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * Read from the view with id progress_bar; visibility or progress has to be set on it by the
   * caller, because this class sets nothing.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Filled from the view whose id is rvSelected.
   */
  @NonNull
  public final RecyclerView rvSelectedUser;

  /**
   * Filled from the view whose id is rvUserList, not from an id that matches the field name.
   */
  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final Watermark watermark;

  /**
   * Receives each view already cast by the subclass; the argument order must match the subclass's
   * super call, or the wrong views land in the fields.
   */
  protected AvcFragmentAddressBookSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomActionBar actionBar, ConstraintLayout constraintLayout,
      TextInputEditText etSearch, View ivLine, AppCompatImageView ivSearch,
      LinearProgressIndicator progressBar, RecyclerView rvSelectedUser, RecyclerView rvSearchResult,
      AppCompatTextView tvCount, Watermark watermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.constraintLayout = constraintLayout;
    this.etSearch = etSearch;
    this.ivLine = ivLine;
    this.ivSearch = ivSearch;
    this.progressBar = progressBar;
    this.rvSelectedUser = rvSelectedUser;
    this.rvSearchResult = rvSearchResult;
    this.tvCount = tvCount;
    this.watermark = watermark;
  }

  /**
   * Passes DataBindingUtil's default component; root gives layout params and, when attachToParent
   * is true, becomes the parent of the new view.
   */
  @NonNull
  public static AvcFragmentAddressBookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentAddressBookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentAddressBookSearchBinding>inflateInternal(inflater, R.layout.avc_fragment_address_book_search, root, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root's XML layout params stay unresolved until the view is
   * added to a container.
   */
  @NonNull
  public static AvcFragmentAddressBookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentAddressBookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentAddressBookSearchBinding>inflateInternal(inflater, R.layout.avc_fragment_address_book_search, null, false, component);
  }

  /**
   * The view has to be the root of an avc_fragment_address_book_search layout; the result is cast
   * to this class.
   */
  public static AvcFragmentAddressBookSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentAddressBookSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AvcFragmentAddressBookSearchBinding)bind(component, view, R.layout.avc_fragment_address_book_search);
  }
}
