package io.agora.avc.app.meeting

/**
 * A lambda class which will invoke the hangUp method of the main ViewModel.
 *
 * @param fragment the fragment which holds the main ViewModel.
 */
internal class MainModelCallback(private val fragment: MeetingFragment) : () -> Unit {

    /**
     * Does nothing when the fragment has no main ViewModel at that moment.
     */
    override fun invoke() {
        fragment.mainViewModel?.hangUp()
    }

}
