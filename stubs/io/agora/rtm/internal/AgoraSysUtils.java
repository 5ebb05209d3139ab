// Stand-in for the messaging SDK's missing class io.agora.rtm.internal.AgoraSysUtils (native SDK,
// not obtainable), written from its caller RtmManager.
package io.agora.rtm.internal;

import android.content.Context;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** The app directories and the device description handed to the native RTM service. */
class AgoraSysUtils {

    private AgoraSysUtils() {
    }

    static String getAppStorageDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    static String getCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    static String getNativeLibraryDir(Context context) {
        return context.getApplicationInfo().nativeLibraryDir;
    }

    /** An id of this device build, derived from its build fingerprint, model and board. */
    static String getDeviceId() {
        String source = Build.FINGERPRINT + "/" + Build.MODEL + "/" + Build.BOARD;
        return UUID.nameUUIDFromBytes(source.getBytes(StandardCharsets.UTF_8)).toString();
    }

    static String getDeviceInfo() {
        return Build.MANUFACTURER + "/" + Build.MODEL;
    }

    static String getSystemInfo() {
        return "Android/" + Build.VERSION.RELEASE + "/" + Build.VERSION.SDK_INT;
    }
}
