package io.agora.rtm;

/**
 * Integer codes of a peer's online state, such as the values in the peersStatus map passed to the
 * client listener.
 */
public class PeerOnlineState
{
    /**Peer user is online.*/
    public static final int ONLINE = 0;

    /**AgoraRTM cannot connect to the server.*/
    public static final int UNREACHABLE = 1;

    /**Peer user is offline.*/
    public static final int OFFLINE = 2;
}
