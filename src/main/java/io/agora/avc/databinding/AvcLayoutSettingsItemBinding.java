/*
 * Provides the abstract data-binding base for a settings item row. It holds five public view
 * fields: an action container, an action button, a switch and two text views. The inflate and bind
 * overloads pass the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the
 * data binding library returns a concrete subclass for that layout. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import io.agora.avc.R;
import io.agora.avc.widget.LoadingStatusTextButton;

public abstract class AvcLayoutSettingsItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout actionContainer;

    @NonNull
    public final LoadingStatusTextButton btAction;
    /**
     * The subclass maps this from the id btSwitch, not from a switchButton id.
     */
    @NonNull
    public final SwitchMaterial switchButton;

    @NonNull
    public final AppCompatTextView itemFirstText;

    @NonNull
    public final AppCompatTextView itemSecondaryText;

    /**
     * _localFieldCount is the number of observable fields the binding tracks. The subclass shown
     * passes 0.
     */
    protected AvcLayoutSettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout actionContainer, LoadingStatusTextButton btAction, SwitchMaterial switchButton, AppCompatTextView itemFirstText, AppCompatTextView itemSecondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.btAction = btAction;
        this.switchButton = switchButton;
        this.itemFirstText = itemFirstText;
        this.itemSecondaryText = itemSecondaryText;
    }

    @NonNull
    public static AvcLayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AvcLayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library chooses the concrete binding class for avc_layout_settings_item, and the
        // type parameter casts the result to this class.
        return ViewDataBinding.<AvcLayoutSettingsItemBinding>inflateInternal(inflater, R.layout.avc_layout_settings_item, root, attachToRoot, component);
    }

    @NonNull
    public static AvcLayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AvcLayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root gets no layout params from a parent.
        return ViewDataBinding.<AvcLayoutSettingsItemBinding>inflateInternal(inflater, R.layout.avc_layout_settings_item, null, false, component);
    }

    public static AvcLayoutSettingsItemBinding bind(@NonNull View view) {
        // Same as the two-argument form, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AvcLayoutSettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The static bind in ViewDataBinding returns a general ViewDataBinding, so the cast
        // narrows it to this class.
        return (AvcLayoutSettingsItemBinding) bind(component, view, R.layout.avc_layout_settings_item);
    }
}
