package io.agora.avc.app.attendees

/**
 * 将房间当前音频静音状态取反后交给视图模型。
 *
 * Passes the inverse of the room's audio muted state to the view model.
 */
internal class ToggleAudioAction(val fragment: AttendeesFragment) : () -> Unit {
    override fun invoke() = fragment.run {
        viewModelOf()?.run {
            // A missing room counts as unmuted, so the toggle then requests muting; with no view
            // model nothing is sent.
            setRoomAudioMuted(!(roomOf()?.audioMuted ?: false))
        }
        Unit
    }
}
