/*
 * Full-screen dialog for typing one chat message. On start it forces the soft keyboard open and
 * focuses the field. The send button's activated state follows whether the text is empty. Sending
 * passes the text to ChatViewModel.sendMessage, clears the field and closes the dialog. The
 * keyboard height comes from the activity-scoped MainViewModel and raises the input row; a height
 * of 0 closes the dialog, as does a tap on the outside area.
 */
package io.agora.avc.app.chat

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import io.agora.avc.R
import io.agora.avc.app.master.MainViewModel
import io.agora.avc.databinding.AvcFragmentChatInputBinding
import io.agora.avc.utils.KeyboardUtils
import io.agora.frame.base.BaseDialogFragment

class ChatInputFragment : BaseDialogFragment<ChatViewModel, AvcFragmentChatInputBinding>() {

    /**
     * Looked up in the activity's viewModelStore, so this dialog shares the activity's
     * MainViewModel, which publishes the keyboard height.
     */
    private val mainViewModelLazy: Lazy<MainViewModel> = lazy {
        getViewModel(requireActivity().viewModelStore, MainViewModel::class.java)
    }
    private val mainViewModel get() = mainViewModelLazy.value

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the base dialog when no context is attached.
        return context?.run {
            AppCompatDialog(this, R.style.avc_FullScreenMaterialAlertDialog)
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.avc_fragment_chat_input
    }

    override fun onStart() {
        super.onStart()
        // ALWAYS_VISIBLE opens the keyboard when the window is shown, and ADJUST_RESIZE shrinks
        // the window to fit around it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        onConfigurationChanged(resources.configuration)
        mBinding.etInput.requestFocus()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        mBinding.etInput.addTextChangedListener(textWatcher)
        mBinding.ivSend.setOnClickListener(::onSendClicked)
        mBinding.touchOutside.setOnClickListener(::onCloseClicked)
        mainViewModel.keyboardHeightLiveData.observe(this, ::onKeyboardHeightChanged)
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The tag caches the last state and starts as null, so the first change always
            // applies. After that, only switches between empty and non-empty touch the views. For
            // example, typing "h" sets it true, typing "i" then returns early, and deleting both
            // sets it false.
            if (s == null || s.isEmpty()) {
                if (mBinding.etInput.tag == false) return
                mBinding.ivSend.isActivated = false
                mBinding.etInput.isActivated = false
                mBinding.etInput.tag = false
            } else {
                if (mBinding.etInput.tag == true) return
                mBinding.ivSend.isActivated = true
                mBinding.etInput.isActivated = true
                mBinding.etInput.tag = true
            }

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    private fun onSendClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        val content = mBinding.etInput.text?.toString()
        // Empty text is ignored, so pressing send on an empty field leaves the dialog open.
        if (content != null && content.isNotEmpty()) {
            mViewModel?.sendMessage(content)
            mBinding.etInput.text?.clear()
            onBackPressed()
        }
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackPressed()
    }

    private fun onKeyboardHeightChanged(height: Int?) {
        // A height of 0 means the keyboard has gone, so the dialog closes; any other height
        // becomes the input row's bottom margin.
        if (height != null && height == 0) {
            onBackPressed()
        } else {
            (mBinding.llChatInput.layoutParams as ConstraintLayout.LayoutParams?)?.also {
                it.bottomMargin = height!!
                mBinding.llChatInput.layoutParams = it
            } ?: throw NullPointerException("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams")
        }
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(mBinding.etInput)
    }

    override fun onDestroyView() {
        // The listener is removed and the keyboard hidden before base teardown, while the binding
        // is still reachable.
        mBinding.etInput.removeTextChangedListener(textWatcher)
        hideKeyboard()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
