// Stand-in for the messaging SDK's missing class io.agora.common.Logging (native SDK, not
// obtainable), written from its callers in io.agora.rtm.
package io.agora.common;

import android.util.Log;

/** The SDK's log: lines go to logcat; user ids and paths are masked with desensetize. */
public class Logging {

    private Logging() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Masks a value for the log in the way the SDK masks tokens: the first and last characters
     * stay, the middle becomes "****"; a value of four characters or fewer is masked whole.
     */
    public static String desensetize(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        if (value.length() <= 4) {
            return "****";
        }
        int keep = value.length() < 8 ? 1 : 2;
        return value.substring(0, keep) + "****" + value.substring(value.length() - keep);
    }
}
