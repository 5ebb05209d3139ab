package io.agora.avc.signin.client.google

import android.app.Activity

/**
 * The Google side of sign-in: bound to the activity that hosts the sign-in pages.
 */
interface GoogleSignInManager {

    /**
     * Until this is called, isLoggedIn cannot report true. The implementation keeps only the
     * application context.
     */
    fun attachActivity(activity: Activity)

    /**
     * True while a Google account is signed in on the device for this app.
     */
    fun isLoggedIn(): Boolean
}
