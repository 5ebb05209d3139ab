package io.agora.rtm;

/**
 * An invitation as seen by the callee, where setResponse is the only writable field.
 */
public interface RemoteInvitation {
    /**
     * Gets userId of the caller.
     *
     * @return
     *          UserId of the caller.
     */
    public String getCallerId();

    /**
     * Gets content of the remote invitation.
     *
     * @return
     *          Content of the remote invitation.
     */
    public String getContent();

    /**
     * Gets the invitation's channel ID.
     *
     * @return
     *          Invitation's channel ID.
     */
    public String getChannelId();

    /**
     * Sets response of the remote invitation.
     *
     * @param response
     *          Response.
     */
    public void setResponse(final String response);

    /**
     * Gets response of the remote invitation.
     *
     * @return
     *          Response.
     */
    public String getResponse();

    /**
     * Gets state of remote invitation.
     *
     * @return
     *          State of remote invitation.
     */
    public int getState();
}
