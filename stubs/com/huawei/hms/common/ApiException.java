// Stand-in for Huawei's HMS SDK class com.huawei.hms.common.ApiException (HMS Core push, a vendor
// library that no public registry serves), written from the app's calls.
package com.huawei.hms.common;

/** A failed HMS call, with its status code. */
public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
