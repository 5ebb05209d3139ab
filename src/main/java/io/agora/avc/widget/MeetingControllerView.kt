/*
 * Builds a meeting control bar that inflates both a portrait and a landscape layout into itself
 * and shows only one of them at a time. Clicks on the bound buttons of either layout come back to
 * this view and are passed to the listener given to setOnClickListener. State setters write to
 * both layouts, so switching orientation keeps them in step. The state getters read the landscape
 * layout only. touchEnable can block all touch input to the bar.
 */
package io.agora.avc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import io.agora.avc.BindingVariables
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.databinding.AvcLayoutMeetingControllerBinding
import io.agora.avc.databinding.AvcLayoutMeetingControllerLandBinding
import io.agora.avc.utils.ScreenUtils
import io.agora.logger.Logger

class MeetingControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * When false, dispatchTouchEvent returns false without calling super, so no child button
     * receives the touch.
     */
    var touchEnable: Boolean = true

    /**
     * Both bindings use this view as their click variable, so onClick forwards child button clicks
     * to this stored listener.
     */
    private var onClickListener: OnClickListener? = null

    /**
     * Although lazy, both bindings are inflated during construction because initView reads each
     * root; attachToParent is true, so both layouts are added as children.
     */
    private val bindingPortrait: AvcLayoutMeetingControllerBinding by lazy {
        AvcLayoutMeetingControllerBinding.inflate(LayoutInflater.from(context), this, true)
            .apply {
                setVariable(BindingVariables.clickListener, this@MeetingControllerView)
            }
    }

    private val bindingLand: AvcLayoutMeetingControllerLandBinding by lazy {
        AvcLayoutMeetingControllerLandBinding.inflate(LayoutInflater.from(context), this, true)
            .apply {
                setVariable(BindingVariables.clickListener, this@MeetingControllerView)
            }
    }

    init {
        initView(ScreenUtils.isPortrait())
    }

    private fun initView(isPortrait: Boolean) {
        Logger.i(TAG, "init view, screen orientation is portrait:$isPortrait")
        // Both layouts stay attached and only visibility changes, e.g. isPortrait false hides the
        // portrait layout and shows the landscape one.
        bindingPortrait.root.visibility = if (isPortrait) VISIBLE else GONE
        bindingLand.root.visibility = if (isPortrait) GONE else VISIBLE
    }

    fun applyOrientation(isPortrait: Boolean) {
        initView(isPortrait)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (touchEnable) {
            super.dispatchTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onClick(v: View?) {
        onClickListener?.onClick(v)
    }

    /**
     * super keeps the listener for clicks on the bar itself; the copy handles clicks coming from
     * the inner buttons.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        onClickListener = l
    }

    fun setAttendeesNumber(number: Int) {
        Logger.i(TAG, "set attendees number, number=$number")
        bindingPortrait.attendeeIcon.setAttendeesNumber(number)
        bindingLand.attendeeIcon.setAttendeesNumber(number)
    }

    fun setHasUnreadMessage(hasUnreadMessage: Boolean) {
        Logger.i(TAG, "set has unread message:$hasUnreadMessage")
        // The landscape layout has its own unread view with its own state, while the portrait
        // layout only shows or hides a dot view.
        bindingLand.dotIcon.setHasUnread(hasUnreadMessage)
        bindingPortrait.dot.visibility = if (hasUnreadMessage) VISIBLE else GONE
    }

    @Deprecated("")
    fun setScreenShare(isSharingScreen: Boolean) {
        bindingLand.apply {
            // Acts only when the state changes, so repeated calls with the same value do not
            // restart or stop the animator again.
            if (loadingButton3.opened != isSharingScreen) {
                Logger.i(TAG, "set screen share:$isSharingScreen")
                loadingButton3.opened = isSharingScreen
                if (isSharingScreen) loadingButton3.startAnimator() else loadingButton3.stopAnimator()
            }
        }
    }

    fun refreshData(
        user: ARoomUser? = null,
        isAgoraRoom: Boolean,
        isSharingScreen: Boolean
    ) {
        // A null user leaves every icon unchanged; isAgoraRoom and isSharingScreen are not read
        // here.
        kotlin.run {
            user?.let {
                bindingPortrait.speakingIcon.mute = !it.audioState
                bindingLand.speakingIcon.mute = !it.audioState
                // Volume is updated only while audio is on, so a muted icon keeps the last volume
                // it was given.
                if (user.audioState) {
                    bindingPortrait.speakingIcon.volume = it.volume
                    bindingLand.speakingIcon.volume = it.volume
                }
                // Video state goes to loadingButton in portrait but to loadingButton2 in
                // landscape.
                bindingPortrait.loadingButton.opened = it.videoState
                bindingLand.loadingButton2.opened = it.videoState
            }
        }
    }

    /**
     * These read only the landscape widgets, which refreshData and the setters update together
     * with the portrait ones.
     */
    val isLocalAudioOn: Boolean
        get() = !bindingLand.speakingIcon.mute
    val isLocalVideoOn: Boolean
        get() = bindingLand.loadingButton2.opened
    val isScreenSharing: Boolean
        get() = bindingLand.loadingButton3.opened
    val isCloudRecording: Boolean
        get() = bindingLand.loadingButton.opened

    fun audioLoading(loading: Boolean) {
        bindingPortrait.speakingIcon.loading = loading
        bindingLand.speakingIcon.loading = loading
    }

    /**
     * Exposes the inner widgets directly for callers. The plain names return portrait widgets and
     * the L suffix returns landscape widgets.
     */
    val localVideo: LoadingImageButton
        get() = bindingPortrait.loadingButton
    val localAudio: SpeakingImageView2
        get() = bindingPortrait.speakingIcon

    val localVideoL: LoadingImageButton
        get() = bindingLand.loadingButton2
    val localAudioL: SpeakingImageView2
        get() = bindingLand.speakingIcon
    val localScreenShareL: LoadingImageButton
        get() = bindingLand.loadingButton3

    val menu: ConstraintLayout
        get() = bindingPortrait.panel

    companion object {
        private const val TAG = "[UI][MeetingControllerView]"
    }
}
