/*
 * Defines the upload states as int constants, which IntDef with source retention checks only at
 * compile time.
 */
package io.agora.avc.widget

import androidx.annotation.IntDef

@IntDef(
    UploadingStatus.IDLE,
    UploadingStatus.STARTING,
    UploadingStatus.STOPPED,
    UploadingStatus.ERROR,
    UploadingStatus.COMPLETED
)
@Retention(AnnotationRetention.SOURCE)
annotation class UploadingStatus {
    companion object {
        const val IDLE = 0
        const val STARTING = 1
        const val STOPPED = 2
        const val ERROR = 3
        const val COMPLETED = 4
    }
}
