package io.agora.avc.app.meeting

/**
 * A lambda class which will invoke the handleBack method of the fragment.
 *
 * @param fragment the fragment which will handle the back.
 */
internal class ActionLambda constructor(
    private val fragment: MeetingFragment
) : () -> Unit {

    /**
     * Back handling is delegated entirely to the fragment.
     */
    override fun invoke() {
        fragment.handleBack()
    }

}
