/*
 * Exposes an address-book member row through final fields for a MaterialCheckBox, a name text and
 * a ShapeableImageView photo. Static factories either inflate avc_item_address_book_member or bind
 * a view already inflated from it. The component-free overloads fill in
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones, which pass the layout id
 * to ViewDataBinding. A concrete subclass locates the three views and hands them to the protected
 * constructor, whose parameter order decides which view lands in which field.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import io.agora.avc.R;

/**
 * Binding for avc_item_address_book_member.
 */
public abstract class AvcItemAddressBookMemberBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ShapeableImageView photo;

  /**
   * The parameter order is checkBox, nameText, photo. A subclass must follow it even when its slot
   * numbering differs.
   */
  protected AvcItemAddressBookMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCheckBox checkBox, AppCompatTextView nameText, ShapeableImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.nameText = nameText;
    this.photo = photo;
  }

  @NonNull
  public static AvcItemAddressBookMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list row, passing the RecyclerView parent with false gives correct layout params while
    // leaving attachment to the adapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemAddressBookMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the row stays detached and root only provides layout params.
    return ViewDataBinding.<AvcItemAddressBookMemberBinding>inflateInternal(inflater, R.layout.avc_item_address_book_member, root, attachToRoot, component);
  }

  @NonNull
  public static AvcItemAddressBookMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemAddressBookMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params declared on the row's root are not applied yet.
    return ViewDataBinding.<AvcItemAddressBookMemberBinding>inflateInternal(inflater, R.layout.avc_item_address_book_member, null, false, component);
  }

  public static AvcItemAddressBookMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcItemAddressBookMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding type, and the cast narrows the base result.
    return (AvcItemAddressBookMemberBinding)bind(component, view, R.layout.avc_item_address_book_member);
  }
}
