package io.agora.rtm;

/**
 * An invitation created on the calling side, and its channel ID and content can still be changed
 * through the setters here.
 */
public interface LocalInvitation
{
    /**
     * Gets userId of the callee.
     *
     * @return
     *          userId of the callee.
     */
    public String getCalleeId();

    /**
     * Sets content of local invitation.
     *
     * @param content
     *          Content of local invitation.
     */
    public void setContent(final String content);

    /**
     * Gets content of local invitation.
     *
     * @return
     *          Content of local invitation.
     */
    public String getContent();

    /**
     * Sets channelId of local invitation.
     *
     * @param channelId
     *          ChannelId of local invitation.
     */
    public void setChannelId(final String channelId);

    /**
     * Gets channelId of local invitation.
     *
     * @return
     *          ChannelId of local invitation.
     */
    public String getChannelId();

    /**
     * Gets response of received invitation.
     *
     * @return
     *          Response of received invitation.
     */
    public String getResponse();

    /**
     * Gets state of local invitation.
     *
     * @return
     *          State of local invitation.
     */
    public int getState();
}
