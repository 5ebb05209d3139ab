/*
 * Exposes the progress bar, list and watermark views of avc_fragment_address_book as typed fields,
 * and offers the ways to obtain them. Callers either inflate the layout resource, optionally
 * inside a parent, or bind a tree that was inflated elsewhere. Each path goes through
 * ViewDataBinding, which creates the matching subclass. The fields are assigned once in the
 * constructor and never reassigned.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import io.agora.avc.widget.Watermark;

import io.agora.avc.R;

/**
 * Binding for avc_fragment_address_book.
 */
public abstract class AvcFragmentAddressBookBinding extends ViewDataBinding {
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Watermark watermark;

  /**
   * Only the concrete subclass calls this, after it has located each view; the arguments arrive
   * already cast to the declared types.
   */
  protected AvcFragmentAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearProgressIndicator progressBar, RecyclerView recyclerView, Watermark watermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.watermark = watermark;
  }

  @NonNull
  public static AvcFragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, root only
    // shapes the tree's layout parameters.
    return ViewDataBinding.<AvcFragmentAddressBookBinding>inflateInternal(inflater, R.layout.avc_fragment_address_book, root, attachToRoot, component);
  }

  @NonNull
  public static AvcFragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvcFragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<AvcFragmentAddressBookBinding>inflateInternal(inflater, R.layout.avc_fragment_address_book, null, false, component);
  }

  public static AvcFragmentAddressBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvcFragmentAddressBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id; view must be the root of avc_fragment_address_book for
    // the cast to succeed.
    return (AvcFragmentAddressBookBinding)bind(component, view, R.layout.avc_fragment_address_book);
  }
}
