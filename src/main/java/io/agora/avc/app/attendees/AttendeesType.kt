package io.agora.avc.app.attendees

/**
 * 与会者数量类型数据类。
 *
 * Attendees amount type data class.
 *
 * @param allUser 所有与会者数量。
 * @param innerUser 内部与会者数量。
 * @param externalUser 外部与会者数量。
 * @property getAllUserCount 获取所有与会者数量。
 * @property getInnerUserCount 获取内部与会者数量。
 * @property getExternalUserCount 获取外部与会者数量。
 */
data class AttendeesType (
    private val allUser: Int,
    private val innerUser: Int,
    private val externalUser: Int
) {
    /**
     * Returns allUser as given; it is not checked against the inner and external counts.
     */
    fun getAllUserCount() : Int {
        return allUser
    }
    fun getInnerUserCount() : Int {
        return innerUser
    }
    fun getExternalUserCount() : Int {
        return externalUser
    }
}
