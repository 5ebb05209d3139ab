/*
 * Shows the welcome layout and, when the start button is pressed, replaces this screen with the
 * enter destination. On a configuration change it re-inflates its own view instead of letting the
 * fragment be recreated.
 */
package io.agora.avc.app.welcome

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import io.agora.avc.R
import io.agora.avc.databinding.AvcFragmentWelcomeBinding
import io.agora.frame.base.NovelFragment

class WelcomeFragment : NovelFragment<WelcomeViewModel, AvcFragmentWelcomeBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.avc_fragment_welcome
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The root view is cast to ViewGroup, so the layout's root must be one. Clearing it and
        // re-inflating picks up the layout for the new configuration while the fragment itself
        // stays alive.
        val parent = view as ViewGroup
        parent.removeAllViews()
        parent.addView(onCreateView(layoutInflater, parent, null))
    }

    override fun initialize(savedInstanceState: Bundle?) {
        mBinding.startButton.setOnClickListener {
            navigateToEnter(it)
        }
    }

    private fun navigateToEnter(view: View) {
        // This screen is popped first, so navigating back from enter does not return here.
        Navigation.findNavController(view).popBackStack()
        Navigation.findNavController(view).navigate(R.id.enter)
    }

}
