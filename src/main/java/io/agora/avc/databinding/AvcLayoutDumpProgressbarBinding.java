/*
 * Exposes the round progress bar and the number text of the avc_layout_dump_progressbar layout as
 * public fields of an abstract data binding, leaving the binding work to its subclass. A caller
 * gets an instance by inflating the layout, optionally into a parent, or by binding a view tree
 * already inflated from that layout. The short overloads fill in DataBindingUtil's default
 * component and delegate, so the inflate and bindView routes share one resource id.
 */
package io.agora.avc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;
import io.agora.avc.widget.RoundProgressBar;

public abstract class AvcLayoutDumpProgressbarBinding extends ViewDataBinding {
    @NonNull
    public final RoundProgressBar progressBar;
    @NonNull
    public final AppCompatTextView tvNumber;

    /**
     * Both view fields are final and are set once here, from views the subclass has mapped.
     */
    protected AvcLayoutDumpProgressbarBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RoundProgressBar progressBar, AppCompatTextView tvNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.tvNumber = tvNumber;
    }

    @NonNull
    public static AvcLayoutDumpProgressbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AvcLayoutDumpProgressbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AvcLayoutDumpProgressbarBinding>inflateInternal(inflater, R.layout.avc_layout_dump_progressbar, root, attachToRoot, component);
    }

    @NonNull
    public static AvcLayoutDumpProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AvcLayoutDumpProgressbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root is detached and has no parent layout parameters
        // until a caller adds it somewhere.
        return ViewDataBinding.<AvcLayoutDumpProgressbarBinding>inflateInternal(inflater, R.layout.avc_layout_dump_progressbar, null, false, component);
    }

    public static AvcLayoutDumpProgressbarBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AvcLayoutDumpProgressbarBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects which binding class data binding builds for the view, and the
        // result is cast to this base type.
        return (AvcLayoutDumpProgressbarBinding)bind(component, view, R.layout.avc_layout_dump_progressbar);
    }
}
