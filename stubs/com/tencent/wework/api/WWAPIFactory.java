/*
 * Stand-in for the WeWork (WeCom) SDK's com.tencent.wework.api.WWAPIFactory (the vendor's
 * lib_wwapi jar, not served). The WeWork app is never installed here: the API it makes registers
 * nothing and reports the app as missing.
 */
package com.tencent.wework.api;

import android.content.Context;

public final class WWAPIFactory {

    private WWAPIFactory() {
    }

    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI() {
            @Override
            public boolean registerApp(String schema) {
                return false;
            }

            @Override
            public void unregisterApp() {
            }

            @Override
            public boolean isWWAppInstalled() {
                return false;
            }
        };
    }
}
