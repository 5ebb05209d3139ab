package io.agora.rtm;

import java.util.List;

/**
 * Events for a channel that has been joined; image and file messages come through their own
 * callbacks, not onMessageReceived.
 */
public interface RtmChannelListener {
    /**
     * Occurs when the number of members in the channel changes.
     *
     * @param memberCount The new number of members in the channel.
     */
    public void onMemberCountUpdated(final int memberCount);

    /**
     * Occurs when the channel attributes related to the channel are updated.
     *
     * @param attributeList The updated channel attributes.
     */
    public void onAttributesUpdated(final List<RtmChannelAttribute> attributeList);

    /**
     * Occurs when receiving a channel message.
     *
     * @param rtmMessage The channel message received.
     * @param rtmChannelMember The member who sent the channel message.
     */
    public void onMessageReceived(final RtmMessage rtmMessage, final RtmChannelMember rtmChannelMember);

    /**
     * Occurs when receiving an image message.
     *
     * @param rtmImageMessage The channel image message received.
     * @param rtmChannelMember The member who sent the channel image message.
     */
    public void onImageMessageReceived(final RtmImageMessage rtmImageMessage, final RtmChannelMember rtmChannelMember);

    /**
     * Occurs when receiving a file message.
     *
     * @param rtmFileMessage The channel file message received.
     * @param rtmChannelMember The member who sent the channel file message.
     */
    public void onFileMessageReceived(final RtmFileMessage rtmFileMessage, final RtmChannelMember rtmChannelMember);

    /**
     * Occurs when a member joins the channel.
     *
     * @param rtmChannelMember Information about the member joining the channel.
     */
    public void onMemberJoined(final RtmChannelMember rtmChannelMember);

    /**
     * Occurs when a member leaves the channel.
     *
     * @param rtmChannelMember Information about the member leaving the channel.
     */
    public void onMemberLeft(final RtmChannelMember rtmChannelMember);
}
