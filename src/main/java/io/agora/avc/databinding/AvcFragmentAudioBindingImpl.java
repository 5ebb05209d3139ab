/*
 * Resolves the root and the ten id-tagged views of the audio fragment layout in one pass, and
 * hands them to AvcFragmentAudioBinding in the order its constructor takes them. Slot 0 is passed
 * to the parent as a ConstraintLayout argument instead of being kept in a private field here. The
 * dirty flag follows the same cycle as the other bindings: it is set on invalidation, reported by
 * hasPendingBindings and cleared by executeBindings. No view is ever updated, because the layout
 * declares no variables.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public class AvcFragmentAudioBindingImpl extends AvcFragmentAudioBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The ten ids take slots 1 to 10 in the order listed. Reordering them puts the wrong view behind
   * a cast below, which either throws ClassCastException or binds the wrong view without any
   * error.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the ids take slots 1 to 10, so mapBindings receives 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backView, 1);
    sViewsWithIds.put(R.id.loadingButton, 2);
    sViewsWithIds.put(R.id.frameLayout, 3);
    sViewsWithIds.put(R.id.imageView, 4);
    sViewsWithIds.put(R.id.progressBar, 5);
    sViewsWithIds.put(R.id.ivSignal, 6);
    sViewsWithIds.put(R.id.togglesLayout, 7);
    sViewsWithIds.put(R.id.subtitleText, 8);
    sViewsWithIds.put(R.id.topGroupRoleName, 9);
    sViewsWithIds.put(R.id.titleText, 10);
  }

  public AvcFragmentAudioBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A view that the walk does not find leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private AvcFragmentAudioBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the root itself, passed as the third argument, and the other slots line up
    // with the parent's parameters; for example, slot 6 holds R.id.ivSignal and is cast to
    // AvcSignalQualityImageView.
    super(bindingComponent, root, 0
        , (io.agora.widget.BackImageView) bindings[1]
        , (io.agora.avc.widget.LoadingImageButton) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.ProgressBar) bindings[5]
        , (io.agora.avc.widget.AvcSignalQualityImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (com.google.android.material.textview.MaterialTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    // Removes the tag from constraintLayout now that the tree has been mapped.
    this.constraintLayout.setTag(null);
    // Records this binding on the root view, so a later bind call for that view can reuse it.
    setRootTag(root);
    // Starts the first rebind cycle by marking the binding dirty.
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
    // Accepts any variable id without storing it and returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, so no observed change can schedule a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is written to the views here; the pass only marks the binding clean.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
