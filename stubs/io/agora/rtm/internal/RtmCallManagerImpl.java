// Stand-in for the messaging SDK's missing class io.agora.rtm.internal.RtmCallManagerImpl (native
// SDK, not obtainable), written from its caller RtmClientImpl. It attaches to the native call
// manager (io.agora.rtm.jni.IRtmCallManager) and no further: no call event handler is registered,
// since the call-invitation API and its listener are part of the missing SDK and nothing calls them.
package io.agora.rtm.internal;

import io.agora.rtm.RtmCallManager;
import io.agora.rtm.jni.IRtmCallManager;

class RtmCallManagerImpl extends RtmCallManager {
    /** Guards the native link; RtmClientImpl takes it to check and detach. */
    final byte[] lock = new byte[0];
    /** True while the native call manager is held. */
    boolean isNativeAttached = false;
    private IRtmCallManager mCallManagerNative;

    /** Gets the native call manager from the client's service; false if there is none. */
    boolean attach(RtmClientImpl client) {
        synchronized (lock) {
            if (client == null || client.mRtmServiceNative == null) {
                return false;
            }
            mCallManagerNative = client.mRtmServiceNative.getRtmCallManager(null);
            isNativeAttached = mCallManagerNative != null;
            return isNativeAttached;
        }
    }

    /** Releases the native call manager; the client then makes a new one on the next request. */
    void detach() {
        synchronized (lock) {
            if (mCallManagerNative != null) {
                mCallManagerNative.release();
                mCallManagerNative = null;
            }
            isNativeAttached = false;
        }
    }
}
