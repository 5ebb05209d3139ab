/*
 * Builds RTM clients on Android and exposes a few static hooks around them. createRtmInstance
 * wraps the Android Context in an RtmSdkContext whose directory and device queries each delegate
 * to AgoraSysUtils, then passes it with the app id and listener to RtmClientImpl. initializeNative
 * overwrites the shared native library name that RtmSdkContext holds.
 */
package io.agora.rtm.internal;

import android.content.Context;

import io.agora.common.annotation.NonNull;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmServiceContext;
import io.agora.rtm.jni.IRtmService;

public class RtmManager {

    private static final String RTM_SDK_LIBRARY_NAME = "agora-rtm-sdk-jni";

    public static void initializeNative()
    {
        RtmSdkContext.setLibraryName(RTM_SDK_LIBRARY_NAME);
    }

    public static RtmClient createRtmInstance(@NonNull Context context,
                                              @NonNull String appId,
                                              @NonNull RtmClientListener listener) throws Exception {
        // The anonymous RtmSdkContext below reads this Context on every directory query, so the
        // Context stays referenced for as long as that object does.
        final Context _context = context;
        return new RtmClientImpl(new RtmSdkContext() {
            @Override
            public String getConfigDir() {
                return AgoraSysUtils.getAppStorageDir(_context);
            }

            @Override
            public String getDataDir() {
                return AgoraSysUtils.getCacheDir(_context);
            }

            @Override
            public String getPluginDir() {
                return AgoraSysUtils.getNativeLibraryDir(_context);
            }

            @Override
            public String getDeviceId() {
                return AgoraSysUtils.getDeviceId();
            }

            @Override
            public String getDeviceInfo() {
                return AgoraSysUtils.getDeviceInfo();
            }

            @Override
            public String getSystemInfo() {
                return AgoraSysUtils.getSystemInfo();
            }
        }, appId, listener);
    }

    public static int setRtmServiceContext(RtmServiceContext context) { return IRtmService.setRtmServiceContext(context);}

    public static String getRtmSessionId(@NonNull RtmClient client) {
        if (client == null) {
            return "";
        }

        // A null client yields an empty string, and any RtmClient that is not an RtmClientImpl
        // makes this cast throw ClassCastException.
        return ((RtmClientImpl)client).GetSessionId();
    }
}
