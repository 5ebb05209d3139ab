package io.agora.rtm;

/**
 * Callbacks for invitations this user sent (local) and invitations this user received (remote);
 * failures carry an int error code.
 */
public interface RtmCallEventListener
{
    /**
     *  Occurs when the callee receives the local invitation.
     *
     *  @param localInvitation Details of local invitation.
     */
    public void onLocalInvitationReceivedByPeer(final LocalInvitation localInvitation);
    /**
     *  Occurs when the callee accepts the local invitation.
     *
     *  @param localInvitation Details of local invitation.
     *  @param response Response from the callee.
     */
    public void onLocalInvitationAccepted(final LocalInvitation localInvitation, final String response);
    /**
     *  Occurs when the callee refuses the local invitation.
     *
     *  @param localInvitation Details of local invitation.
     *  @param response Response from the callee.
     */
    public void onLocalInvitationRefused(final LocalInvitation localInvitation, final String response);
    /**
     *  Occurs when the local invitation is canceled.
     *
     *  @param localInvitation Details of local invitation.
     */
    public void onLocalInvitationCanceled(final LocalInvitation localInvitation);
    /**
     * Occurs when the local invitation fails.
     *
     * @param localInvitation Details of local invitation.
     * @param errorCode The error code.
     */
    public void onLocalInvitationFailure(final LocalInvitation localInvitation, final int errorCode);

    /**
     *  Occurs when a remote invitation is received.
     *
     *  @param remoteInvitation Details of remote invitation.
     */
    public void onRemoteInvitationReceived(final RemoteInvitation remoteInvitation);
    /**
     *  Occurs when the remote invitation is accepted.
     *
     *  @param remoteInvitation Details of remote invitation.
     */
    public void onRemoteInvitationAccepted(final RemoteInvitation remoteInvitation);
    /**
     *  Occurs when the remote invitation is refused.
     *
     *  @param remoteInvitation Details of remote invitation.
     */
    public void onRemoteInvitationRefused(final RemoteInvitation remoteInvitation);
    /**
     *  Occurs when the remote invitation is canceled by the caller.
     *
     *  @param remoteInvitation Details of remote invitation.
     */
    public void onRemoteInvitationCanceled(final RemoteInvitation remoteInvitation);
    /**
     *  Occurs when the remote invitation fails.
     *
     *  @param remoteInvitation Details of remote invitation.
     *  @param errorCode The error code.
     */
    public void onRemoteInvitationFailure(final RemoteInvitation remoteInvitation, final int errorCode);
}
