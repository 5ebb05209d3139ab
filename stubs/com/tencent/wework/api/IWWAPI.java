/*
 * Stand-in for the WeWork (WeCom) SDK's com.tencent.wework.api.IWWAPI (the vendor's
 * lib_wwapi jar, not served), with only the members the app calls. The WeWork sign-in itself runs
 * in the app's QR web page (WeworkWebFragment), not through the WeWork app.
 */
package com.tencent.wework.api;

public interface IWWAPI {

    /**
     * Registers the app's URL scheme with the WeWork app; false when it cannot be registered.
     */
    boolean registerApp(String schema);

    void unregisterApp();

    boolean isWWAppInstalled();
}
