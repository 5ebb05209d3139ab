/*
 * Shows a search screen over the address book. Typing, the keyboard's search action and a retry
 * each send the current query text to the AddressBookViewModel. That view model's LiveData streams
 * fill two lists: the search results in a vertical list, and the selected members in a horizontal
 * strip whose width cap follows screen orientation. Tapping a member who has not joined hands that
 * member to the view model and leaves the screen, while tapping a member in the strip deselects
 * them. The operation type is read from the fragment arguments in onCreate, passed to the view
 * model, and forwarded when the count is tapped. The soft keyboard is shown on start and hidden on
 * stop, on scroll state changes and on the search action.
 */
package io.agora.avc.app.address

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.agora.avc.R
import io.agora.avc.app.master.MainViewModel
import io.agora.avc.bo.LocalUser
import io.agora.avc.convert.getShownName
import io.agora.avc.convert.navigateTo
import io.agora.avc.databinding.AvcFragmentAddressBookSearchBinding
import io.agora.avc.utils.KeyboardUtils
import io.agora.frame.base.NovelFragment

/**
 * 通讯录的搜索页
 */

class AddressBookSearchFragment : NovelFragment<AddressBookViewModel, AvcFragmentAddressBookSearchBinding>() {

    companion object {
        private const val TAG = "[UI][AddressBookSearch]"
        /**
         * Width caps for the selected-member strip, in the units MaxSizeLayoutManager takes.
         * createLayoutManager and onConfigurationChanged pick one by orientation.
         */
        private const val LANDSCAPE_MAX_WIDTH = 540F
        private const val PORTRAIT_MAX_WIDTH = 260F
    }

    /**
     * Scoped to the activity's ViewModelStore, so this screen reads the same keyboard height
     * LiveData as the activity's other screens.
     */
    private val mainViewModel: MainViewModel by lazy {
        getViewModel(requireActivity().viewModelStore, MainViewModel::class.java)
    }

    private val mOnAddressBookListener: OnItemActionListener =
        object : OnItemActionListener {
            override fun onItemLongClick(addressBookNode: AddressItem, position: Int) {
                // no-op
            }

            // Only MemberNode items that are not yet joined react to a click; other item kinds and
            // joined members are ignored. The row is refreshed before onBackPressed leaves the
            // screen.
            override fun onItemClick(node: AddressItem, position: Int) {
                if (node is MemberNode && !node.isJoined) {
                    mViewModel?.onMemberClicked(node, position)
                    addressBookAdapter.notifyItemChanged(position)
                    onBackPressed()
                }
            }

            override fun onItemCheck(node: AddressItem, position: Int) {
                // Flips the flag on the item itself only; the view model is not told.
                node.isChecked = !node.isChecked
            }

            override fun onRetry() {
                // Retry repeats the search with whatever text is in the field now.
                mViewModel?.searchMembers(mBinding.etSearch.text.toString())
            }

            override fun onAddGroup() {
                // no-op
            }
        }
    private val addressBookAdapter: AddressBookAdapter by lazy { AddressBookAdapter(mOnAddressBookListener) }

    /**
     * Held so that onConfigurationChanged can change maxWidth on the live manager; it stays null
     * until initialize assigns it.
     */
    private var layoutManager: MaxSizeLayoutManager? = null

