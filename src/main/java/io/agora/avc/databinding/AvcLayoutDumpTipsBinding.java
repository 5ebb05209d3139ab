/*
 * Declares an abstract data binding for the avc_layout_dump_tips layout that hands callers its
 * icon image and its tips text view. An instance is made either by inflating the layout through
 * inflate or by wrapping an existing view tree through bindView, and the subclass fills in the
 * views. Overloads that omit the component pass DataBindingUtil's default component to their
 * counterparts, so every route reaches inflateInternal or bind with the same layout id.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public abstract class AvcLayoutDumpTipsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView tipsText;

    protected AvcLayoutDumpTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconView, AppCompatTextView tipsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.tipsText = tipsText;
    }

    @NonNull
    public static AvcLayoutDumpTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AvcLayoutDumpTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root as well as bound.
        return ViewDataBinding.<AvcLayoutDumpTipsBinding>inflateInternal(inflater, R.layout.avc_layout_dump_tips, root, attachToRoot, component);
    }

    @NonNull
    public static AvcLayoutDumpTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the result is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AvcLayoutDumpTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AvcLayoutDumpTipsBinding>inflateInternal(inflater, R.layout.avc_layout_dump_tips, null, false, component);
    }

    public static AvcLayoutDumpTipsBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AvcLayoutDumpTipsBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // Expects a view tree inflated from avc_layout_dump_tips; the binding built for it is cast
        // to this base type.
        return (AvcLayoutDumpTipsBinding)bind(component, view, R.layout.avc_layout_dump_tips);
    }
}
