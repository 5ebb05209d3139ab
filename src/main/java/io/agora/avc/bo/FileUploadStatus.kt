/*
 * Annotation holding integer upload states; runtime retention keeps it visible to reflection.
 */
package io.agora.avc.bo

@Retention(AnnotationRetention.RUNTIME)
annotation class FileUploadStatus {
    companion object {
        const val UN_UPLOAD = 0
        const val UPLOADED = 1
        const val UPLOAD_FAILED = 2
    }
}
