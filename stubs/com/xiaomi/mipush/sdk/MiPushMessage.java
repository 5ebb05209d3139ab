// Stand-in for Xiaomi's push SDK class com.xiaomi.mipush.sdk.MiPushMessage (MiPush, a vendor jar
// that no public registry serves), written from the app's calls: only the members it uses.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/** A message pushed to the device: its payload and whether it is a pass-through message. */
public class MiPushMessage implements Serializable {
    private String content;
    /** 1 for a pass-through message (handed to the app at once), 0 for a notification message. */
    private int passThrough;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPassThrough() {
        return passThrough;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }
}
