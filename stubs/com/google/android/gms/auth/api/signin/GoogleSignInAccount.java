/*
 * Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInAccount
 * (com.google.android.gms:play-services-auth): a signed-in Google account. The stand-in never
 * creates one (see GoogleSignIn).
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private GoogleSignInAccount() {
    }
}
