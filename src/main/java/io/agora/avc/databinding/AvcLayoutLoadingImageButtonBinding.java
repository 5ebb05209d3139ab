/*
 * Provides an abstract data binding over the avc_layout_loading_image_button layout, exposing a
 * checkable image button, a plain image view and a progress bar. Callers create an instance by
 * inflating the layout, optionally attaching it to a parent, or by binding a view tree already
 * inflated from that layout, while the subclass supplies the mapped views. The overloads without a
 * component argument delegate with DataBindingUtil's default component, so all the inflate and
 * bindView calls end on the same layout resource.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;
import io.agora.avc.widget.CheckableImageView;

public abstract class AvcLayoutLoadingImageButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView checkableImage;
    @NonNull
    public final CheckableImageView imageButton;
    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * All three view fields are assigned once here and are final, so they stay fixed for the
     * binding's lifetime.
     */
    protected AvcLayoutLoadingImageButtonBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView checkableImage, CheckableImageView imageButton,
            ProgressBar loadingProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkableImage = checkableImage;
        this.imageButton = imageButton;
        this.loadingProgress = loadingProgress;
    }

    @NonNull
    public static AvcLayoutLoadingImageButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AvcLayoutLoadingImageButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout's root becomes the binding's root; with attachToRoot true it is also added to
        // root.
        return ViewDataBinding.<AvcLayoutLoadingImageButtonBinding>inflateInternal(inflater, R.layout.avc_layout_loading_image_button, root, attachToRoot, component);
    }

    @NonNull
    public static AvcLayoutLoadingImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AvcLayoutLoadingImageButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AvcLayoutLoadingImageButtonBinding>inflateInternal(inflater, R.layout.avc_layout_loading_image_button, null, false, component);
    }

    public static AvcLayoutLoadingImageButtonBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AvcLayoutLoadingImageButtonBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // The layout id picks the binding class that data binding builds for the view, and the
        // result is cast to this base type.
        return (AvcLayoutLoadingImageButtonBinding)bind(component, view, R.layout.avc_layout_loading_image_button);
    }
}
