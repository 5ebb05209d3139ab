// Stand-in for the meeting engine (com.agora.valoran, a native SDK that cannot be obtained),
// written from the app's calls: only the members that the app reads or writes.
package com.agora.valoran.bean;

/** The room's state: its name and password, defaults, mute-all, host and elapsed time (ms). */
public class RoomInfo {
    public String rid;
    public String pwd;
    public boolean audioState;
    public boolean videoState;
    public boolean audioMuted;
    public String hostUid;
    public String hostName;
    public String hostThirdPartyName;
    public String hostThirdPartyAlias;
    public long elapsedTime;
}
