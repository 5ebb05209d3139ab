// Stand-in for the messaging SDK's missing class io.agora.common.AgoraServiceJNI (native SDK, not
// obtainable), written from its callers in io.agora.rtm and io.agora.rtm.jni. The native methods
// are declared as the callers expect; no native library is part of this build, so calling one
// throws UnsatisfiedLinkError.
package io.agora.common;

/** Shared native entry points of the SDK: service creation and native pointer helpers. */
public class AgoraServiceJNI {

    private AgoraServiceJNI() {
    }

    /**
     * Whether the SDK's native layer is ready for calls. The native library is not part of this
     * build and is not loaded, so the layer is never ready.
     */
    public static boolean ensureNativeInitialized() {
        return false;
    }

    public static native String nativeGetSdkVersion();

    /** Creates the native RTM service and returns its handle. */
    public static native long createRtmService(String appId, String deviceId, String deviceInfo,
                                               String systemInfo, String configDir,
                                               String dataDir, String pluginDir);

    public static native long newPointerArray(int size);

    public static native void setPointerArrayElement(long array, int index, long element);

    public static native long getPointerArrayElement(long array, int index);

    public static native void deletePointerArray(long array);

    public static native long newLongLongPointer();

    public static native long dereferenceLongLongPointer(long pointer);

    public static native void deleteLongLongPointer(long pointer);
}
