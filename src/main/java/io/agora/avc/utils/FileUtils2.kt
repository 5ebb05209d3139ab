package io.agora.avc.utils

import android.os.Environment
import android.text.TextUtils
import io.agora.avc.MyApplication
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtils2 {
    /**
     * 获取文件存储目录文件
     * @return File
     */
    fun getFileDir(extra: String?): File {
        // Falls back to internal filesDir when external storage is unmounted or
        // getExternalFilesDir returns null. In that case the extra subfolder is ignored.
        val dir: File? =
            (if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                MyApplication.app.getExternalFilesDir(extra)
            } else {
                null
            }) ?: MyApplication.app.filesDir
        return dir!!
    }

    fun getDocumentDir(documentName: String): String? {
        val fileDir: String = getFileDir(null).absolutePath
        if (TextUtils.isEmpty(fileDir)) return null
        // mkdir creates one level only. The path is returned even if creation fails, so callers
        // must not assume it exists.
        val dir = File(fileDir + File.separator + documentName + File.separator)
        if (!dir.exists()) dir.mkdir()
        return dir.absolutePath
    }

    /**
     * Copies the contents of an asset file to a specified file path.
     *
     * @param pathname       The path where the asset file will be copied.
     * @param assetFileName  The name of the asset file to be copied.
     * @return true if the asset file is copied successfully, false otherwise.
     */
    fun copyAssetToFile(pathname: String, assetFileName: String): Boolean {
        val assetManager = MyApplication.app.assets
        var inputStream: InputStream? = null

        // Only IOException is caught and turned into false. Any other exception reaches the
        // caller.
        try {
            val targetFile = File(pathname)

            // An existing target is deleted before copying, so no stale content remains.
            if (DirectoryUtils.exists(targetFile)) {
                DirectoryUtils.deleteFile(targetFile)
            }
            DirectoryUtils.createDirectories(pathname)
            inputStream = assetManager.open(assetFileName)

            return copyStreamToFile(targetFile, inputStream)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }

    /**
     * 拷贝流到文件
     * Copies the contents of an InputStream to a File.
     * @param targetFile  The target file where the stream will be copied to.
     * @param inputStream The InputStream to be copied.
     * @return true if the stream is copied successfully, false otherwise.
     */
    private fun copyStreamToFile(targetFile: File, inputStream: InputStream): Boolean {
        // This method owns inputStream and closes it on every path, whether the copy succeeds or
        // fails.
        var outputStream: BufferedOutputStream? = null
        try {
            outputStream = BufferedOutputStream(FileOutputStream(targetFile))
            val buffer = ByteArray(8192)
            var bytesRead = inputStream.read(buffer, 0, buffer.size)
            while (bytesRead != -1) {
                // Write only bytesRead bytes, because the last read usually fills the buffer
                // partially.
                outputStream.write(buffer, 0, bytesRead)
                bytesRead = inputStream.read(buffer, 0, buffer.size)
            }
            // true is returned only after the stream was read through to -1.
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            closeStreams(inputStream, outputStream)
        }
        return false
    }

    /**
     * 关闭流
     * Closes the InputStream and OutputStream.
     * @param inputStream  The InputStream to be closed.
     * @param outputStream The OutputStream to be closed.
     */
    private fun closeStreams(inputStream: InputStream, outputStream: BufferedOutputStream?) {
        // Each close has its own try, so a failing input close still closes the output. Closing
        // the buffered stream flushes its remaining bytes.
        try {
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        if (outputStream != null) {
            try {
                outputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
