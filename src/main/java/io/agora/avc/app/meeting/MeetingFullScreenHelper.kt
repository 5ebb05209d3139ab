/*
 * Slides the meeting screen's top and bottom bar views off screen to enter full screen, and back
 * to leave it, with one shared 150 ms animator running from 0 to 1. Setting fullScreen stores the
 * new mode and restarts the animator. bind must run first, because it stores the binding and
 * attaches the listeners that move the views. Each animation frame calls applyAnimationProgress,
 * which reads fullScreen to decide the direction. The start and end listeners show the system bars
 * before the views slide back, and hide them once the views have slid away.
 */
package io.agora.avc.app.meeting

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import io.agora.avc.convert.setNavigationBarsVisible
import io.agora.avc.convert.setSystemBarsVisible
import io.agora.avc.databinding.AvcFragmentMeetingBinding
import io.agora.logger.Logger

class MeetingFullScreenHelper(var activity: Activity?, var fragment: MeetingFragment?) {

    /**
     * The animator is created on first use, and only bind attaches its listeners; until then,
     * starting it moves nothing.
     */
    private val toggleScreenAnimation by lazy {
        ValueAnimator.ofFloat(0f, 1f)
    }

    var fullScreen: Boolean = false
        set(value) {
            // The field is stored before the animation restarts, because every listener and
            // applyAnimationProgress read fullScreen to choose a direction.
            field = value
            if (value) {
                turnFullScreen()
            } else {
                turnNormalScreen()
            }
        }

    lateinit var mBinding: AvcFragmentMeetingBinding

    private fun turnNormalScreen() {
        Logger.i(LOG_TAG, "turn normal screen")

        // Cancelling first makes a toggle in mid-animation restart from 0, and the reversed
        // progress then snaps the views to the start of the new direction.
        toggleScreenAnimation.cancel()
        toggleScreenAnimation.start()

    }

    private fun turnFullScreen() {
        Logger.i(LOG_TAG, "turn full screen")

        toggleScreenAnimation.cancel()
        toggleScreenAnimation.start()
    }

    /**
     * isScreenPortrait is called on every frame and every listener event, so rotating the screen
     * mid-animation takes effect at once.
     */
    fun bind(binding: AvcFragmentMeetingBinding, isScreenPortrait: () -> Boolean) {
        this.mBinding = binding

        startToggleAnimation(isScreenPortrait)
    }

    fun toggleFullScreen() {
        fullScreen = !fullScreen
    }

    private fun startToggleAnimation(isScreenPortrait: () -> Boolean) {
        toggleScreenAnimation.run {
            duration = 150

            addUpdateListener {
                val p = it.animatedValue as Float
                applyAnimationProgress(p, isScreenPortrait)
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    // Once activity is null after clearReferences, the system bars are left
                    // unchanged.
                    activity?.apply {
                        if (!fullScreen) {
                            return
                        }

                        // In portrait, all system bars are hidden; in landscape, only the
                        // navigation bars are hidden.
                        if (isScreenPortrait()) {
                            window.setSystemBarsVisible(
                                WindowInsetsCompat.Type.systemBars(),
                                false
                            )
                        } else {
                            setNavigationBarsVisible(false)
                        }
                    }
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {
                    // Bars are shown at the start when leaving full screen, so they are visible
                    // while the views slide back in.
                    activity?.apply {
                        if (fullScreen) {
                            return
                        }

                        if (isScreenPortrait()) {
                            window.setSystemBarsVisible(
                                WindowInsetsCompat.Type.systemBars(),
                                true
                            )
                        } else {
                            setNavigationBarsVisible(true)
                        }
                    }
                }
            })
        }
    }

    /**
     * When entering, progress 0 to 1 moves the views out; when leaving, 1 - p moves them back, so
     * p = 1 puts every translation at 0.
     */
    fun applyAnimationProgress(p: Float, isScreenPortrait: () -> Boolean) {
        // When leaving full screen the progress runs backwards
        val progress = if (!fullScreen) {
            1 - p
        } else {
            p
        }

        // Int.inv() is -(x + 1). For a bar height of 120 and insetTop of 60, this gives -181, and
        // at progress 0.5 the top bar group sits at -90.5. A null fragment counts as an inset of
        // 0.
        val topBarOffsetEnd = (mBinding.topBar.height + (fragment?.insetTop ?: 0)).inv()
        val topBarOffsetTransform = progress * topBarOffsetEnd
        mBinding.topBar.translationY = topBarOffsetTransform

        mBinding.topBarOverlay.translationY = topBarOffsetTransform
        mBinding.topBarHint.translationY = topBarOffsetTransform
        mBinding.topBarIndicator.translationY = topBarOffsetTransform
        mBinding.topBarContainer.translationY = topBarOffsetTransform
        mBinding.topBarExtension.translationY = topBarOffsetTransform

        val topPanelOffsetTransform = progress * mBinding.topBar.height.inv()

        mBinding.topPanel.translationY = topPanelOffsetTransform
        mBinding.topBanner.translationY = progress * mBinding.topBanner.height.inv()

        // A bottom bar height of 100 with a 16 margin gives 116, so the bar sits at 58 at progress
        // 0.5. Params that are not MarginLayoutParams add no margin.
        val bottomBarOffsetEnd = mBinding.bottomBar.height + ((mBinding.bottomBar.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        val bottomBarOffsetTransform = bottomBarOffsetEnd * progress
        mBinding.bottomBar.translationY = bottomBarOffsetTransform
        mBinding.bottomBarExtension.translationY = bottomBarOffsetTransform

        // in portrait the audience gallery moves with the bottom bar
        if (isScreenPortrait()) {
            mBinding.audienceGallery.translationY = bottomBarOffsetTransform
        }
    }

    /**
     * After this call, only the view translations keep working, with insetTop treated as 0.
     */
    fun clearReferences() {
        this.activity = null
        this.fragment = null
    }

    companion object {
        private const val LOG_TAG = "[UI][MeetingFullScreenHelper]"
    }
}
