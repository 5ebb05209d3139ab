/*
 * Fills the meeting item binding by finding each view that has an id in an inflated layout and
 * handing it to the abstract binding's fields. The static table gives every such view a slot
 * number in the array that mapBindings returns, with slot 0 as the root. The private constructor
 * casts each slot to its field type. A single dirty flag tracks pending work: invalidateAll sets
 * it and asks for a rebind, and executeBindings only clears it, since no variable or observable
 * field is bound.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public class AvcItemMeetingBindingImpl extends AvcItemMeetingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 1, and executeBindings
   * resets it to 0.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Values are slot numbers, not view ids; for example audioIcon has slot 5, so bindings[5]
    // becomes the audioIcon field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.watermark, 2);
    sViewsWithIds.put(R.id.streamDefaultBg, 3);
    sViewsWithIds.put(R.id.ivStreamDefaultBg, 4);
    sViewsWithIds.put(R.id.audioIcon, 5);
    sViewsWithIds.put(R.id.ivScreenShare, 6);
    sViewsWithIds.put(R.id.signalIcon, 7);
    sViewsWithIds.put(R.id.tvName, 8);
    sViewsWithIds.put(R.id.mediaStatics, 9);
  }

  public AvcItemMeetingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 10 is the array size: the root in slot 0 plus the nine ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private AvcItemMeetingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (io.agora.avc.widget.SpeakingImageView2) bindings[5]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
        , (io.agora.avc.widget.MediaStaticsView) bindings[9]
        , (io.agora.avc.widget.AvcSignalQualityImageView) bindings[7]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (io.agora.avc.widget.Watermark) bindings[2]
        );
    // Clears the root's tag, which mapBindings has already read; setRootTag then records this
    // binding on the root view.
    this.rootCard.setTag(null);
    setRootTag(root);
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
        // Any nonzero value, including the 1 set by invalidateAll, counts as pending until
        // executeBindings runs.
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
  }
}
