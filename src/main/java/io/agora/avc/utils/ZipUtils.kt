package io.agora.avc.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ZipUtils {

    /**
     * Packs the file or folder at [srcPath] into a zip at [zipFilePath]. A folder keeps its own
     * name as the top entry, so "<files>/Log" becomes "Log/app.log", … in the archive.
     *
     * @return false when the source is missing
     */
    @Throws(IOException::class)
    fun zip(srcPath: String, zipFilePath: String): Boolean {
        val src = File(srcPath)
        if (!src.exists()) return false
        val zipFile = File(zipFilePath)
        // Creates missing folders so the FileOutputStream can open; a bare file name has no
        // parent.
        zipFile.parentFile?.mkdirs()
        // use closes the stream even when reading a file fails; the IOException still reaches the
        // caller.
        ZipOutputStream(FileOutputStream(zipFile)).use { out ->
            addEntry(out, src, src.name, zipFile)
        }
        return true
    }

    private fun addEntry(out: ZipOutputStream, file: File, name: String, zipFile: File) {
        // The archive itself may be written inside the folder being packed; it is left out.
        if (file.absoluteFile == zipFile.absoluteFile) return
        if (file.isDirectory) {
            // The trailing slash marks a folder entry, so empty folders are kept.
            out.putNextEntry(ZipEntry("$name/"))
            out.closeEntry()
            // Sorted for a stable entry order; an unreadable folder lists null and adds no
            // children.
            file.listFiles()?.sortedBy { it.name }?.forEach { addEntry(out, it, "$name/${it.name}", zipFile) }
        } else {
            out.putNextEntry(ZipEntry(name))
            FileInputStream(file).use { it.copyTo(out) }
            out.closeEntry()
        }
    }
}
