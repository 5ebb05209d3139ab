// Stand-in for Xiaomi's push SDK class com.xiaomi.mipush.sdk.MiPushClient (MiPush, a vendor jar
// that no public registry serves), written from the app's calls: only the members it uses.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.UUID;

/**
 * Registers the app with the push service. There is no push service here: registering gives the
 * app a registration id of its own and reports it the way the service does, as a "register"
 * command result broadcast to the app's PushMessageReceiver.
 */
public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    private static String regId;

    private MiPushClient() {
    }

    /**
     * appId and appKey are ignored; the real client registers under them with the push service.
     */
    public static synchronized void registerPush(Context context, String appId, String appKey) {
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
        MiPushCommandMessage result = new MiPushCommandMessage(COMMAND_REGISTER, 0L, null,
                Collections.singletonList(regId));
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_COMMAND, result);
        context.sendBroadcast(intent);
    }

    public static synchronized void unregisterPush(Context context) {
        regId = null;
    }
}
