/*
 * Concrete binding for avc_layout_action_bar, built from an array of root views rather than a
 * single root; the first root becomes the base class's root. mapBindings fills ten slots, and only
 * the ViewStub is placed through sViewsWithIds. The constructor casts each slot into its base
 * field, wraps the stub, then marks all bindings invalid. There are no variables, so
 * executeBindings only clears the dirty flag and forwards to the stub's binding once the stub has
 * produced one.
 */
package io.agora.avc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import io.agora.avc.R;

public class AvcLayoutActionBarBindingImpl extends AvcLayoutActionBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the stub at slot 1, which is the index the constructor wraps in a ViewStubProxy.
        sViewsWithIds.put(R.id.stub, 1);
    }

    public AvcLayoutActionBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private AvcLayoutActionBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot indexes do not follow field order: backImage is slot 0, settingsIcon is slot 9 and
        // tvTitle is slot 4. Any change to the layout must keep these casts aligned with
        // mapBindings.
        super(bindingComponent, roots[0], 0
            , (io.agora.widget.BackImageView) bindings[0]
            , (io.agora.avc.widget.SettingsIconView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (io.agora.avc.widget.AvcSignalQualityImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , new ViewStubProxy((android.view.ViewStub) bindings[1])
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.backImage.setTag(null);
        this.settingsIcon.setTag(null);
        this.ivSettingsBackground.setTag(null);
        this.guidelineStart.setTag(null);
        this.signalQuality.setTag(null);
        this.ivSignalBackground.setTag(null);
        this.guidelineEnd.setTag(null);
        // Links the proxy back to this binding, so a binding later inflated from the stub is tied
        // to this one.
        this.stub.setContainingBinding(this);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        // Records this binding on the root views, so a later lookup from any root returns this
        // instance.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // If the stub is not inflated yet, getBinding returns null and nothing is forwarded. Once
        // it is inflated, the stub's pending bindings run together with this one.
        if (stub.getBinding() != null) {
            executeBindingsOn(stub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
