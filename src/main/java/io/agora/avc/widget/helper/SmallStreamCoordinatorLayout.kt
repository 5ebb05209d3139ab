package io.agora.avc.widget.helper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.agora.avc.R
import io.agora.logger.Logger

/**
 * Customized [CoordinatorLayout] whose first child acts as an expandable bottom sheet.
 *
 * @constructor
 *
 * @param context [Context].
 * @param attrs [AttributeSet].
 * @param defStyleAttr defStyleAttr.
 */
class SmallStreamCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "[UI][SmallStreamCoordinatorLayout]"
        const val MEDIA_LIST_VISIBLE_RATIO = 0.1f
    }

    private val bottomSheet: View by lazy {
        getChildAt(0)
    }

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * The peek height of the expandable [bottomSheet].
     */
    var peekHeight: Int = 0
        set(value) {
            field = value
            // Before the first layout the behavior is null, and the stored value is applied when
            // it is created.
            bottomSheetBehavior?.peekHeight = value
        }

    /**
     * The half expanded ratio of the expandable [bottomSheet].
     */
    var halfExpandedRatio: Float = 0f
        set(value) {
            field = value
            bottomSheetBehavior?.halfExpandedRatio = value
        }

    /**
     * [BottomSheetBehavior.BottomSheetCallback] that receives the bottom sheet's state and slide events.
     */
    var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * If the media list can be shown currently.
     */
    var isMediaListVisible: Boolean = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AvcSmallStreamCoordinatorLayout)
        // Falls back to 30 pixels when the attribute is missing.
        peekHeight = array.getDimension(R.styleable.AvcSmallStreamCoordinatorLayout_avc_peekHeight, 30F).toInt()
        halfExpandedRatio = array.getFloat(R.styleable.AvcSmallStreamCoordinatorLayout_avc_halfExpandedRatio, 0.5F)
        array.recycle()
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed first so the behavior is set up and the callback added
                // only once, after the first layout when the child exists.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Throws if the first child's layout params carry no BottomSheetBehavior.
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.halfExpandedRatio = halfExpandedRatio
                behavior.peekHeight = peekHeight
                // The half-expanded state only takes effect when fit-to-contents is off.
                behavior.isFitToContents = false
                behavior.isGestureInsetBottomIgnored = true
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        Logger.i(TAG, "onStateChanged: newState:$newState")
                        bottomSheetCallback?.onStateChanged(bottomSheet, newState)
                        // Every state except collapsed and hidden, including dragging and
                        // settling, counts as visible.
                        isMediaListVisible = !(newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN)
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // The media list counts as visible once the sheet is slid past the ratio.
                        isMediaListVisible = slideOffset >= MEDIA_LIST_VISIBLE_RATIO
                        // Above the half-expanded ratio the sheet height follows the slide,
                        // below it the sheet keeps the half-expanded height.
                        if (slideOffset > behavior.halfExpandedRatio) {
                            bottomSheet.layoutParams.apply {
                                // Above the ratio the sheet height tracks the slide, e.g. a 1000
                                // px layout at offset 0.8 gives an 800 px sheet.
                                height = (this@SmallStreamCoordinatorLayout.height * slideOffset).toInt()
                                // The params are assigned back so the view requests a new layout
                                // with the changed height.
                                bottomSheet.layoutParams = this
                            }
                        } else {
                            bottomSheet.layoutParams.apply {
                                // Below the ratio the height is pinned to the half-expanded size,
                                // e.g. 1000 px * 0.5 = 500 px, so the sheet never shrinks further
                                // while collapsing.
                                height = (this@SmallStreamCoordinatorLayout.height * behavior.halfExpandedRatio).toInt()
                                bottomSheet.layoutParams = this
                            }
                        }
                        bottomSheetCallback?.onSlide(bottomSheet, slideOffset)
                    }
                })
                // Until this assignment the property setters and state queries see null: setters
                // only store the field and queries return false.
                bottomSheetBehavior = behavior
            }
        })
    }

    /**
     * Turn the bottom sheet to half-expanded state manually.
     */
    fun turnToHalfExpanded() {
        // Does nothing before the first layout has created the behavior.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * If the bottom sheet is collapsed.
     */
    fun isCollapsed(): Boolean {
        return bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * If the bottom sheet is half-expanded.
     */
    fun isHalfExpanded(): Boolean {
        return bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * If the bottom sheet is (fully) expanded.
     */
    fun isExpanded(): Boolean {
        return bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
    }
}
