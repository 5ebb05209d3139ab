/*
 * Shows the in-memory log filtered by level and keeps it current while the screen is open.
 * initialize wires up the toolbar menu, the list and a Logger listener, then asks LogViewModel for
 * the filtered list. The logs LiveData feeds updateList, which submits the list and scrolls down,
 * and statusEvent drives the loading dialog. Each menu toggle or new log reloads the whole list
 * with the current filter bits. The listener is registered in initialize and removed in
 * onDestroyView.
 */
package io.agora.avc.app.log

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import io.agora.avc.R
import io.agora.avc.databinding.AvcFragmentLogBinding
import io.agora.avc.widget.LoadingDialog
import io.agora.frame.base.NovelFragment
import io.agora.frame.base.livedata.StatusEvent
import io.agora.logger.LogData
import io.agora.logger.LogToMemory
import io.agora.logger.Logger

class LogFragment: NovelFragment<LogViewModel, AvcFragmentLogBinding>() {

    // filter bits: 2 = info, 4 = error, 8 = warning
    private var filter = 12
    private val adapter by lazy { LogAdapter(requireContext()) }
    private val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }
    /**
     * Set on the first touch, and nothing in this class sets it back, so once the user touches the
     * list, auto-scroll stops for the rest of this view.
     */
    private var userScrolling = false

    private val listener = object : LogToMemory.LogListener {
        override fun newLog(newcomeChunk: Int) {
            // Reloads without the loading dialog, so frequent new logs don't keep showing it; the
            // chunk count is ignored.
            mViewModel?.loadLogs(filter, false)
        }
    }

    private fun scrollToBottom() {
        mBinding.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    private fun scrollToBottomDelayed() {
        // Skips when there is at most one item. ListAdapter applies the submitted list after an
        // asynchronous diff, so the count here may still be the old one, and the 200 ms delay
        // gives the new list time to be applied before scrolling.
        if (adapter.itemCount - 1 > 0) {
            if (!userScrolling) {
                mBinding.recyclerView.postDelayed({
                    scrollToBottom()
                }, 200)
            }
        }
    }

    private fun updateList(list: List<LogData>?) {
        adapter.submitList(list)
        scrollToBottomDelayed()
    }

    private fun handleStatus(status: Int?) {
        when(status) {
            StatusEvent.LOADING -> loadingDialog.show()
            StatusEvent.SUCCESS -> loadingDialog.dismiss()
            StatusEvent.ERROR -> {
                loadingDialog.dismiss()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.avc_fragment_log
    }

    override fun allocObserver() {
        mViewModel?.logs?.observe(this, Observer {
            updateList(it)
        })
        mViewModel?.statusEvent?.observe(this, Observer { status ->
            handleStatus(status)
        })
    }

    override fun initialize(savedInstanceState: Bundle?) {
        mBinding.toolbar.setNavigationOnClickListener {
            val nav = NavHostFragment.findNavController(this@LogFragment)
            nav.navigateUp()
        }
        mBinding.toolbar.inflateMenu(R.menu.avc_developer_log_menu)
        // The starting filter 12 holds the error (4) and warning (8) bits, so only info starts
        // unchecked.
        mBinding.toolbar.menu.findItem(R.id.info)?.isChecked = (filter and 2) != 0
        mBinding.toolbar.menu.findItem(R.id.warning)?.isChecked = (filter and 8) != 0
        mBinding.toolbar.menu.findItem(R.id.error)?.isChecked = (filter and 4) != 0
        mBinding.toolbar.setOnMenuItemClickListener { menuItem ->
            menuItem.isChecked = !menuItem.isChecked
            when(menuItem.itemId) {
                R.id.info -> {
                    // Clears the bit, then sets it again if the item is now checked: with filter
                    // 12, checking info gives (12 and ~2) or 2 = 14, and unchecking it returns to
                    // 12.
                    filter = filter and 2.inv() or (if(menuItem.isChecked) 2 else 0)
                }
                R.id.warning -> {
                    filter = filter and 8.inv() or (if(menuItem.isChecked) 8 else 0)
                }
                R.id.error -> {
                    filter = filter and 4.inv() or (if(menuItem.isChecked) 4 else 0)
                }
            }
            mViewModel?.loadLogs(filter)
            true
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        Logger.setLogListener(listener)
        // Returning false passes the event on to the RecyclerView, so scrolling still works.
        mBinding.recyclerView.setOnTouchListener { _, _ ->
            userScrolling = true
            false
        }
        mViewModel?.loadLogs(filter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener so new logs stop triggering reloads once the view is gone.
        Logger.setLogListener(null)
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

}
