/*
 * Exposes a group row of the address book, made of a MaterialCheckBox and a name text, through
 * final fields. A binding comes from inflating avc_item_address_book_group or from binding a view
 * already inflated from it. The component-free overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which hand the layout
 * id to ViewDataBinding. A concrete subclass locates both views and passes them to the protected
 * constructor.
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

import io.agora.avc.R;

/**
 * Binding for avc_item_address_book_group.
 */
public abstract class AvcItemAddressBookGroupBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Both views are stored as given; since the subclass fills them, the parameter order here
   * decides which view lands in which field.
   */
  protected AvcItemAddressBookGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCheckBox checkBox, AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.nameText = nameText;
  }

  @NonNull
  public static AvcItemAddressBookGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Row layouts such as this are usually inflated with the parent and false, so the RecyclerView
    // can attach the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemAddressBookGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params and the view stays detached.
    return ViewDataBinding.<AvcItemAddressBookGroupBinding>inflateInternal(inflater, R.layout.avc_item_address_book_group, root, attachToRoot, component);
  }

  @NonNull
  public static AvcItemAddressBookGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemAddressBookGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's declared layout params are not applied during inflation.
    return ViewDataBinding.<AvcItemAddressBookGroupBinding>inflateInternal(inflater, R.layout.avc_item_address_book_group, null, false, component);
  }

  public static AvcItemAddressBookGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcItemAddressBookGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Selects this binding type by layout id and casts the base result down to it.
    return (AvcItemAddressBookGroupBinding)bind(component, view, R.layout.avc_item_address_book_group);
  }
}
