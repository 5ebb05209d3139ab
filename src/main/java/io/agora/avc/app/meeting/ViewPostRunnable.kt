package io.agora.avc.app.meeting

import android.view.View

/**
 * A runnable posted to a view which resets the fragment's controller when executed.
 *
 * @param view the view which receives the action.
 * @param fragment the fragment whose controller will be reset when executed.
 */
class ViewPostRunnable constructor(
    private val view: View,
    private val fragment: MeetingFragment
) : Runnable {

    /**
     * The view is held but never read here; running only resets the fragment's controller.
     */
    override fun run() {
        fragment.resetController()
    }

}
