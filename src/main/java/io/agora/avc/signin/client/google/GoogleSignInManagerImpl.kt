package io.agora.avc.signin.client.google

import android.app.Activity
import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import io.agora.logger.Logger
import javax.inject.Inject

/**
 * Asks Google Sign-In for the account last signed in. Before an activity is attached there is no
 * context to ask with, and nobody counts as signed in.
 */
class GoogleSignInManagerImpl @Inject constructor() : GoogleSignInManager {

    /**
     * Null until attachActivity runs. After that it holds the application context, replaced on
     * each attach.
     */
    private var context: Context? = null

    override fun attachActivity(activity: Activity) {
        Logger.i(TAG, "attach activity:${activity.javaClass.simpleName}")
        // The application context outlives the activity, so a recreated activity leaks nothing.
        context = activity.applicationContext
    }

    override fun isLoggedIn(): Boolean {
        // With no activity attached there is no context, so the answer is false and Google Sign-In
        // is not asked.
        val ctx = context ?: return false
        // Any cached account counts as signed in. This method does not check whether it has
        // expired.
        return GoogleSignIn.getLastSignedInAccount(ctx) != null
    }

    companion object {
        private const val TAG = "[SignIn][Google]"
    }
}
