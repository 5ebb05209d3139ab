/*
 * Looks up the five views of the video-rating-result dialog under a LinearLayout root and keeps
 * them in final fields: three choice buttons, an icon and a title. There is no dirty state or
 * variable binding. inflate builds the view tree and hands it to bind. bind resolves each view id
 * once and either returns a fully populated instance or throws, so no instance is created with a
 * null view field.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.agora.avc.R;

public final class AvcDialogChooseVideoRatingResultBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton choose0Button;
    @NonNull
    public final com.google.android.material.button.MaterialButton choose1Button;
    @NonNull
    public final com.google.android.material.button.MaterialButton choose2Button;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    private AvcDialogChooseVideoRatingResultBinding(@NonNull android.widget.LinearLayout rootView
        , @NonNull com.google.android.material.button.MaterialButton choose0Button
        , @NonNull com.google.android.material.button.MaterialButton choose1Button
        , @NonNull com.google.android.material.button.MaterialButton choose2Button
        , @NonNull androidx.appcompat.widget.AppCompatImageView icon
        , @NonNull androidx.appcompat.widget.AppCompatTextView title
    ) {
        this.rootView = rootView;
        this.choose0Button = choose0Button;
        this.choose1Button = choose1Button;
        this.choose2Button = choose2Button;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // Returns the LinearLayout that bind received, which is the view to show for this binding.
        return rootView;
    }

    @NonNull
    public static AvcDialogChooseVideoRatingResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout parameters by a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvcDialogChooseVideoRatingResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters, because attach is fixed at false; the
        // view is added by hand below. If attachToParent is true while parent is null, addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.avc_dialog_choose_video_rating_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvcDialogChooseVideoRatingResultBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // Each lookup stores its id before searching, so the first absent view breaks out carrying
        // that id. For example, if choose1 and title are both missing, only choose1 is named.
        missingId: {
            id = R.id.choose0;
            com.google.android.material.button.MaterialButton choose0Button = rootView.findViewById(id);
            if (choose0Button == null) {
                break missingId;
            }

            id = R.id.choose1;
            com.google.android.material.button.MaterialButton choose1Button = rootView.findViewById(id);
            if (choose1Button == null) {
                break missingId;
            }

            id = R.id.choose2;
            com.google.android.material.button.MaterialButton choose2Button = rootView.findViewById(id);
            if (choose2Button == null) {
                break missingId;
            }

            id = R.id.icon;
            androidx.appcompat.widget.AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            androidx.appcompat.widget.AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even after all
            // five lookups have succeeded.
            return new AvcDialogChooseVideoRatingResultBinding((android.widget.LinearLayout) rootView
                    , choose0Button
                    , choose1Button
                    , choose2Button
                    , icon
                    , title);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
