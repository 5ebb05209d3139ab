/*
 * Binds the quality-report dialog. The static table gives each of 31 view ids a slot from 1 to 31,
 * and mapBindings fills a 32-entry array with the root LinearLayout in slot 0. The private
 * constructor casts every slot and passes it to the parent constructor in that constructor's
 * parameter order. No variables or observed fields exist, so the only state is the dirty-flag
 * word. invalidateAll sets it to 1, hasPendingBindings tests it and executeBindings clears it,
 * each under the instance lock.
 */
package io.agora.avc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.agora.avc.R;

public class AvcDialogQualityReportBindingImpl extends AvcDialogQualityReportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the view ids, not the field names, and must agree with the casts below. For
        // example, R.id.btnSubmit is slot 31, cast to MaterialButton and passed as submitButton.
        // R.id.iv_close is slot 2, passed as closeIcon, and R.id.cbAudio is slot 15, passed as
        // audioSwitch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.divideLine, 4);
        sViewsWithIds.put(R.id.audioIcon, 5);
        sViewsWithIds.put(R.id.audioTitle, 6);
        sViewsWithIds.put(R.id.audioRating, 7);
        sViewsWithIds.put(R.id.tvAudioQuality, 8);
        sViewsWithIds.put(R.id.audioChips, 9);
        sViewsWithIds.put(R.id.chip1_1, 10);
        sViewsWithIds.put(R.id.chip1_2, 11);
        sViewsWithIds.put(R.id.chip1_3, 12);
        sViewsWithIds.put(R.id.chip1_4, 13);
        sViewsWithIds.put(R.id.chip1_5, 14);
        sViewsWithIds.put(R.id.cbAudio, 15);
        sViewsWithIds.put(R.id.inputAudioComment, 16);
        sViewsWithIds.put(R.id.etAudioComment, 17);
        sViewsWithIds.put(R.id.divideLine2, 18);
        sViewsWithIds.put(R.id.videoIcon, 19);
        sViewsWithIds.put(R.id.videoTitle, 20);
        sViewsWithIds.put(R.id.videoRating, 21);
        sViewsWithIds.put(R.id.tvVideoQuality, 22);
        sViewsWithIds.put(R.id.videoChips, 23);
        sViewsWithIds.put(R.id.chip2_1, 24);
        sViewsWithIds.put(R.id.chip2_2, 25);
        sViewsWithIds.put(R.id.chip2_3, 26);
        sViewsWithIds.put(R.id.chip2_4, 27);
        sViewsWithIds.put(R.id.cbVideo, 28);
        sViewsWithIds.put(R.id.inputVideoComment, 29);
        sViewsWithIds.put(R.id.etVideoComment, 30);
        sViewsWithIds.put(R.id.btnSubmit, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AvcDialogQualityReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 covers index 0 for the root plus indexes 1 to 31 from the table, the highest index
        // the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private AvcDialogQualityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots appear out of sequence because each argument matches the parent's parameter order.
        // Slot 9 (audioChips) comes first as audioChipGroup, then slots 5, 7 and 6 for the audio
        // icon, rating and title. A wrong index or cast type here shows up as a ClassCastException
        // or as a field wired to the wrong view.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[31]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[15]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[28]
            , (com.google.android.material.chip.Chip) bindings[10]
            , (com.google.android.material.chip.Chip) bindings[11]
            , (com.google.android.material.chip.Chip) bindings[12]
            , (com.google.android.material.chip.Chip) bindings[13]
            , (com.google.android.material.chip.Chip) bindings[14]
            , (com.google.android.material.chip.Chip) bindings[24]
            , (com.google.android.material.chip.Chip) bindings[25]
            , (com.google.android.material.chip.Chip) bindings[26]
            , (com.google.android.material.chip.Chip) bindings[27]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (com.google.android.material.chip.ChipGroup) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared, and setRootTag then records this
        // binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 1 and requests one rebind.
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
        // Every variable id is reported as accepted and the value is dropped; no field stores a
        // variable.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so any change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, a bind pass only zeroes the flags. hasPendingBindings then
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
