package io.agora.avc.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtils {

    fun interface OnProgressUpdateListener {
        /**
         * @param progress 0..1; -1 when the total size is not known
         */
        fun onProgressUpdate(progress: Double)
    }

    fun isFileExists(path: String?): Boolean = path != null && File(path).exists()

    /**
     * Copies the stream into [file], creating its folders, and closes the stream. A failure
     * throws, so a caller inside an Rx chain reaches onError.
     *
     * @param append false overwrites an existing file
     */
    @Throws(IOException::class)
    fun writeFromStream(
        file: File,
        stream: InputStream,
        append: Boolean,
        listener: OnProgressUpdateListener?
    ): Boolean {
        file.parentFile?.mkdirs()
        // The size is only known for a FileInputStream, as the bytes left from its current
        // position. Any other stream reports -1 progress.
        val total = ((stream as? FileInputStream)?.channel?.let { it.size() - it.position() } ?: 0L).toDouble()
        // use closes the input even when writing fails, and the exception still propagates.
        stream.use { input ->
            FileOutputStream(file, append).use { output ->
                val buffer = ByteArray(8192)
                var written = 0L
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                    written += read
                    // For example, with 3 MB left and 1.5 MB written, progress is 0.5.
                    listener?.onProgressUpdate(if (total > 0) written / total else -1.0)
                }
            }
        }
        // Every failure throws, so the return value is always true.
        return true
    }

    @Throws(IOException::class)
    fun writeString(file: File, content: String, append: Boolean): Boolean {
        file.parentFile?.mkdirs()
        // Encoded as UTF-8, which is Kotlin's default for toByteArray.
        FileOutputStream(file, append).use { it.write(content.toByteArray()) }
        return true
    }
}
