/*
 * Runs a bottom-sheet dialog where the user writes a bug report: a comment, audio and video issue
 * chips, an opposite user picked from the issue's room snapshot, and attachments. State arrives
 * through BugReportViewModel LiveData and a submit event from the activity-scoped MainViewModel.
 * Each update is cached in a field and re-runs updateViews, which fills only inputs that are still
 * empty. buildReport reads the current views into a ReportInfo, which is submitted, saved as a
 * draft in onStop, or handed over when recording starts. The Create button is re-evaluated by
 * isSubmittable after every comment, chip or attachment change.
 */
package io.agora.avc.app.bugReport

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.agora.avc.R
import io.agora.avc.app.master.MainViewModel
import io.agora.avc.bo.Attachment
import io.agora.avc.bo.Issue
import io.agora.avc.bo.LocalUser
import io.agora.avc.bo.valoran.ARoomUser
import io.agora.avc.convert.getShownName
import io.agora.avc.databinding.AvcFragmentBugReportBinding
import io.agora.avc.utils.KeyboardUtils
import io.agora.avc.utils.ScreenUtils
import io.agora.avc.utils.DensityUtils
import io.agora.avc.utils.ToastUtils
import io.agora.avc.utils.WindowUtils
import io.agora.frame.base.BaseSheetDialogFragment
import io.agora.logger.Logger

class BugReportFragment : BaseSheetDialogFragment<BugReportViewModel, AvcFragmentBugReportBinding>() {

