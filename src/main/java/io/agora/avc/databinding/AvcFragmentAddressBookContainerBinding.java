/*
 * Holds typed references to the views of the avc_fragment_address_book_container layout and gives
 * static ways to obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that one layout id. The bind overloads instead wrap a view tree that was already inflated from
 * the layout. Either way, the subclass fills the final fields once in the constructor, and callers
 * then read them directly with no further lookups.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.agora.avc.R;
import io.agora.avc.widget.CustomActionBar;

public abstract class AvcFragmentAddressBookContainerBinding extends ViewDataBinding {
  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * Filled from the view whose id is rvSelected, so searching the layout for the field name will
   * not find it.
   */
  @NonNull
  public final RecyclerView selectedList;

  @NonNull
  public final AppCompatTextView tvCount;

  /**
   * Filled from the view whose id is tvSearch.
   */
  @NonNull
  public final MaterialTextView searchText;

  /**
   * The subclass passes each view already cast to its field type; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected AvcFragmentAddressBookContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomActionBar actionBar, MaterialButton btnCall,
      ConstraintLayout constraintLayout, FragmentContainerView fragmentContainer, View ivLine,
      AppCompatImageView ivSearch, RecyclerView selectedList, AppCompatTextView tvCount,
      MaterialTextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnCall = btnCall;
    this.constraintLayout = constraintLayout;
    this.fragmentContainer = fragmentContainer;
    this.ivLine = ivLine;
    this.ivSearch = ivSearch;
    this.selectedList = selectedList;
    this.tvCount = tvCount;
    this.searchText = searchText;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless one was set. The root
   * argument supplies layout params and, when attachToParent is true, becomes the parent of the
   * inflated view.
   */
  @NonNull
  public static AvcFragmentAddressBookContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentAddressBookContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentAddressBookContainerBinding>inflateInternal(inflater, R.layout.avc_fragment_address_book_container, root, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attach, so the XML layout params of the root are not resolved
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static AvcFragmentAddressBookContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentAddressBookContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvcFragmentAddressBookContainerBinding>inflateInternal(inflater, R.layout.avc_fragment_address_book_container, null, false, component);
  }

  /**
   * The view must be the root of an avc_fragment_address_book_container layout; the shared bind
   * result is cast to this type.
   */
  public static AvcFragmentAddressBookContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentAddressBookContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AvcFragmentAddressBookContainerBinding)bind(component, view, R.layout.avc_fragment_address_book_container);
  }
}
