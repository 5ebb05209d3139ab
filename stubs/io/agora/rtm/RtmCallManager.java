// Stand-in for the messaging SDK's missing class io.agora.rtm.RtmCallManager (native SDK, not
// obtainable), written from its callers in io.agora.rtm. RtmClient.getRtmCallManager() returns it;
// no code in the project calls a member of it, so it declares none.
package io.agora.rtm;

/** The call-invitation API of a client. */
public abstract class RtmCallManager {
}
