// Stand-in for the meeting engine (com.agora.valoran, a native SDK that cannot be obtained),
// written from the app's calls: only the members that the app reads or writes.
package com.agora.valoran.bean;

/** What a user brings into a room it creates or joins. */
public class UserJoinInfo {
    public String name;
    public boolean audioDefault;
    public boolean videoDefault;
    public int resolution;
    public boolean isThirdPartyLoggedIn;
    public String thirdPartyName;
    public String thirdPartyAlias;
    public String thirdPartyDepartment;
    public String[] rtcChannelParams;
}
