package io.agora.avc.app.welcome

import android.app.Application
import io.agora.frame.base.BaseViewModel
import javax.inject.Inject

/**
 * Holds no state; it is injectable so the fragment's model type can be filled.
 */
class WelcomeViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {
}
