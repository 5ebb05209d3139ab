/*
 * Declares the binding contract for one attendee row: it holds the current user and has one bind
 * method per displayed aspect, so a caller can refresh a single aspect, such as volume, without
 * rebinding the whole row.
 */
package io.agora.avc.app.attendees

import io.agora.avc.bo.valoran.ARoomUser

interface AttendeeView {
    var user: ARoomUser?

    fun bindUser(user: ARoomUser)

    fun bindName(user: ARoomUser)

    fun bindHost(user: ARoomUser)

    fun bindTag(user: ARoomUser)

    fun bindThirdPartyTag(user: ARoomUser)

    fun bindDepartment(user: ARoomUser)

    fun bindInviter(user: ARoomUser)

    fun bindAudioState(user: ARoomUser)

    fun bindVideoState(user: ARoomUser)

    fun bindSpeaking(user: ARoomUser)

    fun bindVolume(user: ARoomUser)

    fun bindShareState(user: ARoomUser)

    fun bindMediaControls(user: ARoomUser)
}
