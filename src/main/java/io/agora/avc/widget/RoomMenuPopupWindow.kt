/*
 * Builds a popup menu of room actions (screen share, cloud recording, chat, video rating, quality
 * report) from the state passed to the constructor. Each item's click updates any local toggle,
 * reports to MenuCallback and then dismisses the window. The caller keeps the shown state current
 * through the public update methods. For dismissal, the window registers itself with PopupWindow
 * and forwards the event to whatever listener a caller supplied.
 */
package io.agora.avc.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import io.agora.avc.R
import io.agora.avc.app.developer.DeveloperOptions
import io.agora.avc.databinding.AvcLayoutRoomMenuBinding
import io.agora.avc.utils.DensityUtils
import io.agora.avc.utils.ScreenUtils
import io.agora.avc.utils.ToastUtils
import io.agora.logger.Logger

class RoomMenuPopupWindow(
    private val ctx: Context, private var isSharingScreen: Boolean,
    private var isThirdPartyLoggedIn: Boolean, private var isCloudRecording: Boolean,
    private val isAgoraRoom: Boolean, private val developerOptions: DeveloperOptions?,
    private var isVideoRating: Boolean, private var hasUnreadMessage: Boolean,
    private var videoRateTime: Int, val callback: MenuCallback
) : PopupWindow(), PopupWindow.OnDismissListener {

    /**
     * The layout is inflated on first access, which happens when initView sets contentView.
     */
    private val binding by lazy { AvcLayoutRoomMenuBinding.inflate(LayoutInflater.from(ctx), null, false) }
    private var dismissListener: PopupWindow.OnDismissListener? = null
        set(value) {
            // This window registers itself as the real listener; never forward to itself
            if (value != this) {
                field = value
            }
        }

    init {
        initView()
    }

    /**
     * contentView is set first so the binding exists before the item setup steps touch it; popup
     * sizing and focus come last.
     */
    private fun initView() {
        contentView = getRootView()
        updateShareItem()
        updateCloudRecord()
        initDeveloperItem()
        initChatItem()
        initVideoRateItem()
        initClickListener()
        initPopupStyle()
    }

    private fun initVideoRateItem() {
        updateVideoRateTime(videoRateTime)
    }

    private fun initChatItem() {
        updateHasUnreadMessage(hasUnreadMessage)
    }

    private fun initDeveloperItem() {
        // Both developer items stay hidden unless developerOptions is non-null and its flag is
        // true.
        binding.llQualityReport.visibility = if (developerOptions?.isQualityReport == true) View.VISIBLE else View.GONE
        binding.llVideoRating.visibility = if (developerOptions?.isVideoRate == true) View.VISIBLE else View.GONE
        binding.videoRatingButton.opened = isVideoRating
    }

    private fun initClickListener() {
        // Below Lollipop only a toast is shown and the sharing flag keeps its value; in both cases
        // the menu closes.
        binding.llShareScreen.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                isSharingScreen = !isSharingScreen
                callback.onShareScreenStateChange(binding.llShareScreen, isSharingScreen)
            } else {
                ToastUtils.showShort(R.string.avc_screen_share_not_support)
            }
            dismiss()
        }

        binding.cloudRecordLayout.setOnClickListener {
            // The flag flips and the callback receives the new state; the button itself changes
            // only when updateCloudRecord is called.
            isCloudRecording = !isCloudRecording
            callback.onCloudRecordingChange(it, isCloudRecording)
            dismiss()
        }

        binding.chatLayout.setOnClickListener {
            callback.onClickChat()
            dismiss()
        }

        binding.llVideoRating.setOnClickListener {
            callback.onVideoRatingClicked()
            dismiss()
        }

        binding.llQualityReport.setOnClickListener {
            callback.onQualityReportClicked()
            dismiss()
        }
    }

    private fun getRootView(): View {
        return binding.root
    }

    private fun initPopupStyle() {
        setBackgroundDrawable(ColorDrawable())
        // The width is 61% of the screen width, truncated: 1080 px gives 658.
        width = (ScreenUtils.getScreenWidth() * 0.61f).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = ctx.resources.getDimension(R.dimen.avc_shadow_height)
        }
    }

    fun updateVideoRateTime(videoRateTime: Int) {
        // Any positive count is appended to the label, so 5 gives the label followed by "(5)";
        // zero or a negative count shows the plain label.
        if (videoRateTime > 0) {
            binding.videoRatingText.text =
                ctx.getString(R.string.avc_test_video_rate) + '(' + videoRateTime + ')'
        } else {
            videoRateReset()
        }
    }

    fun videoRateReset() {
        binding.videoRatingText.text = ctx.getString(R.string.avc_test_video_rate)
    }

    fun updateCloudRecord(
        isThirdPartyLoggedIn: Boolean = this.isThirdPartyLoggedIn,
        isCloudRecording: Boolean = this.isCloudRecording,
        isAgoraRoom: Boolean = this.isAgoraRoom
    ) {
        // The record item's button shows whether the room is being recorded, and its next tap
        // toggles from that state.
        this.isCloudRecording = isCloudRecording
        binding.cloudRecordButton.opened = isCloudRecording
    }

    fun updateShareItem(isSharingScreen: Boolean = this.isSharingScreen) {
        // It acts only when the state really changes, so the animator is not restarted and nothing
        // is logged for a repeated value.
        if (binding.screenShareButton.opened != isSharingScreen) {
            Logger.i(TAG, "setup menu popupWindow, isScreenSharing:$isSharingScreen")
            binding.screenShareButton.opened = isSharingScreen
            if (isSharingScreen) {
                binding.screenShareButton.startAnimator()
            } else {
                binding.screenShareButton.stopAnimator()
            }
        }
    }

    fun updateHasUnreadMessage(hasUnreadMessage: Boolean) {
        binding.ivChatDot.visibility = if (hasUnreadMessage) View.VISIBLE else View.GONE
    }

    fun showUpAnchorView(anchorView: View) {
        val animId: Int
        // Right-to-left layouts use the bottom-left animation, and all others use the bottom-right
        // one.
        if (ctx.resources.getBoolean(R.bool.avc_is_right_to_left)) {
            animId = R.style.avc_menu_pop_animation_bottom_left
        } else {
            animId = R.style.avc_menu_pop_animation_bottom_right
        }
        animationStyle = animId
        // The window is placed from the bottom-start corner: x is 36% of the app width (1080 px
        // gives 388), and y is the anchor's height minus 16 dp.
        showAtLocation(
            anchorView,
            Gravity.START or Gravity.BOTTOM,
            (ScreenUtils.getAppScreenWidth() * 0.36f).toInt(),
            anchorView.height - DensityUtils.dp2px(16.0f)
        )
        // Passing this routes through the override below; the setter ignores it, so a listener the
        // caller set earlier is kept.
        setOnDismissListener(this)
    }

    override fun onDismiss() {
        // Forwards to the caller's listener, if one was set.
        dismissListener?.onDismiss()
    }

    override fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener?) {
        // The window itself is always what PopupWindow holds, so dismissal always reaches
        // onDismiss, and the argument is stored only as the forwarding target.
        super.setOnDismissListener(this)
        dismissListener = onDismissListener
    }

    interface MenuCallback {
        fun onCloudRecordingChange(view: View, open: Boolean)
        fun onShareScreenStateChange(view: View, open: Boolean)
        fun onClickChat()
        fun onVideoRatingClicked()
        fun onQualityReportClicked()
    }

    companion object {
        const val TAG = "[UI][RoomMenuPop]"
    }
}