    private val selectedAdapter: UserSelectedAdapter by lazy {
        UserSelectedAdapter().apply {
            setListener(SelectedUserListener())
        }
    }
    private val dividerDecoration: DividerItemDecoration by lazy {
        DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).apply {
            AppCompatResources.getDrawable(requireContext(), R.drawable.avc_shape_user_selected_divider)
                ?.let { setDrawable(it) }
        }
    }
    private val searchTextWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // Fires on every edit, clearing the field included, and sends the full text rather
            // than the changed range.
            mViewModel?.searchMembers(mBinding.etSearch.text.toString())
        }
    }

    /**
     * 当前登录用户（本地用户）
     */
    private var mUser: LocalUser? = null

    /**
     * 当前组
     */
    private var mGroup: GroupNode? = null

    /**
     * Stays OPERATION_SELECT unless onCreate finds arguments.
     */
    private var operationType = AddressKeys.OPERATION_SELECT

    override fun getLayoutId(): Int {
        return R.layout.avc_fragment_address_book_search
    }

    private fun createLayoutManager(): MaxSizeLayoutManager {
        // Portrait gives 260F; any other orientation, landscape included, gives 540F.
        val maxWidth = if (Configuration.ORIENTATION_PORTRAIT == resources.configuration.orientation) {
            PORTRAIT_MAX_WIDTH
        } else {
            LANDSCAPE_MAX_WIDTH
        }
        return MaxSizeLayoutManager(context, LinearLayoutManager.HORIZONTAL, false, maxWidth)
    }

    private fun updateSearchIcon(list: List<MemberNode>?) {
        val size = list?.size ?: 0
        updateSearchIconVisibility(size)
    }

    private fun updateSearchIconVisibility(size: Int) {
        // The search icon is visible only when no member is selected: a size of 0 gives VISIBLE,
        // and a size of 3 gives GONE.
        mBinding.ivSearch.visibility = if (size > 0) View.GONE else View.VISIBLE
    }

    private fun updateCount(size: Int) {
        if (size == 0) {
            // 如果数量为0，隐藏掉数量文本
            mBinding.tvCount.visibility = View.GONE
        } else {
            mBinding.tvCount.visibility = View.VISIBLE
            // 1000 selected members show "999+", and 999 show "999".
            if (size > 999) {
                mBinding.tvCount.text = "999+"
            } else {
                mBinding.tvCount.text = "$size"
            }
        }
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(mBinding.etSearch)
    }

    /**
     * The observers are bound to the fragment itself, and they store the group and user so that
     * initialize can reapply the title and watermark if those values arrived first.
     */
    override fun allocObserver() {
        mViewModel?.apply {
            getGroupNode().observe(this@AddressBookSearchFragment) { group ->
                mGroup = group
                mBinding.actionBar.setTitle(group.name)
            }
            getLocalUserLiveData().observe(this@AddressBookSearchFragment) { user ->
                mUser = user
                mBinding.watermark.setMarkText(user.getShownName())
            }
            getDisplayList().observe(this@AddressBookSearchFragment) { list ->
                addressBookAdapter.setNewData(list)
            }
            // A single emission of the selected list drives the strip, the count badge and the
            // search icon together.
            getMemberList().observe(this@AddressBookSearchFragment) { list ->
                selectedAdapter.setNewData(list)
                updateCount(list.size)
                updateSearchIcon(list)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to OPERATION_SELECT only when the fragment has no arguments bundle at all.
        operationType = arguments?.getInt(AddressKeys.OPERATION_TYPE_KEY) ?: AddressKeys.OPERATION_SELECT
        mViewModel.setOperationType(operationType)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // 搜索列表
        mBinding.rvSearchResult.apply {
            adapter = addressBookAdapter
            layoutManager = LinearLayoutManager(this@AddressBookSearchFragment.context)
            // A finger-down on the result list while the query is empty acts as a back press.
            // Returning false lets the list still handle the touch for scrolling and item clicks.
            setOnTouchListener { thisView: View, motionEvent: MotionEvent ->
                // 如果没有文字，直接返回
                if (motionEvent.action == MotionEvent.ACTION_DOWN &&
                    (mBinding.etSearch.text.isNullOrEmpty())
                ) {
                    onBackPressed()
                }
                return@setOnTouchListener false
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // The keyboard is hidden on a scroll state change only while the shared keyboard
                // height is above zero; a null height is treated as zero.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Reads the current value once per state change and does not observe it.
                    val keyboardHeight = mainViewModel.keyboardHeightLiveData.value ?: 0
                    if (keyboardHeight > 0) {
                        hideKeyboard()
                    }
                }
            })
        }
        // 已选择成员列表
        mBinding.rvSelectedUser.apply {
            adapter = selectedAdapter
            // The same instance is kept in the fragment field for later width changes.
            layoutManager = createLayoutManager().also {
                this@AddressBookSearchFragment.layoutManager = it
            }
            addItemDecoration(dividerDecoration)
        }
        // 设置标题、水印
        mGroup?.name?.apply { mBinding.actionBar.setTitle(this) }
        mUser?.let { mBinding.watermark.setMarkText(it.getShownName()) }
        mBinding.etSearch.setOnEditorActionListener { thisView: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                // 主动搜索
                mViewModel?.searchMembers(mBinding.etSearch.text.toString())
            }
            // Returning false leaves the action to the editor's default handling as well.
            false
        }
        // 计数点击，跳转至已选择页面
        mBinding.tvCount.setOnClickListener {
            // Passes the operation type on under "key_operation_type" to the selected-members
            // screen.
            navigateTo(
                R.id.action_address_book_search_to_member_selected,
                bundleOf("key_operation_type" to operationType)
            )
        }
        // 添加输入监听
        mBinding.etSearch.addTextChangedListener(searchTextWatcher)
    }

    override fun onStart() {
        super.onStart()
        // ADJUST_RESIZE shrinks the window above the keyboard, and STATE_ALWAYS_VISIBLE asks for
        // the keyboard on entry. Focus is then requested so typing goes to the search field.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        // 显示键盘
        KeyboardUtils.showKeyboard()
        // 获取输入焦点
        mBinding.etSearch.requestFocus()
    }

    /**
     * Hiding the keyboard here keeps it from staying open on whatever screen comes next.
     */
    override fun onStop() {
        super.onStop()
        // 主动关闭
        hideKeyboard()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the cap on the existing manager changes; the manager and adapter are not recreated.
        if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {
            layoutManager?.maxWidth = LANDSCAPE_MAX_WIDTH
        } else {
            layoutManager?.maxWidth = PORTRAIT_MAX_WIDTH
        }
    }

    override fun onDestroyView() {
        // The listeners are detached before super tears down the view, so no text or editor events
        // reach the search afterwards.
        mBinding.etSearch.setOnEditorActionListener(null)
        mBinding.etSearch.removeTextChangedListener(searchTextWatcher)
        super.onDestroyView()
    }

    /**
     * The progress bar is driven by the base class's loading callbacks.
     */
    override fun showLoading() {
        mBinding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mBinding.progressBar.visibility = View.GONE
    }

    /**
     * 移除已选择列表中的元素
     */
    private inner class SelectedUserListener : UserSelectedAdapter.OnItemClickListener {
        override fun onItemClick(node: MemberNode, position: Int) {
            // Removal goes through the view model; the strip itself changes only when
            // getMemberList emits the new list.
            mViewModel?.onMemberDeselected(node)
        }
    }
}
