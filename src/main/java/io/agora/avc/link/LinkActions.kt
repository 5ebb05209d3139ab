/*
 * Declares the link operations: sharing and copying room invite links, sending public invites, and
 * turning incoming link URIs or OEM room info into room entry.
 */
package io.agora.avc.link

import android.net.Uri
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.OemInfo
import io.agora.avc.bo.Room
import io.agora.avc.common.RoomChecker

interface LinkActions {
    /** Checks the rooms of incoming links; the enter screen shows its errors. */
    val roomChecker: RoomChecker
    fun shareLink(rid: String, pwd: String?, inviter: String?)
    /**
     * status picks the notice shown after the link is reported, and linkId defaults to null.
     */
    fun createAgoraLink2Clipboard(rid: String, pwd: String?, inviter: String?, status: Int, linkId: String? = null)
    fun  sendPublicInvite(username: String, rid: String, pwd: String?)
    fun handleUri(data: Uri, room: Room?, localUser: LocalUser)
    fun handleOemInfo(info: OemInfo, room: Room?)
}
