// Stand-in for the meeting engine (com.agora.valoran, a native SDK that cannot be obtained),
// written from the app's calls: only the members that the app reads or writes.
package com.agora.valoran.bean;

/** An incoming call: the room to join and who invites (also read from push payloads by Gson). */
public class IncomingData {
    public String rid;
    public String pwd;
    public String ticket;
    public String inviterName;
    public String inviterAvatar;
    public String requestId;
}
