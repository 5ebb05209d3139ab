package io.agora.avc.signin.client.wework

import android.content.Context

/**
 * The WeWork side of sign-in. The source says which company (UserSource) the next WeWork sign-in
 * is for.
 */
interface WeWorkManager {

    /**
     * Call before any other WeWork operation.
     */
    fun initialize(context: Context)

    /**
     * Takes a UserSource value. reset() sets it back to UNKNOWN.
     */
    fun setSource(source: Int)

    /**
     * Whether WeWork sign-in is offered (a developer option).
     */
    var isEnabled: Boolean

    /**
     * True while the local user is signed in through WeWork.
     */
    fun isLoggedIn(): Boolean

    /**
     * Forgets the chosen source and unregisters from the WeWork app.
     */
    fun reset()
}
