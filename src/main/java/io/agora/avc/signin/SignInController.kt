package io.agora.avc.signin

import android.app.Activity
import android.content.Context
import io.agora.avc.bo.UserSource
import io.agora.avc.utils.DeviceInfo

/**
 * Entry point for WeWork and Google sign-in and for syncing the inner session. Calls reach the
 * network asynchronously and report their results through app events rather than return values.
 */
interface SignInController {

    /**
     * Call before any other WeWork operation, because it initializes the WeWork manager with the
     * given context.
     */
    fun initialize(context: Context)

    fun attachActivity(activity: Activity)

    fun setSource(source: Int)

    /**
     * Logout from WeWork account
     */
    fun logout()

    fun enableWeWork()

    fun disableWeWork()

    /**
     * Verify inner session:
     * 1. verify session taking LocalUserRepository and DataRepository
     * 2. update local user's info to LocalUserRepository
     *
     * @param session Session string
     * @param source User source value
     */
    fun verifySession(session: String?, source: Int)

    /**
     * Query account info from WeWork
     *
     */
    fun queryAccountInfo(code: String, source: Int = UserSource.AGORAN.value,
        platform: String = DeviceInfo.osName, deviceName: String = DeviceInfo.deviceModel)

    /**
     * Reports only the sign-in manager's own state; the local user repository is not checked.
     */
    fun isGoogleLoggedIn(): Boolean

    fun isWeWorkLoggedIn(): Boolean

    fun isSignInSupported(): Boolean

    fun resetWeWork()
}
