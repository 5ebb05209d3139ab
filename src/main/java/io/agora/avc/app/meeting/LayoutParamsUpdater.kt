package io.agora.avc.app.meeting

import android.view.ViewGroup
import io.agora.avc.bo.valoran.ARoomUser

/**
 * A lambda class which will update the layout params so the user's video ratio fits into the
 * main screen container.
 *
 * @param user the user whose video size decides the ratio.
 * @param fragment the fragment which hosts the main screen container.
 * @param layoutParams the layout params to be updated.
 */
internal class LayoutParamsUpdater(
    private val user: ARoomUser,
    private val fragment: MeetingFragment,
    private val layoutParams: ViewGroup.LayoutParams
) : () -> Unit {

    override fun invoke() {
        // A zero height gives an infinite or NaN ratio, since float division does not throw.
        val preferredRatio = user.width.toFloat() / user.height
        val actualRatio = fragment.binding!!.mainScreenContainer.let {
            it.width.toFloat() / it.height
        }
        // Fits the video inside the container: a wider video fills the width, e.g. 1280x720 in
        // 1000x1000 gives width 1000 and height 562.
        if (preferredRatio > actualRatio) {
            layoutParams.width = fragment.binding!!.mainScreenContainer.width
            layoutParams.height = (layoutParams.width / preferredRatio).toInt()
        } else {
            layoutParams.height = fragment.binding!!.mainScreenContainer.height
            layoutParams.width = (layoutParams.height * preferredRatio).toInt()
        }
    }

}
