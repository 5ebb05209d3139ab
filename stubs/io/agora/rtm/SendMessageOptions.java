// Stand-in for the messaging SDK's missing class io.agora.rtm.SendMessageOptions (native SDK, not
// obtainable), written from its callers in io.agora.rtm.
package io.agora.rtm;

/** Options of a sent message; both are off unless the caller sets them. */
public class SendMessageOptions {
    /** Keep the message for a peer that is offline and deliver it when the peer logs in. */
    public boolean enableOfflineMessaging = false;
    /** Save the message in the message history. */
    public boolean enableHistoricalMessaging = false;

    @Override
    public String toString() {
        return "SendMessageOptions{enableOfflineMessaging=" + enableOfflineMessaging
                + ", enableHistoricalMessaging=" + enableHistoricalMessaging + "}";
    }
}
