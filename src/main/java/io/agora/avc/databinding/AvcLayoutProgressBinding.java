/*
 * Provides view binding for the progress layout: a LinearLayout root with one required text view,
 * progressContent, looked up by the id progress_content. inflate creates the view, optionally
 * attaches it, and passes it to bind. bind throws NullPointerException naming that id when the
 * view is absent.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import io.agora.avc.R;

public final class AvcLayoutProgressBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView progressContent;

    private AvcLayoutProgressBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatTextView progressContent) {
        this.rootLayout = rootLayout;
        this.progressContent = progressContent;
    }

    @NonNull
    public static AvcLayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvcLayoutProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the view the parent's layout
        // params.
        View root = inflater.inflate(R.layout.avc_layout_progress, parent, false);
        if (attachToParent) {
            // Passing attachToParent = true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return AvcLayoutProgressBinding.bind(root);
    }

    @NonNull
    public static AvcLayoutProgressBinding bind(@NonNull View rootView) {
        // id holds the looked-up view id, reported if that view is missing
        int id;
        // A successful lookup returns from inside the block. Only a null result continues to the
        // exception below.
        missingId:
        {
            id = R.id.progress_content;
            AppCompatTextView progressContent = rootView.findViewById(id);
            if (progressContent != null) {
                // A root that is not a LinearLayout makes this cast throw ClassCastException.
                return new AvcLayoutProgressBinding((LinearLayout) rootView, progressContent);
            }
        }
        // The message carries the full resource name, for example a name ending in
        // id/progress_content.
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
