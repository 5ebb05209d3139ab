/*
 * Holds the views of the picture-source dialog in eight public final fields: an icon, a title, two
 * choice buttons, a cancel button and three dividers. Only a subclass can call the constructor,
 * which sets each field once. Every static inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * avc_dialog_choose_picture_source layout id and casts the result to this type. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class AvcDialogChoosePictureSourceBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton choose0Button;
    @NonNull
    public final com.google.android.material.button.MaterialButton choose1Button;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final android.view.View divider3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    /**
     * A subclass must pass views in this parameter order: cancel, the two choices, the three
     * dividers, then icon and title. The three buttons share one type, and so do the three
     * dividers, so swapping two of them compiles and points a field at the wrong view.
     */
    protected AvcDialogChoosePictureSourceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton cancelButton
        , com.google.android.material.button.MaterialButton choose0Button
        , com.google.android.material.button.MaterialButton choose1Button
        , android.view.View divider1
        , android.view.View divider2
        , android.view.View divider3
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        // Only the component, the root and the local field count go to ViewDataBinding; the view
        // references are kept by this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.choose0Button = choose0Button;
        this.choose1Button = choose1Button;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static AvcDialogChoosePictureSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated dialog root is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AvcDialogChoosePictureSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the layout id yields a binding of this type; any other type fails with
        // ClassCastException.
        return (AvcDialogChoosePictureSourceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.avc_dialog_choose_picture_source, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AvcDialogChoosePictureSourceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is unattached and the caller must add it to a
        // container or dialog.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AvcDialogChoosePictureSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AvcDialogChoosePictureSourceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.avc_dialog_choose_picture_source, null, false, bindingComponent);
    }
    public static AvcDialogChoosePictureSourceBinding bind(@NonNull View view) {
        // Takes a view already inflated from the picture-source layout and looks up its binding
        // using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AvcDialogChoosePictureSourceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this abstract type, so a binding found for a different layout
        // fails here with ClassCastException.
        return (AvcDialogChoosePictureSourceBinding)bind(bindingComponent, view, R.layout.avc_dialog_choose_picture_source);
    }
}
