package io.agora.avc.app.attendees

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.agora.avc.base.AppViewModel
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.Room
import io.agora.avc.bo.RoomMode
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.common.RoomManager
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.convert.copyRoomUser
import io.agora.avc.convert.isLocalUser
import io.agora.avc.core.RoomRepository
import io.agora.avc.pinyin.PinyinConverter
import io.agora.logger.Logger
import java.util.Locale
import javax.inject.Inject

/**
 * The attendee list of the meeting: the users of the current tab (0 all, 1 logged in with a
 * third-party account, 2 not logged in) whose name, third-party name or alias matches the search
 * query, literally or by the pinyin (full or initials) of a Chinese name. Matched ranges are set
 * on the listed copies (name/thirdPartyName/thirdPartyAlias StartPos/EndPos) for highlighting; an
 * empty result is the adapter's placeholder, a lone user with stream id -1.
 */
class AttendeesViewModel @Inject constructor(
    application: Application,
    appController: RoomManager,
    private val roomRepository: RoomRepository,
    private val pinyinConverter: PinyinConverter
) : AppViewModel(application, appController) {

    private val attendeesLiveData = MutableLiveData<List<ARoomUser>>()
    private val userCountLiveData = MutableLiveData<AttendeesType>()
    private val roomModeLiveData = MutableLiveData<RoomMode>()
    private val roomLiveData = MutableLiveData<Room>()
    private val localUserLiveData = MutableLiveData<LocalUser>()

    /**
     * refresh reads tab and query from event callbacks as well as from the UI, so each read must
     * see the latest write.
     */
    @Volatile
    private var tab = TAB_ALL

    @Volatile
    private var query = ""

    fun getAttendeesLiveData(): LiveData<List<ARoomUser>> = attendeesLiveData

    fun getUserCountLiveData(): LiveData<AttendeesType> = userCountLiveData

    fun getRoomModeLiveData(): LiveData<RoomMode> = roomModeLiveData

    fun getRoomLiveData(): LiveData<Room> = roomLiveData

    fun getLocalUserLiveData(): LiveData<LocalUser> = localUserLiveData

    override fun onResume() {
        super.onResume()
        postRoom()
        postLocalUser()
        refresh()
    }

    /**
     * Remembers the tab and the query, so that later list changes keep the same filter.
     */
    fun filterUsers(tab: Int, query: String) {
        this.tab = tab
        // Trimmed once here so refresh matches on the trimmed text. An all-blank query becomes
        // empty and lists everyone in the tab.
        this.query = query.trim()
        refresh()
    }

    /**
     * The local user may act on itself; the host on anyone; in a room without host anyone may act
     * on anyone but the assistant.
     */
    fun hasOperatePermission(user: ARoomUser): Boolean {
        val local = localUser ?: return false
        if (!appController.isInRoom()) return false
        val hostUid = room?.hostUid
        // The uid test grants the local user's rights to a copy that matches by uid without being
        // marked local.
        return user.isLocalUser() || (user.uid != null && user.uid == local.uid) ||
            (!hostUid.isNullOrEmpty() && hostUid == local.uid) ||
            (hostUid.isNullOrEmpty() && !user.isAssistant)
    }

    /**
     * Ends the invitation of a contact that has not joined: it leaves the room's user list.
     */
    fun terminateInvitation(user: ARoomUser) {
        Logger.i(TAG, "terminate the invitation of ${user.logString()}")
        appController.kickRemote(user.streamId)
    }

    fun setRoomAudioMuted(muted: Boolean) {
        Logger.i(TAG, "set room audio muted:$muted")
        appController.setRoomAudioMuteAll(muted)
    }

    override fun getUIEvents(): Array<EventType>? = arrayOf(
        EventType.USER_LIST_CHANGED,
        EventType.USER_INFO_CHANGED,
        EventType.USER_LIST_COUNT_CHANGED,
        EventType.ROOM_INFO_CHANGED,
        EventType.ROOM_MODE_CHANGED,
        EventType.LOCAL_USER_CHANGED
    )

    override fun onEventReceived(arg: MessageEvent) {
        when (arg.type) {
            EventType.USER_LIST_CHANGED.ordinal,
            EventType.USER_INFO_CHANGED.ordinal,
            EventType.USER_LIST_COUNT_CHANGED.ordinal -> refresh()
            EventType.ROOM_INFO_CHANGED.ordinal,
            EventType.ROOM_MODE_CHANGED.ordinal -> postRoom()
            EventType.LOCAL_USER_CHANGED.ordinal -> postLocalUser()
        }
    }

    private fun postRoom() {
        val room = room ?: return
        roomLiveData.postValue(room)
        // A mode value with no matching RoomMode posts nothing, leaving the last mode shown.
        RoomMode.values().firstOrNull { it.value == room.mode }?.let { roomModeLiveData.postValue(it) }
    }

    private fun postLocalUser() {
        localUser?.let { localUserLiveData.postValue(it) }
    }

    private fun refresh() {
        // A snapshot, so the counts and the filtered list below are taken from the same users.
        val users = roomRepository.users.toList()
        val logged = users.count { it.isThirdPartyLoggedIn }
        // Counts ignore tab and query. For example, 5 users with 2 logged in posts (5, 2, 3).
        userCountLiveData.postValue(AttendeesType(users.size, logged, users.size - logged))

        // The same locale as the lowercasing of text in findRange, so the literal match ignores
        // case on both sides.
        val key = query.lowercase(Locale.getDefault())
        val result = users.filter { inTab(it, tab) }.mapNotNull { match(it, key) }
        // An empty result is never posted as an empty list; the stream id -1 user is the adapter's
        // placeholder.
        attendeesLiveData.postValue(if (result.isEmpty()) listOf(ARoomUser(streamId = -1)) else result)
    }

    private fun inTab(user: ARoomUser, tab: Int) = when (tab) {
        TAB_LOGGED -> user.isThirdPartyLoggedIn
        TAB_NOT_LOGGED -> !user.isThirdPartyLoggedIn
        else -> true
    }

    /**
     * A copy of the user with the matched ranges set, or null when nothing matches; an empty
     * query matches everyone with no range.
     */
    private fun match(user: ARoomUser, key: String): ARoomUser? {
        // Ranges go on a copy so the repository's users carry no highlight state between searches.
        val copy = if (user is LocalUser) user.copy() else user.copyRoomUser()
        copy.showMedia = user.showMedia
        if (key.isEmpty()) return copy
        val name = findRange(user.name, key)
        val thirdPartyName = findRange(user.thirdPartyName, key)
        val alias = findRange(user.thirdPartyAlias, key)
        if (name == null && thirdPartyName == null && alias == null) return null
        // Stored end-exclusive: a match over characters 1..2 gives start 1 and end 3.
        name?.let { copy.nameStartPos = it.first; copy.nameEndPos = it.last + 1 }
        thirdPartyName?.let { copy.thirdPartyNameStartPos = it.first; copy.thirdPartyNameEndPos = it.last + 1 }
        alias?.let { copy.thirdPartyAliasStartPos = it.first; copy.thirdPartyAliasEndPos = it.last + 1 }
        return copy
    }

    /**
     * The characters of text that key matches: literally (ignoring case), else by the initials or
     * the full pinyin of its Chinese characters.
     */
    private fun findRange(text: String?, key: String): IntRange? {
        if (text.isNullOrEmpty()) return null
        val literal = text.lowercase(Locale.getDefault()).indexOf(key)
        // For example, key "li" in "Oliver" gives 1 until 3.
        if (literal >= 0) return literal until literal + key.length
        if (!pinyinConverter.containsChinese(text)) return null
        val (_, full, initials, lengths) = pinyinConverter.toPinyinInfo(text)
        // The index into initials is used as a character index of text. That holds when initials
        // has one letter per character.
        val initial = initials.indexOf(key)
        if (initial >= 0) return initial until initial + key.length
        val start = full.indexOf(key)
        if (start < 0) return null
        // Walk the pinyin letter counts of each character to find the characters that hold the
        // first and the last matched letter.
        var offset = 0
        var first = -1
        var last = -1
        // Example: lengths [5, 3, 4] and a 4-letter key found at 4. Letter 4 < 5 sets first to 0;
        // last letter 7 < 8 sets last to 1, giving characters 0..1.
        for (i in lengths.indices) {
            val next = offset + lengths[i]
            if (first < 0 && start < next) first = i
            if (start + key.length - 1 < next) {
                last = i
                break
            }
            offset = next
        }
        // Null when the lengths run out before the last matched letter.
        return if (first >= 0 && last >= first) first..last else null
    }

    companion object {
        private const val TAG = "[VM][Attendees]"
        const val TAB_ALL = 0
        const val TAB_LOGGED = 1
        const val TAB_NOT_LOGGED = 2
    }
}
