/*
 * Shows a Material alert dialog that collects audio and video star ratings, optional remarks and
 * checked issue chips, and writes them into a ConversationQuality supplied by the caller.
 * setConversationQuality must be called before show, because the title choice and submit both read
 * that lateinit field. show sets the title, wires the view listeners, builds the dialog and
 * records when it appears. submit fills the object, including the milliseconds since showing,
 * passes it to the submit listener and then dismisses. One lazily inflated view is reused across
 * every show.
 */
package io.agora.avc.widget

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.agora.avc.R
import io.agora.avc.bo.ConversationQuality
import io.agora.avc.databinding.AvcDialogQualityReportBinding
import io.agora.avc.utils.KeyboardUtils

class QualityReportDialog(val context: Context) {

    /**
     * Inflated once with no parent, so the same view, along with any text, switches and chips left
     * in it, is reused each time show is called.
     */
    private val dataBinding: AvcDialogQualityReportBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.avc_dialog_quality_report, null, false
        )
    }
    /**
     * Stays null until show builds it, so submit and dismiss do nothing to a dialog before then.
     */
    private var dialog: AlertDialog? = null

    /**
     * Reading this before setConversationQuality throws UninitializedPropertyAccessException,
     * which happens in initialize and in submit.
     */
    private lateinit var conversationQuality: ConversationQuality
    /**
     * Set when the dialog actually appears, and subtracted in submit to give delta.
     */
    private var startTime = 0L

    private var dismissListener: DialogInterface.OnDismissListener? = null
    private var submitClickListener: OnSubmitClickListener? = null
    private var onShowListener: DialogInterface.OnShowListener? = null

    fun interface OnSubmitClickListener {
        fun onSubmitClick(conversationQuality: ConversationQuality)
    }

    private fun create(): MaterialAlertDialogBuilder {
        val inset = context.resources.getDimension(R.dimen.avc_inset_start).toInt()
        (dataBinding.root.parent as? ViewGroup)?.removeView(dataBinding.root)
        return MaterialAlertDialogBuilder(
            context,
            R.style.avc_CustomMaterialAlertDialog
        ).setView((dataBinding.getRoot())).setBackgroundInsetStart(inset)
            .setBackgroundInsetEnd(inset).setBackgroundInsetTop(inset)
            .setBackgroundInsetBottom(inset).setCancelable(false).setOnDismissListener { dialog: DialogInterface? ->
                if (dismissListener != null) {
                    dismissListener!!.onDismiss(dialog)
                }
            }
    }

    private fun initListener() {
        // Each comment box is visible only while its switch is on, and submit also drops that text
        // when the switch is off.
        dataBinding.audioSwitch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                dataBinding.audioCommentLayout.visibility = View.VISIBLE
            } else {
                dataBinding.audioCommentLayout.visibility = View.GONE
            }
        }

        dataBinding.videoSwitch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                dataBinding.videoCommentLayout.visibility = View.VISIBLE
            } else {
                dataBinding.videoCommentLayout.visibility = View.GONE
            }
        }

        dataBinding.audioRating.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { bar: RatingBar, rating: Float, _: Boolean ->
                if (rating < 1) {
                    bar.rating = 1f
                    return@OnRatingBarChangeListener
                }
                // The rating is truncated, so 3.5 becomes 3 and shows the average text.
                when (rating.toInt()) {
                    1 -> dataBinding.audioQualityText.setText(R.string.avc_quality_bad)
                    2 -> dataBinding.audioQualityText.setText(R.string.avc_quality_below_average)
                    3 -> dataBinding.audioQualityText.setText(R.string.avc_quality_average)
                    4 -> dataBinding.audioQualityText.setText(R.string.avc_quality_good)
                    5 -> dataBinding.audioQualityText.setText(R.string.avc_quality_excellent)
                    else -> dataBinding.audioQualityText.text = ""
                }
            }

        dataBinding.videoRating.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { bar: RatingBar, rating: Float, _: Boolean ->
                if (rating < 1) {
                    bar.rating = 1f
                    return@OnRatingBarChangeListener
                }
                when (rating.toInt()) {
                    1 -> dataBinding.videoQualityText.setText(R.string.avc_quality_bad)
                    2 -> dataBinding.videoQualityText.setText(R.string.avc_quality_below_average)
                    3 -> dataBinding.videoQualityText.setText(R.string.avc_quality_average)
                    4 -> dataBinding.videoQualityText.setText(R.string.avc_quality_good)
                    5 -> dataBinding.videoQualityText.setText(R.string.avc_quality_excellent)
                    else -> dataBinding.videoQualityText.text = ""
                }
            }

        dataBinding.closeIcon.setOnClickListener {
            // Hides the keyboard before closing, since one of the comment fields may still have
            // focus.
            KeyboardUtils.hideKeyboard(dataBinding.root)
            dismiss()
        }

        dataBinding.submitButton.setOnClickListener { v: View? -> submit() }
    }

    private fun submit() {
        // Text typed into the box is discarded when the switch is off.
        val audioRemark = if (dataBinding.audioSwitch.isChecked) {
            if (dataBinding.audioComment.getText() != null) dataBinding.audioComment.getText()
                .toString() else ""
        } else {
            ""
        }

        val videoRemark = if (dataBinding.videoSwitch.isChecked) {
            if (dataBinding.videoComment.getText() != null) dataBinding.videoComment.getText()
                .toString() else ""
        } else {
            ""
        }

        // The array is sized by the number of checked chips, and the labels follow checkedChipIds
        // order. For example, with chip1_2 and chip1_5 checked the result is [2, 5]. A checked id
        // that isn't listed does not advance i, so it leaves a trailing 0.
        val audioLabel = IntArray(dataBinding.audioChipGroup.checkedChipIds.size)
        var i = 0
        for (chipId in dataBinding.audioChipGroup.checkedChipIds) {
            when (chipId) {
                R.id.chip1_1 -> audioLabel[i++] = 1
                R.id.chip1_2 -> audioLabel[i++] = 2
                R.id.chip1_3 -> audioLabel[i++] = 3
                R.id.chip1_4 -> audioLabel[i++] = 4
                R.id.chip1_5 -> audioLabel[i++] = 5
                else -> {}
            }
        }

        val videoLabel = IntArray(dataBinding.videoChipGroup.checkedChipIds.size)
        i = 0
        // Only four video chip ids map to labels, compared with five for audio.
        for (chipId in dataBinding.videoChipGroup.checkedChipIds) {
            when (chipId) {
                R.id.chip2_1 -> videoLabel[i++] = 1
                R.id.chip2_2 -> videoLabel[i++] = 2
                R.id.chip2_3 -> videoLabel[i++] = 3
                R.id.chip2_4 -> videoLabel[i++] = 4
                else -> {}
            }
        }

        // The bar's raw float rating is stored as it is, not truncated as the label text is.
        conversationQuality.audioRating = dataBinding.audioRating.rating
        conversationQuality.audioRemark = audioRemark
        conversationQuality.videoRating = dataBinding.videoRating.rating
        conversationQuality.videoRemark = videoRemark
        conversationQuality.audioLabel = audioLabel
        conversationQuality.videoLabel = videoLabel

        // For example, shown at 10000 ms and submitted at 25000 ms gives a delta of 15000.
        conversationQuality.delta = System.currentTimeMillis() - startTime

        if (submitClickListener != null) {
            // The listener runs while the dialog is still open, and the dismiss listener fires
            // only after the dismiss below.
            submitClickListener!!.onSubmitClick(conversationQuality)
        }
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    private fun initialize() {
        // Manual requests get the feedback title, and all others get the report title.
        if (conversationQuality.manual) {
            dataBinding.title.setText(R.string.avc_quality_feedback_title)
        } else {
            dataBinding.title.setText(R.string.avc_quality_report_title)
        }
    }

    /**
     * Each call builds a new AlertDialog, sets the view listeners again and overwrites the
     * previous dialog reference.
     */
    fun show() {
        initialize()
        initListener()

        val builder = this.create()
        dialog = builder.create()
        // The start time is taken when the window is shown, not when the dialog is built.
        dialog!!.setOnShowListener { dialog: DialogInterface ->
            startTime = System.currentTimeMillis()
            if (onShowListener != null) {
                onShowListener!!.onShow(dialog)
            }
        }
        dialog!!.show()
    }

    fun setOnSubmitClickListener(onSubmitClickListener: OnSubmitClickListener) {
        submitClickListener = onSubmitClickListener
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        this.dismissListener = listener
    }

    fun setOnShowListener(listener: DialogInterface.OnShowListener) {
        this.onShowListener = listener
    }

    fun setConversationQuality(quality: ConversationQuality) {
        this.conversationQuality = quality
    }

    fun dismiss() {
        // Does nothing if show was never called or the dialog is already hidden.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }
}
