// Stand-in for Huawei's HMS SDK class com.huawei.hms.aaid.HmsInstanceId (HMS Core push, a vendor
// library that no public registry serves), written from the app's calls: only the members it uses.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Hands out the device's push token for an app id and scope. There is no HMS Core here: a token is
 * made on first request and kept until deleted.
 */
public class HmsInstanceId {
    /**
     * Tokens live only in this process's memory, unlike HMS Core's, which outlive app restarts.
     */
    private static final Map<String, String> TOKENS = new HashMap<>();

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (appId == null || appId.isEmpty()) {
            throw new ApiException(907135000, "app id is empty");
        }
        synchronized (TOKENS) {
            String key = appId + "/" + scope;
            String token = TOKENS.get(key);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                TOKENS.put(key, token);
            }
            return token;
        }
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        synchronized (TOKENS) {
            TOKENS.remove(appId + "/" + scope);
        }
    }
}
