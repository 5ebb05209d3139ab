/*
 * Declares the directory and device queries a client setup must answer, and keeps one process-wide
 * native library name. Its static helpers turn an int into a constant of a given type by
 * reflectively calling that type's static swigToEnum(int).
 */
package io.agora.rtm.internal;

import java.lang.reflect.Method;

import io.agora.common.Logging;

public abstract class RtmSdkContext {

    private static String libraryName = "agora_rtm_sdk";

    public abstract String getConfigDir();

    public abstract String getDataDir();

    public abstract String getPluginDir();

    public abstract String getDeviceId();

    public abstract String getDeviceInfo();

    public abstract String getSystemInfo();

    public static String getLibraryName() {
        return libraryName;
    }

    public static void setLibraryName(String libName) {
        libraryName = libName;
    }

    /**
     * Returns the constant's toString, so 101 with CANCEL_MEDIA_ERR_CODE gives
     * "CANCEL_MEDIA_ERR_NOT_INITIALIZED". A null lookup or any exception gives an empty string.
     */
    public static String swigValueToStringSafe(int type, Class<?> cls) {
        try {
            Object obj = swigValueToEnumSafe(type, cls);
            if (obj == null) {
                return "";
            }

            return obj.toString();
        } catch (Exception e) {
            Logging.e("RTM_EXCEPTION", e.getMessage());
        }
        return "";
    }

    public static <T> T swigValueToEnumSafe(int type, Class<T> cls) {
        try {
            Method method = cls.getMethod("swigToEnum", int.class);
            return  (T)method.invoke(null, type);
        } catch (Exception e) {
            Logging.e("RTM_EXCEPTION", e.getMessage());
        }
        return null;
    }
}
