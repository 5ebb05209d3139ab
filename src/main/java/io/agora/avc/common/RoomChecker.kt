/*
 * Validates a room name and an optional password against character and length rules. Each check
 * that fails logs it, posts the matching RoomCheckError to resultLiveData and returns false. The
 * first failed rule stops the checks, so at most one error is posted per call.
 */
package io.agora.avc.common

import io.agora.avc.bo.RoomMode
import io.agora.avc.config.PREFIX_INTERNAL_MEETING
import io.agora.avc.utils.RegexUtils
import io.agora.frame.base.livedata.EventLiveData
import io.agora.logger.Logger

class RoomChecker {

    val resultLiveData = EventLiveData<RoomCheckError>()

    enum class RoomCheckError(val value: Int) {
        RID_INVALID(0x01), RID_TOO_SHORT(0x02), RID_TOO_LONG(0x03), PWD_INVALID(0x04), PWD_TOO_LONG(0x05)
    }

    private fun validateRoomName(roomName: String, mode: Int): Boolean {
        var name = roomName

        // PREFIX_INTERNAL_MEETING is blank, so this check and removePrefix below never change the
        // outcome.
        if (mode == RoomMode.AGORA.value && !name.startsWith(PREFIX_INTERNAL_MEETING)) {
            Logger.e(TAG, "room mode:$mode name:$name error,invalid name")
            resultLiveData.postValue(RoomCheckError.RID_INVALID)
            return false
        }

        if (mode == RoomMode.AGORA.value) {
            name = name.removePrefix(PREFIX_INTERNAL_MEETING)
        }

        // Only uppercase letters, digits and underscore pass. The * lets an empty name through
        // here, so the length check below reports it as RID_TOO_SHORT.
        if (!RegexUtils.matchesPattern("^[A-Z_0-9]*$", name)) {
            Logger.e(TAG, "room name:$name error,invalid name")
            resultLiveData.postValue(RoomCheckError.RID_INVALID)
            return false
        }

        // Both bounds are inclusive: "ABC" (3 chars) and an 18-char name pass, while "AB" posts
        // RID_TOO_SHORT.
        if (name.length < MIN_RID_LENGTH) {
            Logger.e(TAG, "room name:$name error,length too short")
            resultLiveData.postValue(RoomCheckError.RID_TOO_SHORT)
            return false
        }
        if (name.length > MAX_RID_LENGTH) {
            Logger.e(TAG, "room name:$name error,length too long")
            resultLiveData.postValue(RoomCheckError.RID_TOO_LONG)
            return false
        }
        return true
    }

    private fun validatePassword(password: String?): Boolean {
        // A null password means none was given and is accepted; an empty one also passes, since
        // the loop below never runs.
        if (password == null) return true

        // Length is checked before characters, so a 20-char password containing a space reports
        // PWD_TOO_LONG, not PWD_INVALID.
        if (password.length > MAX_PWD_LENGTH) {
            Logger.e(TAG, "room pwd error,length too long")
            resultLiveData.postValue(RoomCheckError.PWD_TOO_LONG)
            return false
        }
        for (c in password) {
            if (!VALID_PWD_CHARS.contains(c)) {
                Logger.e(TAG, "room pwd error,invalid pwd")
                resultLiveData.postValue(RoomCheckError.PWD_INVALID)
                return false
            }
        }
        return true
    }

    fun validateRoom(roomName: String, password: String?, mode: Int): Boolean {
        // && short-circuits, so the password is checked, and its error posted, only when the name
        // passes.
        return validateRoomName(roomName, mode) && validatePassword(password)
    }

    fun hasValidPrefix(roomName: String): Boolean {
        return roomName.startsWith(PREFIX_INTERNAL_MEETING)
    }

    companion object {
        private const val TAG = "[Comm][RoomChecker]"

        const val VALID_PWD_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!#\$%&()+-:;<=.>?@[]^_{}|~,"
        const val MIN_RID_LENGTH = 3
        const val MAX_RID_LENGTH = 18
        const val MAX_PWD_LENGTH = 18

        const val DEFAULT_FLAG = 1
    }
}
