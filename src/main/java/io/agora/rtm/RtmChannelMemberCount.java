package io.agora.rtm;

/**
 * One entry of the per-channel results returned by getChannelMemberCount.
 */
public class RtmChannelMemberCount
{
    /**
     * Constructor.
     */
    public RtmChannelMemberCount(){
        // The no-argument constructor leaves channelID null and memberCount at 0 until the setters
        // are called.
        super();
    }
    /**
     * Constructor.
     *
     * @param channelID The ID of the channel whose number of users you want to query.
     * @param memberCount The number of members in the channel
     */
    public RtmChannelMemberCount(String channelID, int memberCount) {
        this.channelID = channelID;
        this.memberCount = memberCount;
    }

    /**
     * Sets the channel ID.
     *
     * @param  channelID
     *          The channel ID.
     */
    public void setChannelID(final String channelID)
    {
        this.channelID = channelID;
    }

    /**
     * Gets the channel ID.
     *
     * @return
     *          The channel ID.
     */
    public String getChannelID()
    {
        return channelID;
    }

    /**
     * Sets the number of members in the channel.
     *
     * @param memberCount
     *          The number of members in the channel.
     */
    public void setMemberCount(final int memberCount)
    {
        this.memberCount = memberCount;
    }

    /**
     * Gets the number of members in the channel.
     *
     * @return
     *          The number of members in the channel.
     */
    public int getMemberCount()
    {
        return memberCount;
    }

    @Override
    public String toString() {
        return "rtmChannelMemberCount {" +
                "channelID: " + channelID +
                ", memberCount: " + memberCount +
                "}";
    }

    /**
     * The ID of the channel whose number of members you want to query.
     */
    private String channelID;
    /**
     * The number of members in the channel.
     */
    private int memberCount;
}
