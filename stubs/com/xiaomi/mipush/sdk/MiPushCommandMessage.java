// Stand-in for Xiaomi's push SDK class com.xiaomi.mipush.sdk.MiPushCommandMessage (MiPush, a vendor
// jar that no public registry serves), written from the app's calls: only the members it uses.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

/** The result of a command sent to the push service, such as "register". */
public class MiPushCommandMessage implements Serializable {
    private final String command;
    private final long resultCode;
    private final String reason;
    private final List<String> commandArguments;

    public MiPushCommandMessage(String command, long resultCode, String reason, List<String> commandArguments) {
        this.command = command;
        this.resultCode = resultCode;
        this.reason = reason;
        this.commandArguments = commandArguments;
    }

    public String getCommand() {
        return command;
    }

    /** 0 when the command succeeded. */
    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }

    /** For "register": the registration id first. */
    public List<String> getCommandArguments() {
        return commandArguments;
    }
}
