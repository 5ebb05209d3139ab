package io.agora.avc.app.meeting

import android.view.View

/**
 * A on layout change listener which will invoke the action only once.
 *
 * @param action the action to be invoked only once.
 */
class OnLayoutChangeOnce constructor(private val action: () -> Unit) :
        View.OnLayoutChangeListener {

    /**
     * Removes itself before running the action so that a layout triggered by the action cannot run
     * it again.
     */
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
        oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.apply {
            removeOnLayoutChangeListener(this@OnLayoutChangeOnce)
            action()
        }
    }

}
