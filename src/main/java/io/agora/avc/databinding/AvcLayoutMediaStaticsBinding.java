/*
 * Declares an abstract data binding for the avc_layout_media_statics layout, with five text views
 * and three bindable inputs: a VideoStats object, a number and a flag. Callers set the inputs
 * through the abstract setters, which the subclass implements, and read the last stored values
 * back through the getters. Instances are created by inflating the layout or by binding an
 * existing view tree from it, and the short overloads forward DataBindingUtil's default component
 * to their counterparts.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;
import io.agora.avc.bo.VideoStats;

public abstract class AvcLayoutMediaStaticsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    @NonNull
    public final AppCompatTextView tertiaryText;
    @NonNull
    public final AppCompatTextView quaternaryText;
    @NonNull
    public final AppCompatTextView quinaryText;
    /**
     * Each bindable input stays null until a setter in the subclass assigns it, so the getters may
     * return null.
     */
    @Bindable
    protected VideoStats mVideoStats;
    @Bindable
    protected Integer mNumber;
    @Bindable
    protected Boolean mFlag;

    /**
     * Only the five text views are passed in; the bindable inputs start empty.
     */
    protected AvcLayoutMediaStaticsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView primaryText, AppCompatTextView secondaryText,
            AppCompatTextView tertiaryText, AppCompatTextView quaternaryText,
            AppCompatTextView quinaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
    }

    /**
     * Abstract: the subclass decides how the value is stored and applied to the views.
     */
    public abstract void setVideoStats(@Nullable VideoStats videoStats);

    @Nullable
    public VideoStats getVideoStats() {
        return mVideoStats;
    }

    public abstract void setNumber(@Nullable Integer number);

    @Nullable
    public Integer getNumber() {
        return mNumber;
    }

    public abstract void setFlag(@Nullable Boolean flag);

    /**
     * Returns the boxed Boolean as stored, so callers must handle null rather than unbox it
     * directly.
     */
    @Nullable
    public Boolean getFlag() {
        return mFlag;
    }

    @NonNull
    public static AvcLayoutMediaStaticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AvcLayoutMediaStaticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AvcLayoutMediaStaticsBinding>inflateInternal(inflater, R.layout.avc_layout_media_statics, root, attachToRoot, component);
    }

    @NonNull
    public static AvcLayoutMediaStaticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AvcLayoutMediaStaticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent to supply layout parameters.
        return ViewDataBinding.<AvcLayoutMediaStaticsBinding>inflateInternal(inflater, R.layout.avc_layout_media_statics, null, false, component);
    }

    public static AvcLayoutMediaStaticsBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AvcLayoutMediaStaticsBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects which binding class data binding builds, and the result is cast to
        // this base type.
        return (AvcLayoutMediaStaticsBinding)bind(component, view, R.layout.avc_layout_media_statics);
    }
}
