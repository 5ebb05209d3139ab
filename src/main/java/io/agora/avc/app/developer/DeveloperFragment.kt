/*
 * Shows a developer settings screen whose switches mirror state from DeveloperViewModel and send
 * each user toggle back through a view-model setter. Three LiveData streams (options, dev config
 * and the test-server flag) each store their latest value in a field and then call refreshViews.
 * refreshViews repaints the title and every switch from whatever values have arrived so far.
 * initialize wires the click and switch listeners, and allocObserver wires the observers.
 */
package io.agora.avc.app.developer

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import io.agora.avc.R
import io.agora.avc.bo.DevConfig
import io.agora.avc.click.MultiClickListener
import io.agora.avc.convert.navigateTo
import io.agora.avc.databinding.AvcFragmentDeveloperBinding
import io.agora.avc.prefs.SpLiteProxy
import io.agora.avc.utils.ToastUtils
import io.agora.frame.base.NovelFragment

class DeveloperFragment : NovelFragment<DeveloperViewModel, AvcFragmentDeveloperBinding>() {

    /**
     * Defaults to true, so the title shows the environment-test suffix until testServerLiveData
     * first emits.
     */
    private var envTestEnabled = true
    /**
     * Stays null until optionsLiveData emits; while null, refreshViews leaves the option switches
     * at their layout defaults.
     */
    private var state: DeveloperOptions? = null

    private var devConfig: DevConfig? = null
    /**
     * Runs after every emission from any of the three streams, so it repaints all switches even
     * when only one source changed. Each source is null-checked, so the observers can fire in any
     * order.
     */
    private fun refreshViews() {
        if (envTestEnabled) {
            mBinding.actionBar.title = getString(R.string.avc_developer_menu) +
                    getString(R.string.avc_developer_environment_test)
        } else {
            mBinding.actionBar.title = getString(R.string.avc_developer_menu)
        }
        // The "not use" / "conn" switches show the inverse of the stored option
        state?.let {
            val spState = it.isUseRtm
            mBinding.connRtm.setSwitchChecked(!spState)
        }
        state?.let {
            val spState = it.isUseMeta
            mBinding.notUseMeta.setSwitchChecked(!spState)
        }
        state?.let {
            val spState = it.isUseDataChannel
            mBinding.notUseDataChannel.setSwitchChecked(!spState)
        }
        state?.let {
            val spState = it.isWeWorkLogin
            mBinding.weWork.setSwitchChecked(spState)
        }
        state?.let {
            val spState = it.isRoomSecurity
            mBinding.roomSecure.setSwitchChecked(spState)
        }
        state?.let {
            // Last-mile is shown inverted too: isUseLastMile true leaves lastMileTest unchecked.
            val spState = it.isUseLastMile
            mBinding.lastMileTest.setSwitchChecked(!spState)
        }
        state?.let {
            val spState = it.isShowVideoData
            mBinding.showMediaDetail.setSwitchChecked(spState)
        }
        state?.let {
            val spState = it.isVideoRate
            mBinding.videoRate.setSwitchChecked(spState)
        }
        state?.let {
            val spState = it.isQualityReport
            mBinding.qualityReport.setSwitchChecked(spState)
        }
        state?.let {
            val spState = it.isChangeVideoBG
            mBinding.mediaBackground.setSwitchChecked(spState)
        }
        state?.let {
            val spState = it.isNetworkEvaluation
            mBinding.networkEvaluation.setSwitchChecked(spState)
        }
        // wifiAP is driven by DevConfig rather than the options, so it only updates after
        // configLiveData emits.
        devConfig?.let {
            val wifiApState = it.wifiAp
            mBinding.wifiAP.setSwitchChecked(wifiApState)
        }
    }

    override fun getLayoutId(): Int = R.layout.avc_fragment_developer

    override fun allocObserver() {
        // The fragment is passed as the lifecycle owner, so updates arrive only while it is
        // active.
        mViewModel?.optionsLiveData?.observe(this) {
            this.state = it
            refreshViews()
        }
        mViewModel?.configLiveData?.observe(this) {
            this.devConfig = it
            refreshViews()
        }
        mViewModel?.testServerLiveData?.observe(this) {
            this.envTestEnabled = it
            refreshViews()
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Only the multi-click callback calls changeEnvironment. The title text changes only when
        // testServerLiveData later emits a new flag.
        mBinding.actionBar.titleView.setOnClickListener(object : MultiClickListener() {
            override fun onMultiClick(view: View?) {
                mViewModel?.changeEnvironment()
            }
        })
        mBinding.actionBar.backIconView.setOnClickListener { onBackClick(this, it) }
        mBinding.showLog.setOnClickListener { onLogClick(this, it) }

        // Each callback passes the switch's checked value straight to its setter, without the
        // inversion that refreshViews applies when displaying the stored options.
        mBinding.connRtm.setCallback { mViewModel?.setRtmEnabled(it) }
        mBinding.notUseMeta.setCallback { mViewModel?.setRtcMetadataEnabled(it) }
        mBinding.notUseDataChannel.setCallback { mViewModel?.setRtcDataChannelEnabled(it) }
        mBinding.weWork.setCallback {
            // WeWork login reaches the view model only on the test server; on any other server,
            // only a toast is shown.
            if (!SpLiteProxy.AppEnvironment.isTestServer()) {
                ToastUtils.showShort(getString(R.string.avc_test_function_tips))
            } else {
                mViewModel?.autoLoginWeWork(it)
            }
        }
        mBinding.roomSecure.setCallback { mViewModel?.setRoomSecure(it) }
        mBinding.lastMileTest.setCallback { mViewModel?.setLastMileTest(it) }
        mBinding.showMediaDetail.setCallback { mViewModel?.setVideoStats(it) }
        mBinding.videoRate.setCallback { mViewModel?.setVideoRate(it) }
        mBinding.qualityReport.setCallback { mViewModel?.setQualityReport(it) }
        mBinding.mediaBackground.setCallback { mViewModel?.changeMediaBackgroundColor(it) }
        mBinding.wifiAP.setCallback { mViewModel?.setWifiApOpened(it) }
        mBinding.networkEvaluation.setCallback { mViewModel?.setNetworkEvaluation(it) }
        // The switch value is ignored: any toggle of this switch logs the test crash.
        mBinding.testCrash.setCallback { mViewModel?.logTestCrash() }
    }

    companion object {

        private const val TAG = "[UI][Developer]"

        /**
         * These helpers live in the companion, which has no fragment instance, so the fragment is
         * passed in explicitly.
         */
        private fun onBackClick(fragment: DeveloperFragment, v: View) {
            NavHostFragment.findNavController(fragment).navigateUp()
        }

        private fun onLogClick(fragment: DeveloperFragment, v: View) {
            // Uses the navigation action id to open the log screen from this destination.
            fragment.navigateTo(R.id.action_developer_to_log)
        }

    }

}
