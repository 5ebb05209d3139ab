/*
 * Concrete binding for the bug-report layout: it finds the root and 21 id-bearing views in one
 * pass over the tree and hands them to the parent constructor. The static sViewsWithIds table maps
 * each view id to a slot in the bindings array; slot 0 holds the root. The binding stores no
 * variables and observes no fields, so its dirty flag only marks that a rebind was requested, and
 * executeBindings writes nothing to the views.
 */
package io.agora.avc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.agora.avc.R;

public class AvcFragmentBugReportBindingImpl extends AvcFragmentBugReportBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With a null include table, mapBindings resolves only the root and the ids listed in
    // sViewsWithIds.
    sIncludes = null;
    // Slot numbers must match the indices the private constructor reads: R.id.btnCreate maps to
    // 21, and bindings[21] becomes btnCreate. A new view needs an unused slot and a larger array
    // size in mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivControl, 1);
    sViewsWithIds.put(R.id.ivLine, 2);
    sViewsWithIds.put(R.id.scrollView, 3);
    sViewsWithIds.put(R.id.userName, 4);
    sViewsWithIds.put(R.id.userId, 5);
    sViewsWithIds.put(R.id.tvRecordTips, 6);
    sViewsWithIds.put(R.id.btnRecord, 7);
    sViewsWithIds.put(R.id.audioTitle, 8);
    sViewsWithIds.put(R.id.audioChips, 9);
    sViewsWithIds.put(R.id.videoTitle, 10);
    sViewsWithIds.put(R.id.videoChips, 11);
    sViewsWithIds.put(R.id.tvIssueDescribeTitle, 12);
    sViewsWithIds.put(R.id.inputComment, 13);
    sViewsWithIds.put(R.id.etComment, 14);
    sViewsWithIds.put(R.id.tvPeerWithProblem, 15);
    // Snake-case ids reach camel-case fields through their slot: user_name_list is slot 16, and
    // bindings[16] becomes userNameList.
    sViewsWithIds.put(R.id.user_name_list, 16);
    sViewsWithIds.put(R.id.opposite_user, 17);
    sViewsWithIds.put(R.id.attachmentTitle, 18);
    sViewsWithIds.put(R.id.recyclerView, 19);
    sViewsWithIds.put(R.id.btnDeclined, 20);
    sViewsWithIds.put(R.id.btnCreate, 21);
  }

  public AvcFragmentBugReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 22 is the root in slot 0 plus slots 1 through 21, the highest index read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private AvcFragmentBugReportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast takes a slot from the array, in the parent's parameter order, not in slot order; 0
    // local fields are declared because nothing is observed.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (io.agora.avc.widget.BugReportChipGroup) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (com.google.android.material.button.MaterialButton) bindings[21]
        , (com.google.android.material.button.MaterialButton) bindings[20]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textfield.TextInputEditText) bindings[14]
        , (com.google.android.material.textfield.TextInputLayout) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.view.View) bindings[2]
        , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[16]
        , (io.agora.avc.widget.BugReportChipGroup) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    // Clears the root's plain tag before setRootTag records this binding on the root, so the
    // binding can later be found from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first rebind; that rebind only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written under this object's lock here, in hasPendingBindings and in
    // executeBindings.
    synchronized(this) {
      // Bit 0 is the only flag in use, and 1 means a rebind is pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending, including the all-ones starting value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored: the value is ignored, and true is returned for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, since the local field count is 0, so no change ever asks for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag under the lock, so hasPendingBindings returns false until invalidateAll
    // runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
