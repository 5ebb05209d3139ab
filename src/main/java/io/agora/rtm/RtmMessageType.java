package io.agora.rtm;

/**
 * Integer codes returned by RtmMessage.getMessageType; 0 marks an invalid message.
 */
public class RtmMessageType {
    //0: Invalid message type.
    public static final int UNDEFINED = 0;
    //1: Text message.
    public static final int TEXT = 1;
    // 2: Raw data message.
    public static final int RAW = 2;
    // 3: File message.
    public static final int FILE = 3;
    // 4: Image message.
    public static final int IMAGE = 4;
}
