// Stand-in for the meeting engine (com.agora.valoran, a native SDK that cannot be obtained),
// written from the app's calls: only the members that the app reads or writes.
package com.agora.valoran.bean;

/** The identity of a user: the source of a request or notice, or a contact to invite. */
public class SimpleRoomUser {
    public int streamId;
    public String name;
    public String uid;
    public String thirdPartyId;
    public String thirdPartyName;
    public String thirdPartyAlias;
    public String thirdPartyDepartment;
}