    /**
     * Scoped to the activity's viewModelStore, so this instance is shared with other fragments of
     * the same activity rather than owned by this dialog.
     */
    private val mainViewModel: MainViewModel? by lazy {
        getViewModel(requireActivity().viewModelStore, MainViewModel::class.java)
    }
    private val attachmentAdapter = BugReportAdapter()
    private var userAdapter: RoomUserAdapter? = null
    /**
     * Stream id of the chosen opposite user. It is set by a dropdown pick, or copied from the
     * issue while still null; null means nothing is chosen.
     */
    private var oppositeStreamId: Int? = null
    private var issue: Issue? = null
    private var localUser: ARoomUser? = null
    private val audioChipItems: List<Pair<Int, Int>> by lazy { AudioIssueLabels() }
    private val videoChipItems: List<Pair<Int, Int>> by lazy { VideoIssueLabels() }
    private val layoutManager by lazy { LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) }
    /**
     * If the divider drawable cannot be loaded, the decoration keeps its default divider.
     */
    private val itemDecoration by lazy {
        DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).also {
            AppCompatResources.getDrawable(requireContext(), R.drawable.avc_shape_bug_report_divider)?.let { drawable ->
                it.setDrawable(drawable)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.avc_fragment_bug_report

    /**
     * Every observer uses the fragment as lifecycle owner, so callbacks stop once it is destroyed.
     */
    override fun allocObserver() {
        mViewModel?.closeEvent()?.observe(this) { onCloseEvent(it) }
        mViewModel?.attachmentList()?.observe(this) { onAttachmentsChanged(it) }
        mViewModel?.issueData()?.observe(this) { onIssueChanged(it) }
        mViewModel?.localUserData()?.observe(this) { onLocalUserChanged(it) }
        mainViewModel?.bugReportSubmitEvent()?.observe(this) { onSubmitEvent(it) }
    }

    override fun onStart() {
        super.onStart()
        mDialog.setCanceledOnTouchOutside(true)
        mBehavior.isDraggable = true
        mDialog.setCancelable(true)
        // Applying the current configuration here lays out the sheet on every start, not only
        // after a rotation.
        onConfigurationChanged(resources.configuration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeLayout()
        } else {
            applyPortraitLayout()
        }
    }

    /**
     * Portrait sizing: with a 2000 px screen the root is 1800 px tall, peek is 1200 px and the
     * expanded offset is 10% of the app screen height. isFitToContents must be false for
     * BottomSheetBehavior to allow the half-expanded state the sheet opens in.
     */
    private fun applyPortraitLayout() {
        mDialog?.window?.let { WindowUtils.setPortraitMode(it, true) }
        (mBinding.rootLayout.layoutParams as FrameLayout.LayoutParams).apply {
            height = (ScreenUtils.getScreenHeight() * 0.9f).toInt()
            mBinding.rootLayout.layoutParams = this
            mBehavior.isFitToContents = false
            mBehavior.skipCollapsed = false
            mBehavior.peekHeight = (ScreenUtils.getScreenHeight() * 0.6f).toInt()
            mBehavior.expandedOffset = (ScreenUtils.getAppScreenHeight() * 0.1f).toInt()
            mBehavior.halfExpandedRatio = 0.6f
            mBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        // Posted so it runs after the new root size is laid out; the adjust method returns early
        // if the binding is gone by then.
        mBinding.scrollView.post { adjustScrollViewPortrait() }
    }

    /**
     * Landscape sizing: the root takes the screen height minus 54dp, and the sheet skips
     * collapsing and opens fully expanded.
     */
    private fun applyLandscapeLayout() {
        mDialog?.window?.let { WindowUtils.setPortraitMode(it, false) }
        (mBinding.rootLayout.layoutParams as FrameLayout.LayoutParams).apply {
            height = ScreenUtils.getScreenHeight() - DensityUtils.dp2px(54F)
            mBinding.rootLayout.layoutParams = this
            mBehavior.isFitToContents = true
            mBehavior.skipCollapsed = true
            mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        mBinding.scrollView.post { adjustScrollViewLandscape() }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        userAdapter = RoomUserAdapter(requireContext(), R.layout.avc_list_user_item, R.id.tvItem)
        mBinding.audioChips.apply {
            removeAllViews()
            addItems(audioChipItems)
            // Only chips whose tag equals CLICKABLE_TAG get the echo click handler; the other
            // chips only take part in the checked listener below.
            for (i in 0 until childCount) {
                val child: View = getChildAt(i)
                if (child.tag == CLICKABLE_TAG) {
                    child.setOnClickListener { onEchoChipClicked(child) }
                }
            }
        }
        mBinding.videoChips.apply {
            removeAllViews()
            addItems(videoChipItems)
        }
        mBinding.oppositeUser.setAdapter(userAdapter)

        mBinding.recyclerView.adapter = attachmentAdapter
        mBinding.recyclerView.addItemDecoration(itemDecoration)
        mBinding.recyclerView.layoutManager = layoutManager
        attachmentAdapter.setListener(object : BugReportAdapter.OnAttachmentSelectedListener {
            override fun onAttachmentDeleteClicked(attachment: Attachment) {
                showDeleteAttachmentDialog(attachment)
            }
        })

        // Any check change on any chip re-evaluates whether the report can be submitted.
        mBinding.audioChips.children.forEach {
            if (it is Chip) {
                it.setOnCheckedChangeListener { _, _ -> onAudioChipChecked() }
            }
        }
        mBinding.videoChips.children.forEach {
            if (it is Chip) {
                it.setOnCheckedChangeListener { _, _ -> onVideoChipChecked() }
            }
        }
        mBinding.btnCreate.setOnClickListener { submitReport() }
        mBinding.btnDeclined.setOnClickListener { confirmLeave() }
        mBinding.btnRecord.setOnClickListener {
            // Recording is allowed only while the adapter holds fewer than MAX_FILE_COUNT
            // attachments; with 2 already present the overflow dialog is shown instead.
            if (attachmentAdapter.data.size < MAX_FILE_COUNT) {
                startRecordingAndClose()
            } else {
                showFileOverflowDialog()
            }
        }
        // A pick stores only the stream id; the text field is filled by the dropdown itself.
        mBinding.oppositeUser.setOnItemClickListener { _, _, i: Int, l: Long ->
            val user = userAdapter?.getItem(i)
            oppositeStreamId = user?.streamId
        }
        mBinding.etComment.addTextChangedListener(commentWatcher)
    }

    override fun onBackPressed() {
        confirmLeave()
    }

    override fun onStop() {
        super.onStop()
        // The draft is built from the views before they go away, so it is saved each time the
        // dialog stops, including before navigating away.
        mViewModel?.saveDraft(buildReport())
        hideKeyboard()
    }

    override fun onDestroyView() {
        // Removed before super so the watcher cannot fire against a view that is being torn down.
        mBinding.etComment.removeTextChangedListener(commentWatcher)
        super.onDestroyView()
    }

    private fun onCloseEvent(closeCode: Int?) {
        // Only the CLOSE event navigates away; any other value is ignored.
        if (closeCode == BugReportViewModel.CLOSE) {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    private fun onAttachmentsChanged(list: List<Attachment>?) {
        attachmentAdapter.setNewData(list)
        // A null or empty list hides both the attachment title and the list.
        setAttachmentsVisible(list != null && list.isNotEmpty())
        updateSubmitButton()
    }

    private fun onIssueChanged(issue: Issue) {
        this.issue = issue
        // The stored opposite stream id only fills an empty selection, so a user picked in the
        // dropdown before this issue update arrived stays.
        if (oppositeStreamId == null) oppositeStreamId = issue.oppositeStreamId
        updateViews()
    }

    private fun onLocalUserChanged(localUser: LocalUser) {
        this.localUser = localUser
        updateViews()
    }

    /**
     * The event value is ignored; any emission submits the current report.
     */
    private fun onSubmitEvent(event: Boolean) {
        mViewModel.submit(buildReport())
    }

    private fun updateViews() {
        context?.let {
            mBinding.userName.text = localUser?.let { user -> getShownName(user) }
        }
        // Shows "ID:" with nothing after it while no local user has arrived.
        mBinding.userId.text = "ID:${localUser?.streamId ?: ""}"

        applyIssueTags(issue)
        // The stored description only fills an empty comment field. Setting the comment text fires
        // commentWatcher, which refreshes the error tip and the submit button as a side effect.
        if (mBinding.etComment.text.isNullOrEmpty()) mBinding.etComment.setText(issue?.description ?: "")
        updateOppositeUser()
        updateSubmitButton()
    }

    private fun updateOppositeUser() {
        // The adapter is refilled with a copy of the snapshot on every update, an empty list when
        // the issue has none.
        userAdapter?.setUsers(ArrayList(issue?.userSnapshot ?: emptyList()))
        if (oppositeStreamId != null && issue?.userSnapshot != null) {
            var oppositeUser: ARoomUser? = null
            try {
                // If several snapshot users share the stream id, the last match wins; no match
                // leaves the field unchanged.
                issue?.userSnapshot?.forEachIndexed { _, it ->
                    if (it.streamId == oppositeStreamId) {
                        oppositeUser = it
                    }
                }
                val userNickname = oppositeUser?.let { user ->
                    getShownName(user)
                }
                oppositeUser?.let {
                    // Passing false keeps AutoCompleteTextView from filtering and opening the
                    // dropdown for this programmatic text.
                    mBinding.oppositeUser.setText(userNickname ?: "", false)
                }
            } catch (e: Exception) {
                Logger.e(TAG, "An error occurred when setting the opposite username", e)
            }
        }
    }

    /**
     * Tags 0 to 5 are checked in the audio group and any other value in the video group, so tag 3
     * goes to audio and tag 7 to video. Chips are only checked here, never cleared, so earlier
     * checks stay.
     */
    private fun applyIssueTags(issue: Issue?) {
        issue?.tags?.forEach {
            if (it.toInt() in 0..5) {
                mBinding.audioChips.setChecked(it.toInt())
            } else {
                mBinding.videoChips.setChecked(it.toInt())
            }
        }
    }

    private fun setAttachmentsVisible(set: Boolean) {
        if (set) {
            mBinding.attachmentTitle.visibility = View.VISIBLE
            mBinding.recyclerView.visibility = View.VISIBLE
        } else {
            mBinding.attachmentTitle.visibility = View.GONE
            mBinding.recyclerView.visibility = View.GONE
        }
    }

    private fun adjustScrollViewPortrait() {
        val binding = mBinding ?: return
        binding.scrollView.layoutParams.apply {
            // With a 2000 px screen and density 3 this is 1800 − 171 = 1629 px, the root height
            // minus 57dp.
            height = (ScreenUtils.getScreenHeight() * 0.9f).toInt() - DensityUtils.dp2px(57F)
            binding.scrollView.layoutParams = this
        }
    }

    private fun adjustScrollViewLandscape() {
        val binding = mBinding ?: return
        binding.scrollView.layoutParams.apply {
            // The landscape root minus a further 57dp, giving screen height minus 111dp in total.
            height = ScreenUtils.getScreenHeight() - DensityUtils.dp2px(111F)
            binding.scrollView.layoutParams = this
        }
    }

    private fun startRecordingAndClose() {
        // The report is built before navigating up, while the views still hold the user's input.
        val report = buildReport()
        mViewModel?.startRecord(report)
        NavHostFragment.findNavController(this).navigateUp()
    }

    /**
     * Reads live views, so it must only be called while the binding exists.
     */
    private fun buildReport(): ReportInfo {
        return ReportInfo(
            mBinding.etComment.text.toString(),
            oppositeStreamId,
            mBinding.audioChips.getCheckedTags(),
            mBinding.videoChips.getCheckedTags()
        )
    }

    /**
     * The report can be submitted when the comment is within the length limit and there is
     * an attachment, a non-blank comment or a checked audio or video tag.
     */
    @Suppress("ReplaceTextEmptyWithIsEmpty")
    private fun isSubmittable(): Boolean {
        val comment: CharSequence = mBinding.etComment.text ?: ""
        // Attachments are counted from the issue, not from the adapter that confirmLeave and the
        // record button use.
        val files: ArrayList<Attachment> = issue?.attachmentList ?: ArrayList<Attachment>()
        // The length limit is checked first, so 141 characters fail even with an attachment or a
        // checked chip.
        if (comment.length > MAX_COMMENT_LENGTH) return false
        return (files.size > 0) || (comment.trim().length > 0) ||
                mBinding.audioChips.hasChecked() || mBinding.videoChips.hasChecked()
    }

    /**
     * Enables the "Create" button only when the report can be submitted.
     */
    private fun updateSubmitButton() {
        mBinding.btnCreate.isEnabled = isSubmittable()
    }

    private val commentWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            // Refresh error tips
            if (editable != null) {
                // Over 140 characters shows the overflow error on the input layout; at or below
                // the limit the error is cleared.
                if (editable.length > MAX_COMMENT_LENGTH) {
                    mBinding.inputComment.error =
                        context?.getString(R.string.avc_bug_report_comment_words_overflow)
                } else {
                    mBinding.inputComment.error = null
                }
            }
            // Refresh submit state
            updateSubmitButton()
        }
    }

    /**
     * Not cancelable, so the user must choose; only the confirm button deletes, and the attachment
     * list is expected to come back through attachmentList.
     */
    private fun showDeleteAttachmentDialog(attachment: Attachment) {
        MaterialAlertDialogBuilder(requireContext(), R.style.avc_CustomMaterialAlertDialog)
            .setTitle(R.string.avc_notice_bug_report_del_title)
            .setCancelable(false)
            .setMessage(getString(R.string.avc_notice_bug_report_del_message))
            .setNegativeButton(R.string.avc_notice_bug_report_del_cancel)
            { _, _ -> }
            .setPositiveButton(R.string.avc_notice_bug_report_del_confirm)
            { _, _ -> mViewModel?.deleteAttachment(attachment) }
            .show()
    }

    private fun showFileOverflowDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.avc_CustomMaterialAlertDialog)
            .setTitle(R.string.avc_notice_bug_report_file_overflow_title)
            .setCancelable(false)
            .setMessage(getString(R.string.avc_notice_bug_report_file_overflow_message))
            .setPositiveButton(R.string.avc_notice_bug_report_file_overflow_confirm) { _, _ -> }
            .show()
    }

    private fun onAudioChipChecked() {
        updateSubmitButton()
    }

    private fun onVideoChipChecked() {
        updateSubmitButton()
    }

    private fun onEchoChipClicked(view: View) {
        // For a Chip the checked state toggles before the click listener runs, so the toast
        // appears only when the chip has just been turned on.
        if ((view as Chip).isChecked) {
            showToastRecordingHint()
        }
    }

    private fun showToastRecordingHint() {
        ToastUtils.showShort(getString(R.string.avc_echo_pop))
    }

    private fun hideKeyboard() {
        activity?.let { KeyboardUtils.hideSoftInput(it) }
    }

    private fun submitReport() {
        // The warning logs the comment text itself and the checked tag lists, not counts, despite
        // the labels in the message.
        if (!isSubmittable()) {
            Logger.w(
                TAG,
                ("Not allowed to submit,comment length:${mBinding.etComment.text} audioChips size:${mBinding.audioChips.getCheckedTags()}"
                        + " videoChips size:${mBinding.videoChips.getCheckedTags()} file count:${issue?.attachmentList?.size}")
            )
            return
        }
        // Submits at once when no audio chip is checked or the issue already has attachments; for
        // example an audio chip with no attachments leads to the recording tips dialog instead.
        if (!mBinding.audioChips.hasChecked() || issue?.attachmentList?.isNotEmpty() == true) {
            mViewModel?.submit(buildReport())
            return
        }
        // Audio issues without attachments: suggest recording first
        showRecordingTipsDialog()
    }

    /**
     * Either choice continues: the negative button submits without a recording and the positive
     * button starts recording and closes the sheet.
     */
    private fun showRecordingTipsDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.avc_CustomMaterialAlertDialog)
            .setTitle(R.string.avc_notice_bug_report_recording_tips_title)
            .setCancelable(true)
            .setMessage(getString(R.string.avc_notice_bug_report_recording_tips_message))
            .setNegativeButton(R.string.avc_notice_bug_report_recording_tips_cancel)
            { _, _ ->
                mViewModel?.submit(buildReport())
            }
            .setPositiveButton(R.string.avc_notice_bug_report_recording_tips_confirm)
            { _, _ ->
                startRecordingAndClose()
            }
            .show()
    }

    private fun confirmLeave() {
        // An untouched report is discarded without asking. A comment of only spaces counts as
        // content here, and a stream id of 0 or below counts as no opposite user.
        if (mBinding.etComment.text.toString().isEmpty() &&
            !((oppositeStreamId ?: 0) > 0) && !mBinding.audioChips.hasChecked()
            && !(mBinding.videoChips.hasChecked()) && !(attachmentAdapter.data.size > 0)
        ) {
            discardReport()
            return
        }
        // The negative button discards; the positive button only closes this dialog and keeps the
        // report open.
        MaterialAlertDialogBuilder(requireContext(), R.style.avc_CustomMaterialAlertDialog)
            .setTitle(R.string.avc_notice_leave_bug_report_title)
            .setCancelable(false)
            .setMessage(getString(R.string.avc_notice_leave_bug_report_message))
            .setNegativeButton(R.string.avc_notice_leave_bug_report_confirm)
            { _, _ ->
                discardReport()
            }
            .setPositiveButton(R.string.avc_notice_leave_bug_report_cancel) { _, _ -> }
            .show()
    }

    private fun discardReport() {
        Logger.i(TAG, "The user gave up editing the bug report")
        // The view model is told to give up before navigating, so it runs even though onStop will
        // still save a draft afterwards.
        mViewModel?.giveUp()
        NavHostFragment.findNavController(this).navigateUp()
    }

    companion object {
        private const val TAG = "[UI][BugReport]"
        /**
         * Attachment limit enforced by the record button and comment limit shared by isSubmittable
         * and commentWatcher.
         */
        const val MAX_FILE_COUNT = 2
        const val MAX_COMMENT_LENGTH = 140
        const val CLICKABLE_TAG = 1
    }
}
