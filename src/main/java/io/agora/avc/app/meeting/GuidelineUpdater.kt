package io.agora.avc.app.meeting

/**
 * A lambda class which will update the guideline views with the insets held by the fragment.
 *
 * @param fragment the fragment which holds the guideline views.
 */
internal class GuidelineUpdater(private val fragment: MeetingFragment) : () -> Unit {

    override fun invoke() {
        // Skipped entirely when the binding is null, so insets read later are applied only on the
        // next call.
        fragment.binding?.run {
            guidelineTop.setGuidelineBegin(fragment.insetTop)
            guidelineLeft.setGuidelineBegin(fragment.insetLeft)
            // Right and bottom insets are measured from the end edge, top and left from the begin
            // edge.
            guidelineRight.setGuidelineEnd(fragment.insetRight)
            guidelineBottom.setGuidelineEnd(fragment.insetBottom)
        }
    }

}
