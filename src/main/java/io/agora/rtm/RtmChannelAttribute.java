package io.agora.rtm;

/**
 * A key and value pair, plus who last set it and when; the two-argument constructor leaves userId
 * null and updateTs at 0.
 */
public class RtmChannelAttribute {
    /**
     * Constructor.
     */
    public RtmChannelAttribute(){
        super();
    }

    /**
     * Constructor.
     *
     * @param key The channel attribute's key.
     * @param value The channel attribute's value.
     */
    public RtmChannelAttribute(String key, String value) {
        // Only key and value are set here, which is all a caller supplies when writing attributes.
        this.key = key;
        this.value = value;
    }

    /**
     * Constructor.
     *
     * @param key The channel attribute's key.
     * @param value The channel attribute's value.
     * @param userId User ID of the user who last updated the channel attribute.
     * @param updateTs Timestamp when the channel attribute was last updated.
     */
    public RtmChannelAttribute( String key, String value, String userId, long updateTs)
    {
        // This constructor also sets the last editor and timestamp, which no setter can change
        // later.
        this.key = key;
        this.value = value;
        this.userId = userId;
        this.updateTs = updateTs;
    }

    /**
     * Sets the channel attribute's key
     *
     * @param key The channel attribute's key.
     */
    public void setKey(final String key)
    {
        this.key = key;
    }

    /**
     * Gets the channel attribute's key
     *
     * @return
     *      The channel attribute's key.
     */
    public String getKey()
    {
        return key;
    }

    /*
       Sets the value that the channel attribute's key corresponds to.
       @param value The value that the channel attribute's key corresponds to.
     */
    public void setValue(final String value)
    {
        this.value = value;
    }

    /**
     * Gets the value that the channel attribute's key corresponds to.
     *
     * @return
     *      The value that the channel attribute's key corresponds to.
     */
    public String getValue()
    {
        return value;
    }

    /**
     * Gets the user ID of the most recent editor of the channel attribute.
     *
     * @return
     *      The user ID of the most recent editor of the channel attribute.
     */
    public String getLastUpdateUserId()
    {
        return userId;
    }

    /**
     * Gets the timestamp (ms) when the channel attribute is last updated.
     *
     * @return
     *      The timestamp (ms) when the channel attribute is last updated.
     */
    public long getLastUpdateTs()
    {
        // The time is in milliseconds; it stays 0 when the object was built without a timestamp.
        return updateTs;
    }

    @Override
    public String toString()
    {
        return
                "rtmChannelAttribute {"
                        + "key: " + key
                        + ", value: " + value
                        + ", LastUpdateUserId: " + userId
                        + ", LastUpdateTs: " + updateTs
                        + "}";
    }

    /**
     * The channel attribute's key.
     */
    private String key;
    /**
     * The channel attribute's value.
     */
    private String value;
    /**
     * User ID of the user who last updated the channel attribute.
     */
    private String userId;
    /**
     * Timestamp when the channel attribute was last updated.
     */
    private long updateTs;
}
