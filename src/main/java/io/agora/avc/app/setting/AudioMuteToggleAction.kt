/*
 * Flips the room's mute-all audio flag through the settings fragment's view model when invoked.
 */
package io.agora.avc.app.setting

internal class AudioMuteToggleAction(
    private val fragment: RoomSettingsFragment
) : () -> Unit {

    fun toggleAudioMute() {
        fragment.viewModelOf()?.setAudioMuted(fragment.roomOf()?.audioMuted != true)
    }

    override fun invoke() = toggleAudioMute()

}
