/*
 * Builds the concrete binding for avc_fragment_developer. On construction it walks the inflated
 * tree once, collecting each view that has an id into an array at the slot given by sViewsWithIds.
 * It then hands those slots to the parent constructor to fill its fields. The layout has no
 * variables or observed fields, so the rebind cycle only moves a dirty flag: invalidateAll sets
 * it, requestRebind schedules executeBindings, and executeBindings clears it. hasPendingBindings
 * reports whether that clear has happened yet.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public class AvcFragmentDeveloperBindingImpl extends AvcFragmentDeveloperBinding {

  /**
   * No layouts are included, so mapBindings has no include slots to fill.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so ids
    // start at 1, and the array length must be the highest slot plus one: 16 + 1 = 17.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionBar, 1);
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.showLog, 3);
    sViewsWithIds.put(R.id.connRtm, 4);
    sViewsWithIds.put(R.id.notUseMeta, 5);
    sViewsWithIds.put(R.id.notUseDataChannel, 6);
    // The resource id is we_work while the field is weWork; the slot number, not the name, links
    // the two.
    sViewsWithIds.put(R.id.we_work, 7);
    sViewsWithIds.put(R.id.roomSecure, 8);
    sViewsWithIds.put(R.id.lastMileTest, 9);
    sViewsWithIds.put(R.id.showMediaDetail, 10);
    sViewsWithIds.put(R.id.videoRate, 11);
    sViewsWithIds.put(R.id.qualityReport, 12);
    sViewsWithIds.put(R.id.mediaBackground, 13);
    sViewsWithIds.put(R.id.wifiAP, 14);
    sViewsWithIds.put(R.id.networkEvaluation, 15);
    sViewsWithIds.put(R.id.testCrash, 16);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public AvcFragmentDeveloperBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings sizes the array at 17 and leaves null in any slot whose view it does not find.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private AvcFragmentDeveloperBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are matched by position to the parent's parameter list. For example, slot 4
    // (R.id.connRtm) is passed second and becomes connRtm, and slot 2 (R.id.scrollView) is passed
    // tenth and becomes scrollView. Zero is passed as the local field count because nothing is
    // observed.
    super(bindingComponent, root, 0
        , (io.agora.avc.widget.CustomActionBar) bindings[1]
        , (io.agora.avc.widget.SettingsItemView) bindings[4]
        , (io.agora.avc.widget.SettingsItemView) bindings[9]
        , (io.agora.avc.widget.SettingsItemView) bindings[13]
        , (io.agora.avc.widget.SettingsItemView) bindings[15]
        , (io.agora.avc.widget.SettingsItemView) bindings[6]
        , (io.agora.avc.widget.SettingsItemView) bindings[5]
        , (io.agora.avc.widget.SettingsItemView) bindings[12]
        , (io.agora.avc.widget.SettingsItemView) bindings[8]
        , (android.widget.ScrollView) bindings[2]
        , (io.agora.avc.widget.SettingsItemView) bindings[3]
        , (io.agora.avc.widget.SettingsItemView) bindings[10]
        , (io.agora.avc.widget.SettingsItemView) bindings[16]
        , (io.agora.avc.widget.SettingsItemView) bindings[11]
        , (io.agora.avc.widget.SettingsItemView) bindings[7]
        , (io.agora.avc.widget.SettingsItemView) bindings[14]
        );
    // Slot 0 holds the layout root, kept here in a private field. Its tag is cleared after
    // mapping, and setRootTag then marks the root with this binding.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, so the dirty flag is set only after every field is assigned. This replaces the
    // field's all-ones starting value with 1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, and it means everything is stale. The lock guards the flag against a
        // rebind running on another thread.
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

  /**
   * The layout has no variables, so nothing is stored and every id is reported as set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
