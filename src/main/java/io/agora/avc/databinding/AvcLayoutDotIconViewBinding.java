/*
 * Gives typed access to the icon view and the dot view of the avc_layout_dot_icon_view layout
 * through an abstract data binding whose subclass supplies the binding behaviour. Instances come
 * from inflating the layout with one of the inflate overloads, or from attaching to an already
 * inflated view with bindView. Each overload without a component argument forwards to its
 * counterpart with DataBindingUtil's default component, so every path ends in
 * ViewDataBinding.inflateInternal or bind on the same layout resource.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public abstract class AvcLayoutDotIconViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ImageView dotView;

    /**
     * Takes views the subclass has already located and passes the local field count straight on to
     * ViewDataBinding.
     */
    protected AvcLayoutDotIconViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconView, ImageView dotView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.dotView = dotView;
    }

    @NonNull
    public static AvcLayoutDotIconViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AvcLayoutDotIconViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root still supplies layout parameters for the inflated view,
        // but the view is not added to it.
        return ViewDataBinding.<AvcLayoutDotIconViewBinding>inflateInternal(inflater, R.layout.avc_layout_dot_icon_view, root, attachToRoot, component);
    }

    @NonNull
    public static AvcLayoutDotIconViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AvcLayoutDotIconViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AvcLayoutDotIconViewBinding>inflateInternal(inflater, R.layout.avc_layout_dot_icon_view, null, false, component);
    }

    public static AvcLayoutDotIconViewBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AvcLayoutDotIconViewBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells data binding which binding class to build for the view, and the
        // result is cast to this base type.
        return (AvcLayoutDotIconViewBinding)bind(component, view, R.layout.avc_layout_dot_icon_view);
    }
}
