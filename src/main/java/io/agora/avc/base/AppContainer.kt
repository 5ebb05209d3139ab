package io.agora.avc.base

import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.Room
import io.agora.avc.common.RoomManager

/**
 * Holder for shared controller, user and room; every field may be null until set.
 */
class AppContainer(var appController: RoomManager? = null,
                   var localUser: LocalUser? = null,
                   var room: Room? = null) {
    companion object {
        private const val TAG = "[Comm][AppContainer]"
    }
}
