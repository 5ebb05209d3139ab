/*
 * Provides view binding for the pop-tip item layout, which has a LinearLayout root holding
 * container and triangle FrameLayouts. The inflate overloads create the view, add it to the parent
 * only on request, and delegate to bind. bind looks up the two children in a fixed order and fails
 * with NullPointerException naming the id that returned null.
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

public final class AvcLayoutPopTipItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout triangle;

    private AvcLayoutPopTipItemBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout container,
                                       @NonNull FrameLayout triangle) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.triangle = triangle;
    }

    @NonNull
    public static AvcLayoutPopTipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvcLayoutPopTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. It is attached below if requested.
        View root = inflater.inflate(R.layout.avc_layout_pop_tip_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return AvcLayoutPopTipItemBinding.bind(root);
    }

    @NonNull
    public static AvcLayoutPopTipItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // A full match returns from inside the block, so falling out of it always means a lookup
        // failed.
        missingId:
        {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container != null) {
                // Reached only once container has been found. A missing triangle therefore reports
                // triangle.
                id = R.id.triangle;
                FrameLayout triangle = rootView.findViewById(id);
                if (triangle != null) {
                    // A root of any other type than LinearLayout throws ClassCastException at this
                    // cast.
                    return new AvcLayoutPopTipItemBinding((LinearLayout) rootView, container, triangle);
                }
            }
        }
        // Turns the failing numeric id into its resource name for the exception text.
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
