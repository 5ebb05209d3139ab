/*
 * A bottom-sheet dialog that shows an audio MOS score passed as JSON under the "data" argument,
 * lists remote scores and submits the user's rating. initialize parses the argument, hands it to
 * the view model and wires the click listeners. allocObserver binds view-model output to the views
 * and closes the sheet when uploadStatus equals 4. A submission collects the checked accuracy
 * chip, the chosen list row and the description, each null when unset. A rating is also submitted
 * whenever the activity-scoped MainViewModel's assistantLiveData emits.
 */
package io.agora.avc.app.rating.audio

import android.os.Bundle
import android.widget.SimpleAdapter
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.agora.avc.R
import io.agora.avc.app.master.MainViewModel
import io.agora.avc.bo.Accuracy
import io.agora.avc.bo.MosScore
import io.agora.avc.databinding.AvcFragmentAudioRatingBinding
import io.agora.avc.utils.JsonUtils
import io.agora.avc.utils.ScreenUtils
import io.agora.avc.utils.StringUtils
import io.agora.avc.utils.ToastUtils
import io.agora.frame.base.BaseSheetDialogFragment
import io.agora.frame.base.livedata.StatusEvent
import io.agora.logger.Logger

class AudioRatingFragment : BaseSheetDialogFragment<AudioRatingViewModel, AvcFragmentAudioRatingBinding>() {

    companion object {
        private const val TAG = "[UI][AudioRating]"
    }

    /**
     * -1 means no row has been tapped; submitRating turns it into null.
     */
    private var selectedPosition: Int = -1

    private val mainViewModel by lazy {
        // Using the activity's viewModelStore shares the MainViewModel instance across fragments
        // of that activity.
        getViewModel(requireActivity().viewModelStore, MainViewModel::class.java)
    }
    private lateinit var mosScore: MosScore

    private fun getCheckedAccuracy(): Int? {
        // Any checked id other than the three chips, including none, yields null.
        return when (mBinding.cgAccuracy.checkedChipId) {
            R.id.chipAccuracyHigh -> Accuracy.HIGH.value
            R.id.chipAccuracyAccurate -> Accuracy.ACCURACY.value
            R.id.chipAccuracyLow -> Accuracy.LOW.value
            else -> null
        }
    }

    private fun submitRating() {
        val accuracy = getCheckedAccuracy()
        val selectedIndex = if (selectedPosition == -1) null else selectedPosition
        // A blank description becomes null; for example, "   " is sent as null.
        val description: String? = mBinding.edtDescription.text.toString().let {
            if (StringUtils.isBlank(it)) null else it
        }

        mViewModel.submitScore(accuracy, selectedIndex, description)
    }

    override fun getLayoutId(): Int {
        return R.layout.avc_fragment_audio_rating
    }

    override fun onStart() {
        super.onStart()
        // Tapping outside does not close the sheet, but back still does.
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.setCancelable(true)

        val rootView = mBinding.container
        rootView.layoutParams?.let {
            // The sheet takes 84% of the screen height; for example, 2000 px gives 1680 px.
            it.height = (ScreenUtils.getScreenHeight() * 0.84F).toInt()
            rootView.layoutParams = it
            mBehavior.isHideable = true
            mBehavior.skipCollapsed = true
            mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } ?: run {
            throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Missing arguments close the sheet before any listener is wired.
        if (arguments == null) {
            Logger.e(TAG, "arguments is null, close the fragment ")
            NavHostFragment.findNavController(this).navigateUp()
            return
        }

        // An absent "data" key skips parsing, leaving mosScore uninitialized, but the listeners
        // are still set.
        arguments?.getString("data")?.let { data ->
            try {
                mosScore = JsonUtils.fromJson(data, MosScore::class.java)
                mViewModel.showScore(mosScore)
            } catch (e: Exception) {
                Logger.e(TAG, "arguments error, error message:${e.stackTraceToString()}")
                NavHostFragment.findNavController(this).navigateUp()
            }
        }

        mBinding.btnSubmit.setOnClickListener { submitRating() }
        mBinding.lvUserList.setOnItemClickListener { _, _, position, _ ->
            Logger.i(TAG, "selected position of user list: position=${position}")
            selectedPosition = position
        }
    }

    override fun allocObserver() {
        mViewModel.uploadStatus.observe(this) { status ->
            if (status == 4) {
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
        mViewModel.localScore.observe(this) { score ->
            mBinding.tvScore.text = score
        }
        mViewModel.remoteScores.observe(this) { scores ->
            Logger.i(TAG, "user list event: size=${scores.size}")
            // The adapter is rebuilt on each emission, and each map's serialNumber, uid and score
            // keys feed the three TextViews in order.
            mBinding.lvUserList.adapter = SimpleAdapter(
                requireContext(),
                scores,
                R.layout.avc_item_audio_scoring_user_list,
                arrayOf("serialNumber", "uid", "score"),
                intArrayOf(R.id.tvSerialNumber, R.id.tvNickName, R.id.tvScore)
            )
        }
        mViewModel.statusEvent.observe(this, StatusEvent.StatusObserver { status ->
            when (status) {
                StatusEvent.ERROR -> ToastUtils.showShort(R.string.avc_request_failed)
            }
        })

        // Every emission triggers a submit, whatever its value.
        mainViewModel?.assistantLiveData?.observe(this) {
            submitRating()
        }
    }
}
