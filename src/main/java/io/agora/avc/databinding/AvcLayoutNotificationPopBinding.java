/*
 * Provides view binding for the notification popup layout, whose root is itself a RecyclerView.
 * Because of that, the root field and notificationList point to the same object. inflate creates
 * the view, adds it to the parent only when asked, and then passes it to bind.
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

public final class AvcLayoutNotificationPopBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootRecyclerView;
    @NonNull
    public final RecyclerView notificationList;

    private AvcLayoutNotificationPopBinding(@NonNull RecyclerView rootRecyclerView, @NonNull RecyclerView notificationList) {
        this.rootRecyclerView = rootRecyclerView;
        this.notificationList = notificationList;
    }

    @NonNull
    public static AvcLayoutNotificationPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvcLayoutNotificationPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be derived. Attaching happens in a
        // separate step.
        View root = inflater.inflate(R.layout.avc_layout_notification_pop, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        return AvcLayoutNotificationPopBinding.bind(root);
    }

    @NonNull
    public static AvcLayoutNotificationPopBinding bind(@NonNull View rootView) {
        // Rejects a null root early, with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a RecyclerView throws ClassCastException here. There are no child
        // lookups, so nothing can be reported as missing.
        RecyclerView rootRecyclerView = (RecyclerView) rootView;
        RecyclerView notificationList = rootRecyclerView;
        return new AvcLayoutNotificationPopBinding((RecyclerView) rootView, notificationList);
    }

    @NonNull
    public RecyclerView getRootRecyclerView() {
        return rootRecyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootRecyclerView();
    }

}
