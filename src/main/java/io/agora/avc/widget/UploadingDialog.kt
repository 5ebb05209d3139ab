/*
 * Shows an upload-progress dialog whose single view is inflated once, lazily, and then restyled in
 * place for each upload status. Callers create it through the Builder or the companion build
 * block. They call show(status) to open the alert dialog if it is closed and apply the status, and
 * later changeStatus calls update the same views. The action button reads the current status
 * field: in ERROR it calls the retry listener; otherwise it calls the cancel listener and closes,
 * unless the status is STARTING and checkAgain is set, in which case it first asks for
 * confirmation. dismiss closes both the confirmation and the main dialog.
 */
package io.agora.avc.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.agora.avc.R
import io.agora.avc.databinding.AvcDialogUploadingBinding
import io.agora.avc.utils.DensityUtils
import io.agora.avc.utils.ThemeUtils

class UploadingDialog(
    private val context: Context,
    @UploadingStatus
    private var status: Int,
    private var checkAgain: Boolean,
    private var content: CharSequence? = null,
    private val cancelClickListener: OnCancelClickListener?,
    private val retryClickListener: OnRetryClickListener?
) {
    /**
     * Created in show only when not already showing; isShowing reads it, so a null dialog counts
     * as not showing.
     */
    private var dialog: AlertDialog? = null
    /**
     * Holds the latest confirmation so that COMPLETED, ERROR and dismiss can close it; each
     * showCloseConfirmDialog call replaces the reference.
     */
    private var cancelConfirmDialog: AlertDialog? = null

    /**
     * Built on first access and reused by every later dialog, so the click listeners are attached
     * once; the root is inflated without a parent.
     */
    private val binding: AvcDialogUploadingBinding by lazy {
        DataBindingUtil.inflate<AvcDialogUploadingBinding>(
            LayoutInflater.from(context), R.layout.avc_dialog_uploading, null, false
        ).apply {
            ivClose.setOnClickListener {
                dismiss()
            }
            button.setOnClickListener {
                // Qualified because the binding also has a view named status; this reads the
                // stored upload status, which changeStatus keeps current.
                if (this@UploadingDialog.status == UploadingStatus.ERROR) {
                    retryClickListener?.onRetryClick()
                } else {
                    // While an upload is starting and checkAgain is set, the confirmation opens
                    // instead, and the return skips the cancel listener and dismiss, so nothing is
                    // cancelled until the user confirms.
                    if (this@UploadingDialog.status == UploadingStatus.STARTING && checkAgain) {
                        showCloseConfirmDialog()
                        return@setOnClickListener
                    }
                    cancelClickListener?.onCancelClick()
                    dismiss()
                }
            }
        }
    }

    /**
     * The confirmation cannot be cancelled by back or outside taps; its negative button only
     * closes it, and its positive button runs the cancel listener and then dismiss.
     */
    private fun showCloseConfirmDialog() {
        cancelConfirmDialog = MaterialAlertDialogBuilder(context, R.style.avc_CustomMaterialAlertDialog)
            .setCancelable(false)
            .setMessage(context.getString(R.string.avc_notice_bug_report_cancel_upload_message))
            .setNegativeButton(
                R.string.avc_notice_bug_report_cancel_upload_cancel
            ) { dialog, _ ->
            }.setPositiveButton(
                R.string.avc_notice_bug_report_cancel_upload_confirm
            ) { dialog, _ ->
                cancelClickListener?.onCancelClick()
                // dismiss also closes this confirmation through dismissCancelConfirmDialog before
                // closing the main dialog.
                dismiss()
            }.show()
    }

    private fun dismissCancelConfirmDialog() {
        cancelConfirmDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Copies the Builder's fields; because Builder.context is lateinit, build throws if context
     * was never assigned.
     */
    private constructor(builder: Builder) : this(
        builder.context,
        builder.status,
        builder.checkAgain,
        builder.content,
        builder.cancelClickListener,
        builder.retryClickListener
    )

    /**
     * Resolved from the binding root's theme on every read, so reading it inflates the binding if
     * it has not been inflated yet; with resolveRefs true, data holds the final color int.
     */
    private val primaryColor: Int
        @ColorInt
        get() {
            val typedValue = TypedValue()
            val context = binding.root.context
            val theme = context.theme
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            return typedValue.data
        }

    /**
     * A null content keeps the previous text, so this call cannot clear content once it has been
     * set.
     */
    fun show(@UploadingStatus status: Int, content: CharSequence? = null) {
        content?.let {
            this.content = it
        }
        if (!isShowing) {
            val insetStart = context.resources.getDimension(R.dimen.avc_inset_start).toInt()
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
            // The same avc_inset_start value is used as the inset on all four sides.
            dialog = MaterialAlertDialogBuilder(context, R.style.avc_UploadStatusAlertDialog)
                .setView(binding.root)
                .setBackgroundInsetStart(insetStart)
                .setBackgroundInsetEnd(insetStart)
                .setBackgroundInsetTop(insetStart)
                .setBackgroundInsetBottom(insetStart)
                .setCancelable(false)
                .create()
            dialog?.show()
        }
        // Runs whether or not the dialog was just created, so calling show on an open dialog just
        // updates its status.
        changeStatus(status)
    }

    @SuppressLint("SetTextI18n")
    fun changeStatus(@UploadingStatus status: Int) {
        // Stored before the branches so that the button click handler sees the latest status.
        this.status = status
        // STARTING and COMPLETED hide the button when no cancel listener exists; ERROR always
        // shows it because it becomes a retry button.
        val hasCancelListener = cancelClickListener != null
        when (status) {
            // IDLE, and STOPPED, which matches no branch, leave the views as they were; only the
            // stored status and the content section change.
            UploadingStatus.IDLE -> {

            }

            UploadingStatus.STARTING -> {
                binding.progressBar.setIndicatorColor(
                    ThemeUtils.getThemeAttr(
                        context,
                        R.attr.colorPrimary
                    )
                )
                binding.icon.setImageResource(R.drawable.avc_ic_upload_status_upload)
                binding.icon.imageTintList = ColorStateList.valueOf(primaryColor)
                binding.status.text = context.getString(R.string.avc_dump_uploading)
                binding.progressBar.visibility = View.GONE
                binding.progressBar.isIndeterminate = true
                binding.progressBar.visibility = View.VISIBLE
                binding.ivClose.visibility = View.GONE
                // Resets width, colors, corner radius and minWidth, which the ERROR branch
                // changes, so going from ERROR back to STARTING on retry restores the transparent
                // 128dp quit button.
                binding.button.apply {
                    val layoutParams = this.layoutParams
                    layoutParams.width = DensityUtils.dpToPx(128f)
                    this.layoutParams = layoutParams
                    this.text = this.context.getString(R.string.avc_quit_button)
                    this.setBackgroundColor(
                        ContextCompat.getColor(this.context, R.color.avc_transparent)
                    )
                    this.setTextColor(
                        ThemeUtils.getThemeAttr(this.context, R.attr.avc_chipTextColor2)
                    )
                    this.cornerRadius = DensityUtils.dpToPx(8f)
                    this.minWidth = DensityUtils.dpToPx(128f)
                    this.visibility = if (hasCancelListener) View.VISIBLE else View.GONE
                }
            }

            // Once the upload finishes, a pending cancel confirmation no longer applies and is
            // closed; the OK button then runs the cancel listener and dismisses, because the
            // status is neither ERROR nor STARTING.
            UploadingStatus.COMPLETED -> {
                dismissCancelConfirmDialog()
                binding.icon.setImageResource(R.drawable.avc_ic_upload_status_success)
                binding.icon.imageTintList = ColorStateList.valueOf(primaryColor)
                binding.status.text = context.getString(R.string.avc_dump_uploaded)
                binding.progressBar.isIndeterminate = false
                binding.ivClose.visibility = View.GONE
                // Switches the bar to determinate mode and fills it; the indicator keeps the color
                // it already had.
                binding.progressBar.progress = 100
                binding.button.apply {
                    this.visibility = if (hasCancelListener) View.VISIBLE else View.GONE
                    this.setBackgroundColor(
                        ContextCompat.getColor(this.context, R.color.avc_transparent)
                    )
                    this.text = this.context.getString(R.string.avc_ok_button)
                }
            }

            // Shows the failure with a red full bar on a transparent track, a red fail icon and a
            // retry button.
            UploadingStatus.ERROR -> {
                dismissCancelConfirmDialog()
                binding.progressBar.setIndicatorColor(
                    *intArrayOf(ContextCompat.getColor(context, R.color.avc_red_400_3))
                )
                binding.progressBar.setTrackColor(
                    ContextCompat.getColor(context, android.R.color.transparent)
                )
                binding.progressBar.isIndeterminate = false
                // Shown only in ERROR, so the user can leave without retrying; the close icon just
                // dismisses and calls neither listener.
                binding.ivClose.visibility = View.VISIBLE
                binding.progressBar.progress = 100
                binding.icon.setImageResource(R.drawable.avc_ic_upload_status_fail)
                binding.icon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.avc_red_400_3)
                )
                binding.status.text = context.getString(R.string.avc_dump_uploaded_failed)
                binding.button.apply {
                    this.text = this.context.getString(R.string.avc_audio_mos_button_retry)
                    this.setBackgroundColor(
                        ThemeUtils.getThemeAttr(this.context, R.attr.colorError)
                    )
                    this.minWidth = DensityUtils.dpToPx(92f)
                    this.setTextColor(
                        ContextCompat.getColor(this.context, R.color.avc_white)
                    )
                    this.cornerRadius = DensityUtils.dpToPx(4f)
                    this.visibility = View.VISIBLE
                }
            }
        }
        // Applied after every branch, IDLE included, so the content section appears only while
        // some content has been stored.
        binding.content.visibility = if (this.content != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        this.content?.let {
            binding.content.text = this.content
        }
        binding.content.text = this.content
    }

    val isShowing: Boolean
        get() = dialog?.isShowing ?: false

    /**
     * The dialog field is not cleared, but isShowing turns false, so the next show builds a fresh
     * dialog around the same view.
     */
    fun dismiss() {
        dismissCancelConfirmDialog()
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * The defaults are IDLE, checkAgain false, and no content or listeners; the status given here
     * is only the starting field value, since show takes its own status.
     */
    class Builder {
        lateinit var context: Context
        @UploadingStatus
        var status: Int = UploadingStatus.IDLE
        var checkAgain: Boolean = false
        var content: CharSequence? = null
        var cancelClickListener: OnCancelClickListener? = null
        var retryClickListener: OnRetryClickListener? = null

        fun build(): UploadingDialog {
            return UploadingDialog(this)
        }
    }

    interface OnCancelClickListener {
        fun onCancelClick()
    }

    interface OnRetryClickListener {
        fun onRetryClick()
    }

    companion object {
        const val TAG = "UploadingDialog"

        /**
         * For example, build { context = ctx; checkAgain = true } gives a dialog that asks before
         * cancelling while an upload is starting.
         */
        fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
