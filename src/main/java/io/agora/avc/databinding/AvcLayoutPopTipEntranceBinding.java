/*
 * Provides view binding for the pop-tip entrance layout: a LinearLayout root with a container
 * frame and a triangle frame. inflate creates the view, optionally attaches it, and passes it to
 * bind. bind resolves both children by id and throws NullPointerException naming the first one it
 * cannot find.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.agora.avc.R;

public final class AvcLayoutPopTipEntranceBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout triangle;

    private AvcLayoutPopTipEntranceBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout container,
                                           @NonNull FrameLayout triangle) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.triangle = triangle;
    }

    @NonNull
    public static AvcLayoutPopTipEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvcLayoutPopTipEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the parent supply layout params. Adding the view is
        // done separately.
        View root = inflater.inflate(R.layout.avc_layout_pop_tip_entrance, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent = true fails here with
            // NullPointerException.
            parent.addView(root);
        }
        return AvcLayoutPopTipEntranceBinding.bind(root);
    }

    @NonNull
    public static AvcLayoutPopTipEntranceBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Success returns from inside the block. Control only reaches the code after the block
        // when a lookup returned null.
        missingId:
        {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container != null) {
                // container is checked first, so when both children are missing, container is the
                // one reported.
                id = R.id.triangle;
                FrameLayout triangle = rootView.findViewById(id);
                if (triangle != null) {
                    // The root must be a LinearLayout, otherwise this cast throws
                    // ClassCastException.
                    return new AvcLayoutPopTipEntranceBinding((LinearLayout) rootView, container, triangle);
                }
            }
        }
        // getResourceName returns the full package:type/entry form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

}
