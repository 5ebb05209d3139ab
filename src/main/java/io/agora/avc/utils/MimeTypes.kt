package io.agora.avc.utils

object MimeTypes {
    /**
     * mp4 format video
     */
    const val VIDEO_MP4: String = "video/mp4"

    /**
     * All format image
     */
    const val IMAGE_TYPE_ALL: String = "image/*"

    /**
     * Image format prefix
     */
    const val IMAGE_PREFIX: String = "image/"

    /**
     * Is Video file type
     * 如果是视频文件类型
     * @param mimeType
     * @return true if the mime type is video
     */
    fun isVideoMime(mimeType: String?): Boolean {
        // Exact, case-sensitive match. Only "video/mp4" counts, and every other video type returns
        // false.
        if (VIDEO_MP4 == mimeType) {
            return true
        }
        return false
    }

    /**
     * Is image file type
     * 是否是图片文件
     * @param mimeType
     * @return
     */
    fun isImageMime(mimeType: String?): Boolean {
        if (mimeType == null) return false
        return if (mimeType.startsWith(IMAGE_PREFIX)) true else false
    }

}
