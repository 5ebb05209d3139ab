/*
 * Binds the status popup layout, whose root view is itself the RecyclerView for the status list,
 * so getRoot and statusList return the same object. inflate never lets the inflater attach the
 * view and adds the root to parent itself when asked.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.agora.avc.R;

@SuppressWarnings("UnusedReturnValue")
public final class AvcLayoutStatusPopBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootRecycler;

  @NonNull
  public final RecyclerView statusList;

  private AvcLayoutStatusPopBinding(@NonNull RecyclerView rootRecycler,
      @NonNull RecyclerView statusList) {
    this.rootRecycler = rootRecycler;
    this.statusList = statusList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootRecycler;
  }

  @NonNull
  public static AvcLayoutStatusPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvcLayoutStatusPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout parameters and attaching
    // happens below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.avc_layout_status_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvcLayoutStatusPopBinding bind(@NonNull View rootView) {
    // Rejects null up front; a view that is not a RecyclerView fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the status list.
    RecyclerView statusList = (RecyclerView) rootView;
    // The cast throws ClassCastException if rootView is not a RecyclerView, for example when the
    // root of another layout is passed.
    return new AvcLayoutStatusPopBinding((RecyclerView) rootView, statusList);
  }
}
