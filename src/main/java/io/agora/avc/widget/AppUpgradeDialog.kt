package io.agora.avc.widget

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.ConfigurationCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.agora.avc.R
import io.agora.avc.bo.AppVersion
import io.agora.avc.databinding.AvcDialogAppUpgradeBinding
import io.agora.logger.Logger

/**
 * Key under which the distribution channel is read; the two values below are the recognised
 * channels.
 */
private val CHANNEL_KEY = "CHANNEL_ID"
private val CHANNEL_GOOGLE = "google"
private val CHANNEL_CHINA = "china"

/**
 * Offers the upgrade that the server's version answer describes. A forced upgrade (the running
 * version is below the minimum) can be neither cancelled nor dismissed, and keeps showing the
 * download progress until the APK is there. On the Google channel the upgrade goes through the
 * store; on the other channels the APK is downloaded in the app.
 */
class AppUpgradeDialog(
    private val context: Context,
    private val appVersion: AppVersion,
    private val listener: OnUpgradeListener?
) {

    interface OnUpgradeListener {
        /**
         * The user chose to upgrade in the app: download the APK.
         */
        fun onUpgrade(appVersion: AppVersion)

        fun onCancel()
    }

    private var dialog: AlertDialog? = null

    val isForce: Boolean
        get() = appVersion.forceUpdate

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    val binding: AvcDialogAppUpgradeBinding by lazy {
        DataBindingUtil.inflate<AvcDialogAppUpgradeBinding>(
            LayoutInflater.from(context), R.layout.avc_dialog_app_upgrade, null, false
        ).apply {
            tvTitle.text = context.getString(R.string.avc_upgrade_title, appVersion.latest?.v ?: "")
            tvContent.text = releaseNote()
            progressBar.visibility = View.GONE
            tvProgress.visibility = View.GONE
            btnCancel.visibility = if (isForce) View.GONE else View.VISIBLE
            btnCancel.setOnClickListener {
                listener?.onCancel()
                dismiss()
            }
            btnConfirm.setOnClickListener { confirm() }
        }
    }

    private fun releaseNote(): String? {
        val locales = ConfigurationCompat.getLocales(context.resources.configuration)
        val chinese = !locales.isEmpty && locales[0].language == "zh"
        return if (chinese) appVersion.releaseNote else appVersion.releaseNoteEN
    }

    private fun getChannel(): String {
        return try {
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString(CHANNEL_KEY) ?: CHANNEL_CHINA
        } catch (e: PackageManager.NameNotFoundException) {
            CHANNEL_CHINA
        }
    }

    private fun confirm() {
        if (getChannel() == CHANNEL_GOOGLE) {
            val storeUrl = appVersion.latest?.gp_url ?: "market://details?id=${context.packageName}"
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
                Logger.e(TAG, "no store to open:$storeUrl", e)
            }
            if (!isForce) {
                dismiss()
            }
            return
        }
        listener?.onUpgrade(appVersion)
        if (isForce) {
            // Stays up until the new version is installed.
            setProgress(0)
        } else {
            dismiss()
        }
    }

    fun show() {
        if (isShowing) {
            return
        }
        dialog = MaterialAlertDialogBuilder(context, R.style.avc_CustomMaterialAlertDialog)
            .setView(binding.root)
            .setCancelable(!isForce)
            .create()
        dialog?.show()
    }

    /**
     * Shows the download progress, 0 to 100; a negative value (a failed download) gives the
     * upgrade button back.
     */
    fun setProgress(progress: Int) {
        val downloading = progress in 0 until 100
        binding.progressBar.visibility = if (downloading) View.VISIBLE else View.GONE
        binding.tvProgress.visibility = if (downloading) View.VISIBLE else View.GONE
        binding.btnConfirm.isEnabled = !downloading
        if (downloading) {
            binding.progressBar.progress = progress
            binding.tvProgress.text = context.getString(R.string.avc_upgrade_progress, progress)
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        private const val TAG = "[UI][AppUpgrade]"
    }
}
