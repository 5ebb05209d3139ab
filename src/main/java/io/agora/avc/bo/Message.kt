/*
 * Holds one chat message with its sender, text, timestamp, read flag and status; every field is
 * mutable.
 */
package io.agora.avc.bo

data class Message(
    var messageId: Int?,
    var itemViewType: Int = 1,
    var senderId: String? = null,
    var senderName: String? = null,
    var senderUrl: String? = null,
    var textContent: String? = null,
    var timestamp: Long? = null,
    var isRead: Boolean = false,
    var status: Int? = 1
){
    companion object {
        const val KEY = "Message"
        const val KEY_INDEX = "index"
        /**
         * itemViewType defaults to 1, which equals CHAT_RIGHT.
         */
        const val CHAT_LEFT = 0
        const val CHAT_RIGHT = 1
        const val UNKNOWN = 2
    }
}
