/*
 * Holds the shared room manager, local user and room, each null until set. Several alias accessors
 * read each of these same three properties.
 */
package io.agora.avc.base

import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.Room
import io.agora.avc.common.RoomManager
import io.agora.avc.common.vlr.VlrClient

/**
 * The JvmName renames keep the generated Java accessors from clashing with the explicit
 * setAppController, getLocalUser and getRoom functions.
 */
class AppContainer(@set:JvmName("appControllerValue") var appController: RoomManager? = null,
                   @get:JvmName("localUserValue") var localUser: LocalUser? = null,
                   @get:JvmName("roomValue") var room: Room? = null) {

    val roomManager: RoomManager?
        get() = appController

    fun roomManager(): RoomManager? = appController

    /** The meeting client as the views drive it: the controller, which forwards to the engine. */
    val vlrClient: VlrClient?
        get() = appController

    fun setAppController(controller: RoomManager?) {
        appController = controller
    }

    fun localUser(): LocalUser? = localUser

    fun getLocalUser(): LocalUser? = localUser

    fun getRoom(): Room? = room

    fun currentRoom(): Room? = room

    companion object {
        private const val TAG = "[Comm][AppContainer]"
    }
}
