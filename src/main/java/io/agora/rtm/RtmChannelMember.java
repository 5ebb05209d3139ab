package io.agora.rtm;

/**
 * Identifies a member by user ID together with the channel that member belongs to.
 */
public abstract class RtmChannelMember
{
    /**
     * Gets the userId of the member.
     *
     * @return
     *          UserId of the member.
     */
    public abstract String getUserId();

    /**
     * Gets the channel ID of the member.
     *
     * @return
     *          Channel ID of the member.
     */
    public abstract String getChannelId();
}
