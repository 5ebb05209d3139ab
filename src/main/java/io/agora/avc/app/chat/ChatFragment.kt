/*
 * Shows the chat history in a bottom-sheet dialog fed by ChatViewModel LiveData. A full list
 * replaces the adapter data and jumps to the end, an update event replaces one row, and an add
 * event appends a row and smooth-scrolls. In portrait the sheet rests half expanded and can be
 * dragged; the onSlide callback sets the input row's bottom margin to the part of the sheet below
 * the screen edge, so the input stays visible. In landscape the sheet fills the right half, fully
 * expanded, with a zero margin. The callback is added in onStart and removed in onStop.
 */
package io.agora.avc.app.chat

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.agora.avc.R
import io.agora.avc.bo.Message
import io.agora.avc.convert.navigateTo
import io.agora.avc.databinding.AvcAgoraFragmentChatBinding
import io.agora.avc.utils.DensityUtils
import io.agora.avc.utils.ScreenUtils
import io.agora.avc.utils.WindowUtils
import io.agora.frame.base.BaseSheetDialogFragment
import io.agora.logger.Logger

class ChatFragment : BaseSheetDialogFragment<ChatViewModel, AvcAgoraFragmentChatBinding>() {

    companion object {
        private const val TAG = "[UI][Chat]"
    }

    override fun getLayoutId(): Int {
        return R.layout.avc_agora_fragment_chat
    }

    /**
     * Created on first use by either allocObserver or initialize, and that same instance serves
     * both.
     */
    private val adapterLazy: Lazy<ChatAdapter> = lazy { ChatAdapter() }
    private val adapter get() = adapterLazy.value

    override fun allocObserver() {
        mViewModel?.messageListLiveData?.observe(this) { messages ->
            adapter.setNewData(messages)
            scrollToLatest(false)
        }
        mViewModel?.messageUpdateEvent?.observe(this) { params ->
            val index = params["index"] as? Int ?: return@observe
            val message = params["message"] as? Message ?: return@observe
            adapter.setData(index, message)
        }
        mViewModel?.messageAddEvent?.observe(this) {
            adapter.addData(it)
            scrollToLatest()
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        mBinding.rvChatList.adapter = adapter
        mBinding.rvChatList.layoutManager = LinearLayoutManager(context)
        adapter.setItemClickListener(object : ChatAdapter.ItemClickListener {
            override fun onItemClick(position: Int) {
                mViewModel?.handleItemClick(position)
            }
        })
        // This field is not an editor: selection and long-press are off, and a tap opens the
        // chatInput destination instead.
        mBinding.tvInput.setTextIsSelectable(false)
        mBinding.tvInput.setLongClickable(false)
        mBinding.tvInput.setOnClickListener {
            navigateTo(R.id.chatInput)
        }
    }

    override fun onStart() {
        super.onStart()
        // ADJUST_NOTHING keeps the window from resizing; the input position is handled by the
        // margin code instead.
        mDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        mDialog.setCanceledOnTouchOutside(true)
        mBehavior.addBottomSheetCallback(sheetCallback)
        // Calling this here applies the orientation layout at each start, not only when the
        // configuration later changes.
        onConfigurationChanged(resources.configuration)
    }

    // 滑动时调整输入框底部边距
    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
            override fun onSlide(bottomSheet: View, slideOffset: Float) = adjustForKeyboard(bottomSheet)

        }

    /**
     * Example: if the sheet is 1800 px tall and 1080 px of it is visible, the margin becomes 720
     * px, lifting the input row by the hidden part. Landscape returns early because
     * setLandscapeLayout pins the margin to 0.
     */
    private fun adjustForKeyboard(view: View) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) return

        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        Logger.d(TAG, "bottomSheet height:${view.height},visible height:${rect.height()}")
        setInputBottomMargin(view.height - rect.height())
    }

    private fun setInputBottomMargin(bottomMargin: Int) {
        val layoutParam = mBinding.llChatInput.layoutParams
        // The margin is changed only for ConstraintLayout params; reassigning the params triggers
        // a new layout.
        if (layoutParam is ConstraintLayout.LayoutParams) {
            layoutParam.bottomMargin = bottomMargin
            mBinding.llChatInput.layoutParams = layoutParam
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeLayout()
        } else {
            setPortraitLayout()
        }
    }

    private fun setPortraitLayout() {
        mDialog?.window?.let { WindowUtils.setPortraitMode(it, true) }
        mBinding.rootLayout.layoutParams?.let {
            (it as FrameLayout.LayoutParams).apply {
                // Example: with an app screen height of 2000 px, the root is 1800 px and the peek
                // height is 1200 px. The expanded offset uses getScreenHeight, not the app height.
                height = (ScreenUtils.getAppScreenHeight() * 0.9f).toInt()
                width = ScreenUtils.getAppScreenWidth()
                gravity = Gravity.LEFT
                mBinding.rootLayout.layoutParams = this
            }
            mBehavior.isFitToContents = false // 禁用fitToContents
            mBehavior.skipCollapsed = false // 允许折叠状态
            mBehavior.peekHeight = (ScreenUtils.getAppScreenHeight() * 0.6f).toInt() // peek状态高度
            mBehavior.expandedOffset = (ScreenUtils.getScreenHeight() * 0.1f).toInt() // expand状态高度
            mBehavior.halfExpandedRatio = 0.6f // half_expand状态高度
            mBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            // Posting waits for the layout pass, so the visible rect reflects the new sheet state
            // before the margin is computed.
            mBinding.llChatInput.post { applyBottomSheetInset() }
        } ?: throw NullPointerException("null cannot be cast to non-null type android.widget.FrameLayout.LayoutParams")

    }

    private fun setLandscapeLayout() {
        mDialog?.window?.let { WindowUtils.setPortraitMode(it, false) }
        mBinding.rootLayout.layoutParams?.let {
            (it as FrameLayout.LayoutParams).apply {
                height = ScreenUtils.getAppScreenHeight() - DensityUtils.dp2px(54F)
                width = ScreenUtils.getAppScreenWidth() / 2
                gravity = Gravity.RIGHT
                mBinding.rootLayout.layoutParams = this
            }
            mBehavior.isFitToContents = true
            mBehavior.skipCollapsed = true
            mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The landscape sheet stays fully expanded, so the margin is reset rather than
            // tracked.
            setInputBottomMargin(0)
        } ?: throw NullPointerException("null cannot be cast to non-null type android.widget.FrameLayout.LayoutParams")
    }

    private fun applyBottomSheetInset() {
        // The posted runnable may run after the view is destroyed; it does nothing once the
        // binding is gone.
        if (mBinding == null) return
        mBottomSheet?.let(::adjustForKeyboard)
    }

    private fun scrollToLatest(animated: Boolean = true) {
        mBinding.rvChatList.post {
            if (mBinding == null) return@post
            // This is the index of the last row; for example, 5 items gives position 4. It scrolls
            // only when the index is above 0.
            val size = adapter.itemCount - 1
            if (size > 0) {
                if (animated) mBinding.rvChatList.smoothScrollToPosition(size)
                else mBinding.rvChatList.scrollToPosition(size)
            }
        }
    }

    override fun onStop() {
        // The view model is told the chat closed, and the slide callback is removed, on each stop,
        // matching the add in onStart.
        mViewModel?.onChatClosed()
        mBehavior.removeBottomSheetCallback(sheetCallback)
        super.onStop()
    }
}
