// Stand-in for Huawei's HMS SDK class com.huawei.hms.push.HmsMessageService (HMS Core push, a vendor
// library that no public registry serves), written from the app's calls: only the members it uses.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;

/**
 * The base of the app's message service. The push service starts it with an intent of the action
 * {@link #ACTION_MESSAGING_EVENT}; a refreshed token comes in the extra {@link #EXTRA_TOKEN} and is
 * handed to {@link #onNewToken(String)}.
 */
public abstract class HmsMessageService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.huawei.push.action.MESSAGING_EVENT";
    public static final String EXTRA_TOKEN = "token";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String token = intent == null ? null : intent.getStringExtra(EXTRA_TOKEN);
        if (token != null) {
            onNewToken(token);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /** A new token for this app, given by the push service. */
    public void onNewToken(String token) {
    }
}
