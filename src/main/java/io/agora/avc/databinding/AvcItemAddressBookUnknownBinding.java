/*
 * Provides a binding for avc_item_address_book_unknown, which exposes no child views. It carries
 * only the root that the base class holds. inflate creates the row from the layout and bind wraps
 * an existing row. The component-free overloads add DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones that pass the layout id to ViewDataBinding.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

/**
 * Binding for avc_item_address_book_unknown.
 */
public abstract class AvcItemAddressBookUnknownBinding extends ViewDataBinding {
  /**
   * Takes no views, so a subclass passes only the component, the root and the observed-field
   * count.
   */
  protected AvcItemAddressBookUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AvcItemAddressBookUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding's root is the only handle to the inflated row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemAddressBookUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params and the caller attaches the row.
    return ViewDataBinding.<AvcItemAddressBookUnknownBinding>inflateInternal(inflater, R.layout.avc_item_address_book_unknown, root, attachToRoot, component);
  }

  @NonNull
  public static AvcItemAddressBookUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcItemAddressBookUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row's root layout params are not applied during inflation.
    return ViewDataBinding.<AvcItemAddressBookUnknownBinding>inflateInternal(inflater, R.layout.avc_item_address_book_unknown, null, false, component);
  }

  public static AvcItemAddressBookUnknownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcItemAddressBookUnknownBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to choose this binding type, then casts to it.
    return (AvcItemAddressBookUnknownBinding)bind(component, view, R.layout.avc_item_address_book_unknown);
  }
}
