/*
 * Shows a sheet of tappable rows and hands the tapped label back to the page that opened it.
 * navigateTo tags each request with a serial number, passes that number to the sheet as an
 * argument and stores the actions under it in the shared view model. The sheet then loads the
 * actions for its number, builds one row per action, and posts the tapped label back tagged with
 * the same number, so only the matching caller reacts.
 */
package io.agora.avc.widget.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import io.agora.avc.R
import io.agora.avc.convert.navigateTo
import io.agora.avc.databinding.AvcFragmentBottomSheetBinding
import io.agora.avc.databinding.AvcItemBottomSheetBinding
import io.agora.frame.base.BaseSheetDialogFragment
import io.agora.frame.base.BaseViewModel

class BottomSheetFragment : BaseSheetDialogFragment<BaseViewModel, AvcFragmentBottomSheetBinding>() {

    /**
     * Stays -1 only when the sheet has no arguments; a Bundle without the key yields 0.
     */
    private var serialNumber: Int = -1

    /**
     * Scoped to the activity's store; the opener must pass this same instance to navigateTo for
     * the actions and taps to reach both sides.
     */
    private val viewModel: BottomSheetViewModel by lazy {
        getViewModel(requireActivity().viewModelStore, BottomSheetViewModel::class.java)
    }

    private fun addAction(text: String, @DrawableRes icon: Int?) {
        val context = context ?: return
        val itemBinding = AvcItemBottomSheetBinding.inflate(
            LayoutInflater.from(context),
            mBinding.bottomSheet,
            false
        )
        mBinding.bottomSheet.addView(itemBinding.root)
        itemBinding.tvAction.text = text
        icon?.let { itemBinding.ivAction.setImageResource(it) }
        // The label, not an index, is the result, so two actions with the same text cannot be told
        // apart.
        itemBinding.root.setOnClickListener {
            viewModel.callback.postValue(Pair(serialNumber, text))
            onBackPressed()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.avc_fragment_bottom_sheet
    }

    override fun initialize(savedInstanceState: Bundle?) {
        serialNumber = arguments?.getInt(KEY_SERIAL_NUMBER) ?: -1
        mBinding.titleText.text = arguments?.getString(KEY_BOTTOM_SHEET_TITLE) ?: ""
        viewModel.queryActions(serialNumber)
    }

    override fun allocObserver() {
        // This live data is shared by every sheet, so pairs for another serial number are ignored.
        viewModel.actionsLiveData.observe(this) { actions ->
            if (serialNumber == actions.first) {
                actions.second.forEach { addAction(it.text, it.icon) }
            }
        }
    }

    companion object {
        /**
         * Pop up the [BottomSheetFragment] and get the callback data
         * @param fragment This is the [Fragment] for observing [BottomSheetViewModel.callback].
         */
        fun navigateTo(
            fragment: Fragment,
            bottomSheetViewModel: BottomSheetViewModel,
            title: String,
            actions: Array<BottomSheetAction>,
            callback: (String) -> Unit
        ): Int {
            // The millisecond clock, truncated to Int, serves as the request's number.
            val serialNumber = System.currentTimeMillis().toInt()
            fragment.navigateTo(
                R.id.action_global_bottom_sheet,
                bundleOf(
                    KEY_SERIAL_NUMBER to serialNumber,
                    KEY_BOTTOM_SHEET_TITLE to title
                )
            )
            bottomSheetViewModel.addActions(serialNumber, actions)
            // Observers are bound to the caller's lifecycle and filter by number, so each call
            // adds one more observer that reacts only to its own sheet.
            bottomSheetViewModel.callback.observe(fragment) {
                if (serialNumber == it.first) {
                    callback.invoke(it.second)
                }
            }
            return serialNumber
        }
    }
}
