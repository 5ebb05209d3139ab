/*
 * Bottom-sheet dialog where the user rates the whole call with stars, optional tag chips and a
 * comment. initialize passes the "data" argument to the view model for parsing and wires the
 * listeners, while allocObserver fills the chips once tag options arrive. The submit button is
 * enabled only for a rating above zero and a comment of at most 100 characters. Submitting hands
 * rating, tags and comment to CallRatingViewModel and closes the sheet; a signal on the activity's
 * MainViewModel also triggers a submit.
 */
package io.agora.avc.app.rating.call

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.agora.avc.R
import io.agora.avc.app.master.MainViewModel
import io.agora.avc.databinding.AvcFragmentCallRatingBinding
import io.agora.avc.utils.KeyboardUtils
import io.agora.avc.utils.ToastUtils
import io.agora.frame.base.BaseSheetDialogFragment
import io.agora.frame.base.livedata.StatusEvent

/**
 * 整场综合留言评分
 */
class CallRatingFragment :
    BaseSheetDialogFragment<CallRatingViewModel, AvcFragmentCallRatingBinding>() {

    /**
     * Scoped to the activity's ViewModelStore, so this is the instance the activity shares, not
     * one owned by this dialog.
     */
    private val mainViewModel: MainViewModel by lazy {
        getViewModel(requireActivity().viewModelStore, MainViewModel::class.java)
    }

    /**
     * 标签列表，每个Pair的first即后台上报使用的tag值，second为对应显示的字符串资源id
     */
    private var tagList: List<Pair<Int, Int>>? = null

    override fun getLayoutId(): Int = R.layout.avc_fragment_call_rating

    override fun onStart() {
        super.onStart()
        // Back press can dismiss the sheet, but a tap outside it cannot.
        mDialog.let {
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(true)
        }

        mBehavior.let {
            it.isHideable = true
            val peekHeight = mBehavior.peekHeight
            // Opens fully expanded and skips the collapsed state, so dragging down hides it.
            it.skipCollapsed = true
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Without this argument mosScore stays null and submitRating only logs an error.
        arguments?.getString("data")?.run {
            mViewModel.parseMosScore(this)
        }

        mBinding.btnSubmit.setOnClickListener {
            submitData()
        }

        mBinding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            adjustLabelVisible(rating)
            updateButton(mBinding.etComment.text?.length ?: 0, rating)
        }

        mBinding.container.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
        }
        mBinding.etComment.addTextChangedListener(commentWatcher)
        // Stays disabled until a listener recomputes it from the rating and the comment length.
        mBinding.btnSubmit.isEnabled = false
    }

    override fun allocObserver() {

        mViewModel.statusEvent.observe(this) {
            if (it == StatusEvent.ERROR) {
                ToastUtils.showToast(R.string.avc_request_failed)
            }
        }

        mViewModel.tagOptions.observe(this) {
            tagList = it
            populateLabelTags()
            // Re-applies chip visibility because the rating may already be set when the options
            // arrive.
            adjustLabelVisible(mBinding.ratingBar.rating)
        }

        mainViewModel.audioDumpingLiveData.observe(this) {
            // callOnClick calls the listener directly, so submitData runs even while the button is
            // disabled, and there only the comment length is checked.
            mBinding.btnSubmit.callOnClick()
        }
    }

    override fun onDestroyView() {
        // Detaches the watcher before the view goes away so text callbacks stop touching mBinding.
        mBinding.etComment.removeTextChangedListener(commentWatcher)
        super.onDestroyView()
    }

    /**
     * 调整按钮状态
     */
    private fun updateButton(length: Int, rating: Float) {
        // E.g. 100 characters with rating 3 enables it; 101 characters, or rating 0, disables it.
        mBinding.btnSubmit.isEnabled = length <= MAX_COMMENT_LENGTH && rating > 0.0f
    }

    private fun submitData() {
        val comment = mBinding.etComment.text.toString()
        if (comment.length > MAX_COMMENT_LENGTH) {
            return
        }
        // Only ratings in (0, 3] send the checked chips; a rating of 4 sends an empty list even if
        // chips were checked earlier.
        val tags = if (mBinding.ratingBar.rating > 0 && mBinding.ratingBar.rating <= MAX_CHIP_RATING) {
            //如果标签选中，则提交，没选中的不提交
            mBinding.chips.getCheckedTags()
        } else {
            mutableListOf()
        }
        mViewModel.submitRating(mBinding.ratingBar.rating, tags, comment)
        // Navigates up right after handing off, without waiting for the upload result.
        findNavController().navigateUp()
    }

    private val commentWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            s?.run {
                if (length > MAX_COMMENT_LENGTH) {
                    mBinding.tilComment.error =
                        getString(R.string.avc_bug_report_comment_words_overflow)
                } else {
                    mBinding.tilComment.error = null
                }
            }
            updateButton(s?.length ?: 0, mBinding.ratingBar.rating)
        }
    }

    private fun adjustLabelVisible(rating: Float) {
        mBinding.chips.let {
            // toInt truncates, so 3.5 keeps the chips visible while 4.0 and 0 hide them.
            when (rating.toInt()) {
                1, 2, 3 -> {
                    it.visibility = View.VISIBLE
                }
                else -> {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 根据返回的自定义标签
     */
    private fun populateLabelTags() {
        mBinding.chips.let {
            // Chips are added only once, because a later tagOptions emission would otherwise
            // duplicate them.
            if (it.childCount > 0) {
                return
            }
            tagList?.run {
                it.addItems(this)
            }
        }
    }

    companion object {
        private const val TAG = "[UI][CallRating]"
        private const val MAX_COMMENT_LENGTH = 100
        private const val MAX_CHIP_RATING = 3
    }
}
