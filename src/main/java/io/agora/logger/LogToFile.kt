package io.agora.logger

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileWriter

/**
 * Appends each line to the log file in the "Log" folder of the app's files folder, the folder
 * that log upload zips.
 */
object LogToFile {
    private const val FILE_NAME = "app.log"
    private var baseDir: File? = null
    private var file: File? = null

    /**
     * Uses the external files folder when storage is mounted, else the internal one. A null from
     * getExternalFilesDir also falls back to internal.
     */
    fun init(context: Context, clear: Boolean) {
        // The same folder that FileUtils2.getFileDir gives the log upload.
        val base = (if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) context.getExternalFilesDir(null) else null) ?: context.filesDir
        val dir = File(base, "Log").apply { mkdirs() }
        baseDir = base
        // With clear, the file from the earlier run is deleted; FileWriter creates it again on the
        // next write.
        file = File(dir, FILE_NAME).apply { if (clear) delete() }
    }

    @Synchronized
    fun write(line: String) {
        // Lines written before init are dropped. @Synchronized keeps lines from different threads
        // from interleaving.
        val target = file ?: return
        try {
            FileWriter(target, true).use { it.write(line + "\n") }
        } catch (e: Exception) {
            android.util.Log.e("LogToFile", "write log failed", e)
        }
    }

    fun getRtcVideoDumpPath(): String {
        val dir = File(baseDir, "RtcVideoDump")
        dir.mkdirs()
        return dir.absolutePath
    }
}
