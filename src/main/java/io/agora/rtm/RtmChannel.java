package io.agora.rtm;

import java.util.List;

/**
 * A handle to one channel; messages and member lists go through it, and release frees its
 * resources.
 */
public abstract class RtmChannel {
    /**
     * Joins the channel.
     *
     * @param resultCallback Reports whether the method call is successful:
     *                       onSuccess: Joins the channel successfully.
     *                       onFailure: Fails to join the channel. See ErrorInfo for the reason.
     */
    public abstract void join(ResultCallback<Void> resultCallback);

    /**
     * Leave the channel.
     *
     * @param resultCallback Reports whether the method call is successful.
     */
    public abstract void leave(ResultCallback<Void> resultCallback);

    /**
     * Sends a message to the channel.
     *
     * @param message        The message to be sent to the channel.
     * @param resultCallback Reports whether the method call is successful.
     */
    public abstract void sendMessage(RtmMessage message, ResultCallback<Void> resultCallback);

    /**
     * Sends a message to the channel.
     *
     * @param message        The message to be sent to the channel.
     * @param options        Options for sending the message.
     * @param resultCallback Reports whether the method call is successful.
     */
    public abstract void sendMessage(RtmMessage message, SendMessageOptions options, ResultCallback<Void> resultCallback);

    /**
     * Retrieves the information of all members in the channel
     *
     * @param resultCallback Reports whether the method call is successful:
     *                       onSuccess: Successfully retrieved the information of all members in the channel.
     *                       onFailure: Fails to retrieve the information of all members in the channel.
     */
    public abstract void getMembers(ResultCallback<List<RtmChannelMember>> resultCallback);

    /**
     * Returns the channel ID.
     *
     * @return The channel ID.
     */
    public abstract String getId();

    /**
     * Releases all the resources of channel.
     */
    public abstract void release();
}
