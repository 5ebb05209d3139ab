// Stand-in for the meeting engine (com.agora.valoran, a native SDK that cannot be obtained),
// written from the app's calls: only the members that the app reads or writes.
package com.agora.valoran.bean;

/** A chat message of the room, with its sender and send status. */
public class ChatMessage {
    public int chatId;
    public String ownerUid;
    public String name;
    public String thirdPartyName;
    public String thirdPartyAlias;
    public String content;
    public long ts;
    public int status;
}
