package io.agora.rtm;

/**
 * Only option value defined here for queryPeersBySubscriptionOption.
 */
public class PeerSubscriptionOption
{
    /**Only the online peer users.*/
    public static final int ONLINE = 0;
}
