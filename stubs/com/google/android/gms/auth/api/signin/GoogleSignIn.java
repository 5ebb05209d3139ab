/*
 * Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignIn
 * (com.google.android.gms:play-services-auth), with only the member the app calls. There is no
 * Google account provider here: no account is ever signed in on the device, so
 * getLastSignedInAccount answers null, as the real SDK does before a first sign-in.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    /**
     * The context is ignored; the real SDK reads the stored sign-in through it.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }
}
