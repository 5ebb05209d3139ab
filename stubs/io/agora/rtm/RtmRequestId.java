// Stand-in for the messaging SDK's missing class io.agora.rtm.RtmRequestId (native SDK, not
// obtainable), written from its callers in io.agora.rtm.
package io.agora.rtm;

/** Holds the id of a media upload or download request; the client writes it when it starts one. */
public class RtmRequestId {
    private long requestId;

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }
}
