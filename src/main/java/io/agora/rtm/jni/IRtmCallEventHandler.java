/*
 * Abstract callback base for call invitation events. The constructor creates a native handler and
 * connects it to this object, so native code can invoke the on* methods for local and remote
 * invitation events. Unlike the channel handler, both finalize and director disconnect end in
 * delete. The ownership methods report each change to native code as well as updating swigCMemOwn.
 */
package io.agora.rtm.jni;

public abstract class IRtmCallEventHandler {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IRtmCallEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRtmCallEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public IRtmCallEventHandler() {
    this(AgoraRtmServiceJNI.new_IRtmCallEventHandler(), true);
    // Runs only after the native handler exists, so the connect call gets a valid pointer and the
    // current ownership flag.
    AgoraRtmServiceJNI.IRtmCallEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_IRtmCallEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership before delete, so delete only zeroes the pointer and never frees the native
   * handler on this path.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this, delete and finalize leave the native handler alive until swigTakeOwnership makes
   * delete free it again.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    AgoraRtmServiceJNI.IRtmCallEventHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    AgoraRtmServiceJNI.IRtmCallEventHandler_change_ownership(this, swigCPtr, true);
  }

  public abstract void onLocalInvitationReceivedByPeer(ILocalCallInvitation invitation);

  public abstract void onLocalInvitationCanceled(ILocalCallInvitation invitation);

  public abstract void onLocalInvitationFailure(ILocalCallInvitation invitation, LOCAL_INVITATION_ERR_CODE errorCode);

  public abstract void onLocalInvitationAccepted(ILocalCallInvitation invitation, String response);

  public abstract void onLocalInvitationRefused(ILocalCallInvitation invitation, String response);

  public abstract void onRemoteInvitationRefused(IRemoteCallInvitation invitation);

  public abstract void onRemoteInvitationAccepted(IRemoteCallInvitation invitation);

  public abstract void onRemoteInvitationReceived(IRemoteCallInvitation invitation);

  public abstract void onRemoteInvitationFailure(IRemoteCallInvitation invitation, REMOTE_INVITATION_ERR_CODE errorCode);

  public abstract void onRemoteInvitationCanceled(IRemoteCallInvitation invitation);

}
