package io.agora.avc.utils

import android.app.Application
import android.os.Build
import io.agora.avc.BuildInfo
import java.io.File

object ProcessUtils {

    /**
     * The name of the process this code runs in, e.g. "io.agora.avc" or "io.agora.avc:push".
     */
    fun getProcessName(): String {
        // Application.getProcessName exists only from API 28; a null or empty result falls through
        // to reading /proc.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()?.let { if (it.isNotEmpty()) return it }
        }
        return try {
            // The cmdline file ends in NUL padding, so NULs and whitespace are stripped from both
            // ends; any read failure gives an empty name.
            File("/proc/self/cmdline").readText().trim { it <= ' ' || it == '\u0000' }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The main process carries the package name alone; other processes add ":name".
     */
    fun isMainProcess(): Boolean = getProcessName() == BuildInfo.LIBRARY_PACKAGE_NAME
}
