package io.agora.avc.app.meeting

/**
 * A lambda class which will return whether the fragment is in portrait mode.
 *
 * @param fragment the fragment which holds the portrait flag.
 */
internal class ToggleStateLambda constructor(private val fragment: MeetingFragment) : () -> Boolean {

    /**
     * Read on each call, so callers see the fragment's current orientation rather than a captured
     * value.
     */
    override fun invoke(): Boolean {
        return fragment.isPortrait
    }

}
