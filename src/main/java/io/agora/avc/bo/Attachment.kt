/*
 * Describes a file attachment with mutable id, name, path, status, type and size fields.
 */
package io.agora.avc.bo

data class Attachment(
    var id: Long? = null,
    var name: String? = null,
    var path: String? = null,
    var dumpingStatus: Int = 0,
    @FileUploadStatus
    var uploadStatus: Int = 0,
    var mimeType: String? = null,
    var size: Long? = null,
    var opts: Opts = Opts()
) {
    data class Opts(var duration: Long = 0L, var thumbnail: String = "")
}
