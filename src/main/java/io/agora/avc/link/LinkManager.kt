/*
 * Builds room invite links and turns incoming links into room-entry events. Outgoing links come
 * from SchemeUtils and are reported under USER_REQUEST_TAG, and noticeManager shows the result;
 * shareLink first fetches a link id from the server. Incoming URIs go through handleUri to the
 * room or secure-room handler, which check the room id with roomChecker. Those handlers end in
 * enterRoom, or in joinByInnerCode for links that carry an inner code. enterRoom compares the
 * link's room with the current one and posts an enter, switch or already-in result.
 */
package io.agora.avc.link

import android.net.Uri
import io.agora.avc.R
import io.agora.avc.bo.InnerMeeting
import io.agora.avc.bo.Link
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.NoticeCode
import io.agora.avc.bo.OemInfo
import io.agora.avc.bo.Room
import io.agora.avc.bo.RoomMode
import io.agora.avc.common.RoomChecker
import io.agora.avc.common.event.EventBus
import io.agora.avc.common.event.EventType
import io.agora.avc.common.event.MessageEvent
import io.agora.avc.config.PREFIX_INTERNAL_MEETING
import io.agora.avc.core.RoomRepository
import io.agora.avc.net.ApiCallback
import io.agora.avc.net.api.ApiService
import io.agora.avc.notice.NoticeCallback
import io.agora.avc.notice.NoticeEvent
import io.agora.avc.utils.ActionReporter
import io.agora.avc.utils.StringUtils
import io.agora.avc.utils.ToastUtils
import io.agora.avc.utils.SchemeUtils
import io.agora.frame.data.IDataRepository
import io.agora.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LinkManager @Inject constructor(
        private val dataRepository: IDataRepository,
        private val roomRepository: RoomRepository,
        private val appEventBus: EventBus,private val noticeManager: NoticeCallback) : LinkActions {

    /**
     * One checker per manager, passed to both URI handlers so their validation shares it.
     */
    override val roomChecker = RoomChecker()

    override fun shareLink(rid: String,pwd: String?,inviter: String?) {
        // The request runs on the IO scheduler and the callback runs on the main thread, so
        // notices are raised from the UI thread.
        fetchLink(rid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ApiCallback<Link?>() {
            override fun onSuccess(link: Link?) {
                val linkId = link?.linkId
                Logger.i(TAG, "Successfully to get share link:$linkId")
                // A successful but null link is only logged; no link is generated and no notice is
                // shown.
                if (link != null) {
                    // Status 1 produces the allow notice in createAgoraLink2Clipboard.
                    createAgoraLink2Clipboard(rid, pwd, inviter, 1, link.linkId)
                }
            }

            override fun onFailure(link: Link?) {
                Logger.e(TAG, "Failed to get share link")
                noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_ROOM_INVITE_LINK_FAILED))
            }
        })
    }

    override fun createAgoraLink2Clipboard(rid: String,pwd: String?,inviter: String?,status: Int, linkId: String?) {
        val uri = SchemeUtils.generateAgoraLink(rid, pwd, status, linkId)

        ActionReporter.report(USER_REQUEST_TAG, StringUtils.format(R.string.avc_room_agora_invite_url, inviter, rid, uri.toString()))
        // Only 1 and 0 raise a notice; any other status reports the link silently.
        when (status) {
            1 -> noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_ROOM_AGORA_INVITE_ALLOW))
            0 -> noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_ROOM_AGORA_INVITE_DISALLOW))
            else -> {
            }
        }
    }

    override fun sendPublicInvite(username: String,rid: String, pwd: String?) {
        val uri = SchemeUtils.generateRoomLink(rid, pwd)
        ActionReporter.report(USER_REQUEST_TAG, StringUtils.format(R.string.avc_room_public_invite_url, username, rid, uri.toString()))
        ToastUtils.showToast(R.string.avc_room_link_copy_success)
    }

    override fun handleUri(data: Uri, room: Room?, localUser: LocalUser) {
        val path = SchemeUtils.getPathFromURI(data)
        // A link with no path is ignored without any message, while an unrecognised path shows an
        // error.
        if (path == null || path.isEmpty()) return
        when (path) {
            "secureroom", "avc_private_test/secureroom" -> handleSecureRoomUri(data, roomChecker, room, localUser)
            "room", "avc_private_test/room" -> handleRoomUri(data, room, roomChecker)
            else -> ToastUtils.showError(R.string.avc_scheme_unknown)
        }
    }

    override fun handleOemInfo(info: OemInfo, room: Room?) {
     // A matching room name means the user is already there; anything else, including having no
     // room, posts the switch-room event instead of the plain enter event.
     if (room?.name == info.rid) {
                Logger.i(TAG, "scheme: already in same room, not handle")
                noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_ROOM_ALREADY_IN))
            } else {
                Logger.i(TAG, "scheme: already in different room, pop dialog to choose")
                // A missing rid becomes an empty room name, and OEM rooms always use NORMAL mode.
                val newRoom = Room(info.rid ?: "", info.pwd, RoomMode.NORMAL.value)
                appEventBus.post(MessageEvent(EventType.LINK_ENTER_NEW_ROOM_EVENT.ordinal, newRoom))
            }
    }

    private fun handleRoomUri(uri: Uri, roomInfo: Room?, roomChecker: RoomChecker) {
        val rid = SchemeUtils.getRidFromURI(uri)
        if (rid == null) {
            Logger.e(TAG, "scheme: $uri, not contain rid")
            return
        }
        val pwd = SchemeUtils.getPwdFromURI(uri)
        // Room ids with a prefix the checker accepts are entered in AGORA mode, all others in
        // NORMAL.
        val mode = if (roomChecker.hasValidPrefix(rid)) RoomMode.AGORA.value else RoomMode.NORMAL.value
        // On a failed check the link is dropped here.
        if (!roomChecker.validateRoom(rid, pwd, mode)) {
            return
        }
        enterRoom(roomInfo, rid, pwd, mode)
    }

    private fun handleSecureRoomUri(uri: Uri, roomChecker: RoomChecker, roomInfo: Room?, localUser: LocalUser) {
        val rid = SchemeUtils.getRidFromURI(uri)
        val pwd = SchemeUtils.getPwdFromURI(uri)
        // Secure links are accepted only for ids with the internal-meeting prefix, and a missing
        // rid is rejected the same way.
        if (rid == null || !rid.startsWith(PREFIX_INTERNAL_MEETING)) {
            Logger.w(TAG, "internal room name is not starts with AG-")
            return
        }
        val mode = if (roomChecker.hasValidPrefix(rid)) RoomMode.AGORA.value else RoomMode.NORMAL.value
        if (!roomChecker.validateRoom(rid, pwd, mode)) {
            return
        }
        val flag = SchemeUtils.getTypeFromURI(uri)
        val innerCode = SchemeUtils.getCodeFromURI(uri)
        // Any flag other than 0 or 1, null included, passes validation but does nothing.
        if (flag == 0) {
            // This check runs before the login check, so a user already in the room is not asked
            // to log in.
            if (roomInfo != null && roomInfo.name == rid) {
                Logger.i(TAG, "scheme: already in same room, not handle")
                noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_ROOM_ALREADY_IN))
                return
            }
            if (!localUser.isThirdPartyLoggedIn) {
                // The room travels with the login request so it can be entered once login
                // completes.
                appEventBus.post(MessageEvent(EventType.LINK_LOGIN_REQUEST_EVENT.ordinal, Room(rid, pwd, mode)))
                return
            }
            enterRoom(roomInfo, rid, pwd, mode)
        } else if (flag == 1) {
            // flag 1 lets users who are not logged in join through the inner code
            if (innerCode == null) {
                Logger.w(TAG, "The code that allows unlogged users to join the room is empty")
                return
            }
            if (!localUser.isThirdPartyLoggedIn) {
                joinByInnerCode(innerCode, roomInfo)
                return
            }
            // Logged-in users ignore the inner code and enter with the link's own rid and
            // password.
            enterRoom(roomInfo, rid, pwd, mode)
        }
    }

    private fun joinByInnerCode(innerCode: String, roomInfo: Room?) {
        roomRepository.fetchInnerMeeting(innerCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : ApiCallback<InnerMeeting?>() {
                    override fun onSuccess(meeting: InnerMeeting?) {
                        // The room id and password come from the server's meeting, not from the
                        // link, and the room is entered in AGORA mode; a null meeting or one still
                        // marked inner counts as expired.
                        if (meeting != null && !meeting.isInner) {
                            enterRoom(roomInfo, meeting.rid, meeting.pass, RoomMode.AGORA.value)
                        } else {
                            noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_JOIN_FAIL_LINK_EXPIRED))
                        }
                    }

                    override fun onFailure(meeting: InnerMeeting?) {
                        // A request failure is reported as an expired link too.
                        noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_JOIN_FAIL_LINK_EXPIRED))
                    }
                })
    }

    /**
     * Example: in room "A", a link to "B" posts the switch-room event so the user can choose; a
     * link to "A" only shows the already-in notice.
     */
    private fun enterRoom(roomInfo: Room?, rid: String, pwd: String?, mode: Int) {
        if (roomInfo == null) {
            Logger.i(TAG, "scheme: I'm not in the room, enter the room")
            appEventBus.post(MessageEvent(EventType.LINK_ENTER_ROOM_EVENT.ordinal, Room(rid, pwd, mode)))
        } else if (roomInfo.name == rid) {
            Logger.i(TAG, "scheme: already in same room, not handle")
            noticeManager.onEvent(NoticeEvent(NoticeCode.CODE_ROOM_ALREADY_IN))
        } else {
            Logger.i(TAG, "scheme: already in different room, pop dialog to choose")
            appEventBus.post(MessageEvent(EventType.LINK_ENTER_NEW_ROOM_EVENT.ordinal, Room(rid, pwd, mode)))
        }
    }

    private fun fetchLink(rid: String): Observable<Link> {
        // The Retrofit service is looked up from the data repository on every call.
        return dataRepository.getRetrofitService(ApiService::class.java).getShareLink(rid)
    }

    companion object {
        private const val TAG = "[COMM][LinkManager]"

        /**
         * Public so reports elsewhere can use the same tag as the invite reports here.
         */
        const val USER_REQUEST_TAG = "USER_REQUEST"
    }
}
