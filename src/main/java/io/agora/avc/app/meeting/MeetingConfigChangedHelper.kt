/*
 * Rearranges the meeting screen's views for portrait or landscape and, in landscape, shifts the
 * top bar and status pop to follow the bottom sheet. The binding must be set through rebind before
 * any other call that touches views. Both rebind and adjustLayoutForOrientation run adjustUi
 * first, which updates the bottom bar, refreshes the small stream list and resets scaling. The two
 * orientation branches rewrite the constraints of the same views, so a constraint added in one
 * branch has to be cleared in the other for the switch back to work.
 */
package io.agora.avc.app.meeting

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.agora.avc.databinding.AvcFragmentMeetingBinding
import io.agora.avc.utils.DensityUtils
import io.agora.avc.utils.ScreenUtils
import io.agora.logger.Logger

class MeetingConfigChangedHelper(var context: Context?) {
    companion object{
        private const val TAG = "[UI][MeetingConfigChangedHelper]"
    }
    /**
     * Lateinit: calling adjustLayoutForOrientation or setStatusPopOffset before rebind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AvcFragmentMeetingBinding

    /**
     * Looked up once, from whichever binding is current on first access, and kept after later
     * rebinds.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<LinearLayout> by lazy {
        BottomSheetBehavior.from(binding.bottomSheet)
    }

    private fun adjustUi(portrait: Boolean) {
        Logger.i(TAG,"adjust ui")

        binding.bottomBar.applyOrientation(portrait)
        adjustSmallStream()
        binding.scalableView.scaleToOrigin()
    }

    private fun adjustSmallStream() {
        Logger.i(TAG,"adjust small stream")

        // Reassigns the list's current adapter to itself; when no adapter is set, this is skipped.
        binding.smallStreamList.adapter?.let {
            binding.smallStreamList.adapter = it
        }

        if (ScreenUtils.isLandscape()) {
            binding.callLayout.apply {
                // The offset relies on the call layout's measured state, so if it has not been
                // laid out yet, or a layout is pending, the offset is applied after the next
                // layout pass instead.
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    // Expanded gives 1, half-expanded gives halfExpandedRatio (for example 0.5),
                    // and any other state gives 0, so a collapsed or hidden sheet leaves the bars
                    // unshifted.
                    val offsetRatio = when(bottomSheetBehavior.state) {
                        BottomSheetBehavior.STATE_EXPANDED -> 1f
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> bottomSheetBehavior.halfExpandedRatio
                        else -> 0f
                    }
                    setStatusPopOffset(offsetRatio)
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed first so the listener runs only once and later layouts do
                            // not reapply a stale offset.
                            view.removeOnLayoutChangeListener(this)

                            val offsetRatio = when(bottomSheetBehavior.state) {
                                BottomSheetBehavior.STATE_EXPANDED -> 1f
                                BottomSheetBehavior.STATE_HALF_EXPANDED -> bottomSheetBehavior.halfExpandedRatio
                                else -> 0f
                            }
                            setStatusPopOffset(offsetRatio)
                        }

                    })
                }
            }
        }
    }

    fun rebind(binding: AvcFragmentMeetingBinding, portrait: Boolean) {
        this.binding = binding
        adjustUi(portrait)
    }

    fun clearContext() {
        context = null
    }

    /**
     * In landscape, shifts both the top bar and the status pop right by the ratio times 166dp, so
     * a ratio of 0.5 moves them 83dp. The check uses the current screen orientation, so in
     * portrait this does nothing.
     */
    fun setStatusPopOffset(offsetRatio: Float) {
        if (ScreenUtils.isLandscape()) {
            binding.topBar.translationX = offsetRatio * DensityUtils.dp2px(166f)
            binding.statusPop.translationX = offsetRatio * DensityUtils.dp2px(166f)
        }
    }

