package io.agora.avc.utils

import android.content.Intent
import android.os.Build
import androidx.core.content.FileProvider
import io.agora.avc.BuildInfo
import io.agora.avc.MyApplication
import java.io.File
import kotlin.system.exitProcess

object AppUtils {

    fun getAppVersionName(): String = BuildInfo.VERSION_NAME

    fun getAppVersionCode(): Int = BuildInfo.VERSION_CODE

    fun getVersionName(): String = BuildInfo.VERSION_NAME

    fun getVersionCode(): Int = BuildInfo.VERSION_CODE

    /**
     * The version sent in the User-Agent, e.g. "1.0.0".
     */
    fun appVersion(): String = BuildInfo.VERSION_NAME

    fun getPackageName(): String = MyApplication.app.packageName

    /**
     * True while at least one activity of the app is started.
     */
    fun isAppForeground(): Boolean = MyApplication.isInForeground

    /**
     * Hands the downloaded apk to the system installer. From Android 7 the file is shared through
     * the app's FileProvider ("<package>.fileprovider").
     */
    fun installApp(path: String) {
        val context = MyApplication.app
        val file = File(path)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This authority must match the FileProvider declared in the manifest.
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } else {
            android.net.Uri.fromFile(file)
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    /**
     * Starts the launcher activity in a fresh task; with [isKillProcess] the current process ends
     * so the app starts again from its Application.
     */
    fun restartApp(isKillProcess: Boolean) {
        val context = MyApplication.app
        // If there is no launcher activity, nothing is started and the process keeps running even
        // when isKillProcess is set.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // CLEAR_TASK drops the existing activities, so the launcher activity starts alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        if (isKillProcess) {
            // The process ends right after startActivity, so the launch that follows runs in a new
            // process.
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        }
    }
}
