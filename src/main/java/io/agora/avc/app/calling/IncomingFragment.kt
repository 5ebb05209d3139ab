/*
 * Shows an incoming call screen built from a JSON IncomingData argument and lets the user answer
 * or decline the call. initialize parses the argument, fills in the name, text and avatar images,
 * and wires the two buttons. Each button, and the back key, hands the call to IncomingViewModel.
 * allocObserver listens for the view model's room result, and handleRoomResult closes this screen
 * and passes any joined room to the activity-scoped MainViewModel.
 */
package io.agora.avc.app.calling

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.agora.valoran.bean.IncomingData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import io.agora.avc.R
import io.agora.avc.app.master.MainViewModel
import io.agora.avc.bo.Room
import io.agora.avc.convert.setNavigationBarsVisible
import io.agora.avc.databinding.AvcFragmentIncomingBinding
import io.agora.avc.transform.AvatarTransformation
import io.agora.avc.utils.JsonUtils
import io.agora.frame.base.NovelFragment
import io.agora.logger.Logger

// Define the incoming fragment
class IncomingFragment: NovelFragment<IncomingViewModel, AvcFragmentIncomingBinding>() {
    companion object {
        private const val TAG = "[UI][Incoming]"
        const val ARG_DATA = "data"
    }

    /**
     * Null until initialize parses the argument, or when parsing gives null. While it is null, the
     * buttons and the back key send nothing.
     */
    private var incomingData: IncomingData? = null
    /**
     * Scoped to the activity's view model store, so the room reaches a view model that is shared
     * beyond this fragment.
     */
    private val mainViewModel by lazy {
        getViewModel(requireActivity().viewModelStore, MainViewModel::class.java)
    }

    private fun handleRoomResult(room: Room?) {
        // Pop this fragment from the stack
        findNavController().let {
            // Only navigates up while incoming is the current destination, so a repeated or late
            // result does not pop some other screen.
            if (it.currentDestination?.id == R.id.incoming) it.navigateUp()
        }
        // A null room, from a reject or a failed answer, only closes the screen.
        room?.also {
            mainViewModel.updateRoom(it)
        }
    }

    private fun onDeclineClicked(view: View) {
        incomingData?.also {
            mViewModel?.rejectIncoming(it)
        }
    }

    private fun onAnswerClicked(view: View) {
        incomingData?.also {
            mViewModel?.answerIncoming(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.avc_fragment_incoming
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Locks the screen to portrait and hides the navigation bars while this view exists.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        activity?.also { it.setNavigationBarsVisible(false) }
    }

    override fun allocObserver() {
        mViewModel?.getRoomLiveData()?.observe(this, this::handleRoomResult)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        val data = arguments?.getString(ARG_DATA)
        Logger.i(TAG, "show incoming call:$data")
        JsonUtils.fromJson(data, IncomingData::class.java).let {
            incomingData = it
            mBinding.nameText.text = it?.inviterName
            // The rid goes on a new line.
            mBinding.content.text = getString(R.string.avc_invite_in_avc, "\n" + it?.rid)
            Glide.with(this)
                .load(it?.inviterAvatar)
                .transform(CenterCrop(), AvatarTransformation(context))
                .placeholder(R.color.avc_black_800)
                .into(mBinding.background)
            Glide.with(this)
                .load(it?.inviterAvatar)
                .centerCrop()
                .placeholder(R.drawable.avc_ic_head_portrait2)
                .into(mBinding.photo)
        }

        mBinding.cancelButton.setOnClickListener(this::onDeclineClicked)
        mBinding.confirmButton.setOnClickListener(this::onAnswerClicked)
    }

    /**
     * Backing out counts as declining: the reject request is sent before the normal back handling
     * runs.
     */
    override fun onBackPressed() {
        incomingData?.also {
            mViewModel?.rejectIncoming(it)
        }
        super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
