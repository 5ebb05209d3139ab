package io.agora.avc.app.meeting

import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.widget.helper.PictureInPictureHelper

/**
 * Callback while in picture in picture mode.
 *
 * @param fragment the fragment which is picture in picture mode.
 */
class PictureInPictureCallback internal constructor(
    private val fragment: MeetingFragment
) : PictureInPictureHelper.Callback {

    /**
     * Get the video resolution option.
     *
     * @return the room's resolution option, or 1 when there is no room.
     */
    override fun getResolutionOption(): Int {
        // Falls back to option 1 when the fragment has no room.
        return fragment.room?.resolution ?: 1
    }

    /**
     * Get the user shown on the main screen.
     *
     * @return the main screen user while in picture in picture mode
     */
    override fun getMainScreenUser(): ARoomUser? {
        return fragment.mainScreenUser
    }
}
