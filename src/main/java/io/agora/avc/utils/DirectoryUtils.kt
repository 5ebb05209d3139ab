package io.agora.avc.utils

import java.io.File
import java.io.IOException

/**
 * File and folder housekeeping on paths the app owns.
 */
object DirectoryUtils {

    fun exists(file: File?): Boolean = file != null && file.exists()

    fun isFileExists(file: File?): Boolean = file != null && file.exists()

    /**
     * Deletes a file, or a folder with everything in it. A missing path counts as deleted.
     */
    fun deleteFile(file: File?): Boolean {
        // A null or missing path counts as success, so callers can delete without checking first.
        if (file == null || !file.exists()) return true
        // If deleteRecursively returns false, part of the folder may already be gone.
        return if (file.isDirectory) file.deleteRecursively() else file.delete()
    }

    /**
     * A null path is treated as already deleted.
     */
    fun deleteFile(path: String?): Boolean = path == null || deleteFile(File(path))

    /**
     * Creates the file and the folders above it.
     *
     * @return true when the file exists afterwards
     */
    @Throws(IOException::class)
    fun createFile(file: File): Boolean {
        // An existing folder at this path gives false. An existing file is left untouched and
        // gives true.
        if (file.exists()) return file.isFile
        file.parentFile?.let { if (!it.exists() && !it.mkdirs()) return false }
        return file.createNewFile()
    }

    /**
     * Creates the folders that lead to the file at [pathname].
     */
    fun createDirectories(pathname: String): Boolean {
        // A bare name has no parent folder, so there is nothing to create.
        val parent = File(pathname).parentFile ?: return true
        return parent.isDirectory || parent.mkdirs()
    }

    /**
     * @return true when [dir] is a folder afterwards
     */
    fun ensureDir(dir: File?): Boolean {
        if (dir == null) return false
        return dir.isDirectory || dir.mkdirs()
    }

    fun ensureDirExists(path: String?): Boolean = path != null && ensureDir(File(path))
}
