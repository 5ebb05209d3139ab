/*
 * Shows a "connecting" banner inflated into a given parent, sliding it in from the left over 500
 * ms and sliding it out again before removing it. Insets passed to onApplyWindowInsets are stored
 * with an 8 dp margin added, then applied as start and top padding, both to a banner already shown
 * and to banners inflated later. isShowing is set in show and cleared only when the hide animation
 * ends, so hide does nothing unless show ran first.
 */
package io.agora.avc.widget

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import io.agora.avc.R
import io.agora.avc.utils.DensityUtils
import io.agora.logger.Logger

class ConnectingView {
    private var connectingView: View? = null
    /**
     * The gap in pixels that is added to both insets and to the off-screen slide distance.
     */
    val marginStart = DensityUtils.dp2px(8f)
    private var insetLeft = 0
    private var insetTop = 0


    /**
     * Reflects only the view's visibility, which is separate from isShowing, the flag that tracks
     * the show/hide animation cycle.
     */
    fun isVisible() : Boolean {
        return  connectingView?.visibility == View.VISIBLE
    }
    fun setVisible(value : Boolean) {
        connectingView?.visibility = if (value) View.VISIBLE else View.GONE
    }

    private var isShowing: Boolean = false

    fun isShowing() : Boolean {
        return isShowing;
    }

    fun onApplyWindowInsets(insetLeft: Int, insetTop: Int) {
        Logger.i(TAG, "onApplyWindowInsets: insetLeft=$insetLeft, insetTop=$insetTop")
        // The stored values already include the margin so that show can use them directly as
        // padding. For example, an inset of 24 px with a 16 px margin stores 40.
        this.insetLeft = insetLeft + marginStart
        this.insetTop = insetTop + marginStart
        connectingView?.apply {
            setPaddingRelative(marginStart + insetLeft, marginStart + insetTop, paddingEnd, paddingBottom)
        }
    }

    fun show(parent:ViewGroup) {
        Logger.i(TAG, "showing")
        val v = LayoutInflater.from(parent.context).inflate(R.layout.avc_layout_connecting, parent, false)
        parent.addView(v)
        // Both values stay zero until onApplyWindowInsets stores insets. Until then the layout's
        // own padding is kept.
        if (insetLeft != 0 || insetTop != 0) {
            v.setPaddingRelative(insetLeft, insetTop, v.paddingEnd, v.paddingBottom)
        }
        isShowing = true
        // The width is known only after layout. If the view is already laid out, it moves
        // off-screen at once; otherwise it waits for the first layout pass.
        if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested) {
            // Shifts the banner left by its width plus the margin, then slides it back to 0. For
            // example, a 300 px wide banner with a 16 px margin starts at -316.
            v.translationX = -(v.width + marginStart).toFloat()
            v.animate().apply {
                translationX(0f)
                duration = 500
            }.start()
        } else {
            v.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed first so that the slide-in runs once rather than on every later
                    // relayout.
                    v.removeOnLayoutChangeListener(this)
                    v.translationX = -(v.width + marginStart).toFloat()
                    v.animate().apply {
                        translationX(0f)
                        duration = 500
                    }.start()
                }
            })
        }
        connectingView = v
    }

    fun hide(action: () -> Unit) {
        // The caller's action runs only after the slide-out ends and the view is removed. With no
        // banner, or when it is not showing, the action is never called.
        connectingView?.let {v ->
            if (isShowing) {
                v.animate().apply {
                    translationX((-(v.width + marginStart)).toFloat())
                    duration = 500
                    setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            (connectingView?.parent as? ViewGroup)?.removeView(connectingView)
                            isShowing = false
                            Logger.i(TAG, "hide")
                            action.invoke()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
                }.start()
            }
        }
    }

    companion object {
        private const val TAG = "[UI][MeetingConnectingView]"
    }
}