    fun adjustLayoutForOrientation(newConfig: Configuration) {
        // adjustUi runs before the constraint changes; in landscape it may defer the bar offset
        // until the layout triggered below has finished.
        adjustUi(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Clears any landscape bottom-sheet offset, which setStatusPopOffset never resets in
            // portrait.
            binding.topBar.translationX = 0f
            binding.statusPop.apply {
                // The cast needs the view's parent to be a ConstraintLayout; any other params type
                // throws ClassCastException.
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.startToEnd = binding.startAnchor.id
                lp.matchConstraintPercentWidth = 0.58f
                // Unsets the landscape topBar anchor so startToEnd alone positions the view.
                lp.startToStart = ConstraintLayout.LayoutParams.UNSET
                // Assigning the params back requests a new layout so the edited constraints take
                // effect.
                layoutParams = lp
            }
            binding.statusPop.translationX = 0f

            binding.mediaStatics.apply {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.startToEnd = binding.startAnchor.id
                lp.endToStart = ConstraintLayout.LayoutParams.UNSET
                layoutParams = lp
            }

            binding.notificationPop.apply {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.setMargins(lp.leftMargin, DensityUtils.dp2px(18f), lp.rightMargin, lp.bottomMargin)
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                lp.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                lp.matchConstraintPercentHeight = 0.5f
                layoutParams = lp
            }

            binding.clMainScreenInfo.apply {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, DensityUtils.dp2px(57f))
                lp.bottomToBottom = binding.cdlSmallStream.id
                lp.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                lp.goneBottomMargin = DensityUtils.dp2px(28f)
                layoutParams = lp
            }

            // Makes the small-stream strip full width above the bottom bar and undoes the
            // landscape rotation and shift.
            binding.cdlSmallStream.apply {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                lp.bottomToTop = binding.bottomBar.id
                lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                lp.startToEnd = ConstraintLayout.LayoutParams.UNSET
                lp.topToTop = ConstraintLayout.LayoutParams.UNSET
                lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                layoutParams = lp
                rotation = 0f
                translationX = 0f
                translationY = 0f
            }

            binding.bottomBar.apply {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.width = 0
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, 0)
                layoutParams = lp
            }

        } else {
            // In landscape the status pop is 33% wide and starts at the top bar instead of after
            // the start anchor.
            binding.statusPop.apply {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.startToEnd = ConstraintLayout.LayoutParams.UNSET
                lp.matchConstraintPercentWidth = 0.33f
                lp.startToStart = binding.topBar.id
                layoutParams = lp
            }

            binding.mediaStatics.apply {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.startToEnd = ConstraintLayout.LayoutParams.UNSET
                lp.endToStart = binding.endAnchor.id
                layoutParams = lp
            }

            binding.notificationPop.apply {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.setMargins(lp.leftMargin, DensityUtils.dp2px(6f), lp.rightMargin, lp.bottomMargin)
                lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                lp.bottomToTop = binding.bottomBar.id
                lp.topToBottom = binding.topBar.id
                layoutParams = lp
            }

            binding.clMainScreenInfo.apply {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, DensityUtils.dp2px(6f))
                lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                lp.bottomToTop = binding.bottomBar.id
                lp.goneBottomMargin = 0
                layoutParams = lp
            }

            binding.cdlSmallStream.apply {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                // Copies the call layout's current width, which is 0 if the call layout has not
                // been measured yet.
                lp.width = binding.callLayout.width
                lp.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                lp.startToStart = ConstraintLayout.LayoutParams.UNSET
                lp.startToEnd = binding.startAnchor.id
                lp.endToEnd = binding.startAnchor.id
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams = lp
                // Rotated so the horizontal strip runs vertically beside the start anchor.
                rotation = 90f
                // Falls back to 259dp when the strip has not been measured. Because rotation
                // pivots on the view's centre by default, moving it by half its pre-rotation
                // height (for example 129.5dp for 259dp) shifts the rotated strip toward the end.
                val height = if (binding.cdlSmallStream.height == 0) DensityUtils.dp2px(259f) else binding.cdlSmallStream.height
                translationX = height.toFloat() / 2f
                translationY = 0f
            }

            binding.bottomBar.apply {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                // The bottom bar wraps its content and sits 8dp above the bottom, instead of
                // spanning the constraints with no margin as in portrait.
                lp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, DensityUtils.dp2px(8f))
                layoutParams = lp
            }
        }
    }
}
