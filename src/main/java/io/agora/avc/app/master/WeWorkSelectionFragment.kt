package io.agora.avc.app.master

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import io.agora.avc.R
import io.agora.avc.bo.UserSource
import io.agora.avc.convert.navigateTo
import io.agora.avc.databinding.AvcFragmentWeWorkSelectionBinding
import io.agora.frame.base.BaseSheetDialogFragment
import io.agora.frame.base.BaseViewModel
import io.agora.logger.Logger

/**
 * Sheet that picks the company whose WeWork sign-in follows: company 1 (APP1, an Agora account) or
 * company 2 (APP2, an Easemob account). The choice goes to the sign-in manager as the user source,
 * and the WeWork QR page opens for that company.
 */
class WeWorkSelectionFragment : BaseSheetDialogFragment<BaseViewModel, AvcFragmentWeWorkSelectionBinding>() {

    /**
     * Taken from the activity's store, so the login type set below is seen by every screen using
     * that store. It is lazy, so it is first read on a click.
     */
    private val mainViewModel: MainViewModel by lazy {
        getViewModel(requireActivity().viewModelStore, MainViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.avc_fragment_we_work_selection

    override fun initialize(savedInstanceState: Bundle?) {
        mBinding.tvTitle.setText(R.string.avc_go_login_button)
        mBinding.choose0.setOnClickListener { select(COMPANY_APP1) }
        mBinding.choose1.setOnClickListener { select(COMPANY_APP2) }
        mBinding.touchOutside.setOnClickListener { onBackPressed() }
    }

    private fun select(companyType: Int) {
        Logger.i(TAG, "select company:$companyType")
        // Any value other than COMPANY_APP1 maps to the EASEMOB source.
        val source = if (companyType == COMPANY_APP1) UserSource.AGORAN.value else UserSource.EASEMOB.value
        mainViewModel.setLoginType(source)
        // The sheet is popped before the navigation. That way it is not left on the back stack
        // under the QR page.
        NavHostFragment.findNavController(this).popBackStack()
        // The page gets the company number (1 or 2) under "type_company", not the user source.
        navigateTo(R.id.action_global_wework_web, bundleOf(KEY_COMPANY_TYPE to companyType))
    }

    companion object {
        private const val TAG = "[UI][WeWorkSelection]"
        private const val KEY_COMPANY_TYPE = "type_company"
        private const val COMPANY_APP1 = 1
        private const val COMPANY_APP2 = 2
    }
}
