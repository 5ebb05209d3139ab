package io.agora.rtm;

/**
 * The base type of all messages; getMessageType returns one of the RtmMessageType values.
 */
public abstract class RtmMessage
{
    /**
     * Sets the text message.
     *
     * @param msg The text message.
     */
    public abstract void setText(final String msg);

    /**
     * Gets the text message.
     *
     * @return
     * The text message.
     */
    public abstract String getText();

    /**
     * Sets the raw message data.
     *
     * @param rawMessage The raw message data.
     */
    public abstract void setRawMessage(final byte[] rawMessage);

    /**
     * Sets the raw message data.
     *
     * @param rawMessage The raw message data.
     * @param description The description of the raw message data.
     */
    public abstract void setRawMessage(final byte[] rawMessage, final String description);

    /**
     * Gets the raw message data.
     *
     * @return
     * The raw message data.
     */
    public abstract byte[] getRawMessage();

    /**
     * Gets the message type.
     *
     * @return
     *      The message type.
     */
    public abstract int getMessageType();

    /**
     * Gets the timestamp(ms) of when the server received the message.
     *
     * @return The timestamp(ms) of when the server received the message.
     */
    public abstract long getServerReceivedTs();

    /**
     * Gets whether the message is cached.
     *
     * @return
     * Whether the message is cached.
     */
    public abstract boolean isOfflineMessage();
}
