/*
 * Decides the first screen after launch: it asks its view model whether this is the first launch,
 * removes itself from the back stack, and then navigates to welcome or to enter.
 */
package io.agora.avc.app.splash

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import io.agora.avc.R
import io.agora.avc.convert.navigateTo
import io.agora.frame.base.NovelFragment

class SplashFragment : NovelFragment<SplashViewModel, ViewDataBinding>() {

    override fun getLayoutId() = R.layout.avc_fragment_splash

    override fun initialize(savedInstanceState: Bundle?) {
        // A null view model counts as not first launch and goes to enter.
        if (mViewModel?.shouldShowWelcome() == true) {
            NavHostFragment.findNavController(this).popBackStack()
            navigateTo(R.id.welcome)
        } else {
            NavHostFragment.findNavController(this).popBackStack()
            navigateTo(R.id.enter)
        }
    }

    override fun allocObserver() {}

    override fun onBackPressed() = finish()

}
