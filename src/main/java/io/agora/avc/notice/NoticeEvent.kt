package io.agora.avc.notice

import android.os.Bundle
import io.agora.avc.bo.NoticeCode

/**
 * Class for notice event info.
 */
data class NoticeEvent(
    val code: NoticeCode,
    var type: Int = 0,

    // int field for some tips event.
    var notificationType: Int? = null,

    // object parameter for some tips event.
    var obj: Any? = null,

    // data parameter for some tips event.
    // bundle used to send some custom parameters.
    var data: Bundle? = null,

    var show: Boolean = true
) {

    /**
     * Keys for string values carried in the event's data bundle.
     */
    companion object {
        const val KEY_USER_NAME = "key_user_name"
        const val KEY_INVITER = "key_inviter"
    }
}
