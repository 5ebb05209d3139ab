package io.agora.rtm;

/**
 * Holds the single switch that decides whether a channel attribute change is pushed to the other
 * members of the channel.
 */
public class ChannelAttributeOptions
{
    /**
     * Constructor.
     */
    public ChannelAttributeOptions(){
        // Leaves the notification flag at the boolean default of false, so attribute changes made
        // with these options notify no one.
        super();
    }

    /**
     * Constructor.
     *
     * @param enableNotificationToChannelMembers Indicates whether to notify other members:
     *                                           true: Notify all members in the channel.
     *                                           false: (Default) Does not notify any member.
     */
    public ChannelAttributeOptions(final boolean enableNotificationToChannelMembers)
    {
        // Options are plain mutable state, so one instance passed to several attribute calls
        // carries the same flag into each.
        this.enableNotificationToChannelMembers = enableNotificationToChannelMembers;
    }

    /**
     * Sets whether to notify other members
     *
     * @param enableNotificationToChannelMembers Whether to notify other members.
     */
    public void setEnableNotificationToChannelMembers(final boolean enableNotificationToChannelMembers)
    {
        this.enableNotificationToChannelMembers = enableNotificationToChannelMembers;
    }

    /**
     * Indicates whether to notify other members
     *
     * @return
     *        Whether to notify the other members.
     */
    public boolean getEnableNotificationToChannelMembers()
    {
        return this.enableNotificationToChannelMembers;
    }

    @Override
    public String toString()
    {
        return "ChannelAttributeOptions {enableNotificationToChannelMembers: "
                + this.enableNotificationToChannelMembers
                + "}";
    }

    /**
     * Indicates whether to notify other members.
     */
    private boolean enableNotificationToChannelMembers;
}
