/*
 * Shows a bottom sheet with three login options, each of which opens a different navigation
 * destination. The company type read from the arguments is passed on only by the QR option.
 */
package io.agora.avc.app.mine

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import io.agora.avc.R
import io.agora.avc.app.web.OAuthUrls
import io.agora.avc.convert.navigateTo
import io.agora.avc.databinding.AvcFragmentLoginOperationBinding
import io.agora.frame.base.BaseSheetDialogFragment
import io.agora.frame.base.BaseViewModel

class LoginOperationFragment : BaseSheetDialogFragment<BaseViewModel, AvcFragmentLoginOperationBinding>() {
    /* ================================ Data related definitions ================================ */
    private var companyType: Int = 1

    /* ================================ Life-cycle ================================ */
    override fun getLayoutId(): Int {
        return R.layout.avc_fragment_login_operation
    }


    /* ================================ Methods ================================ */
    override fun initialize(savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when no
        // arguments were supplied.
        companyType = arguments?.getInt("type_company") ?: 1

        mBinding.llLoginWithWeWork.setOnClickListener {
            // The sheet pops itself off the back stack before the global action runs, so going
            // back does not reopen it.
            NavHostFragment.findNavController(this).popBackStack()

            navigateTo(R.id.action_global_we_work_selection)
        }

        mBinding.llLoginWithQr.setOnClickListener {
            navigateTo(R.id.action_global_wework_web, bundleOf("type_company" to companyType))
        }

        mBinding.llLoginWithEmail.setOnClickListener {
            // The authorize URL is built when the option is clicked and passed under key_url to
            // the web destination.
            navigateTo(R.id.action_global_web, bundleOf("key_url" to OAuthUrls.getOauthAuthorizeUrl()))
        }
    }
}
