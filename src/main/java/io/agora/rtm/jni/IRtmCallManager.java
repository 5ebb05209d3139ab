/*
 * Wraps a native call manager, reaching it through AgoraRtmServiceJNI with the stored native
 * address. Each invitation method passes that address, this wrapper, the invitation's address and
 * the invitation object, and returns the native int status unchanged. Invitations it creates come
 * back as wrappers that own their native object, and release() hands teardown of the manager to
 * native code.
 */
package io.agora.rtm.jni;

public class IRtmCallManager {
  /**
   * When true, delete() does not free the native manager; it clears this flag and throws instead.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected IRtmCallManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to address 0, so native code receives a null pointer instead of a Java
   * exception being raised here.
   */
  protected static long getCPtr(IRtmCallManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * An owning instance loses its flag and throws on the first call, so only a later call, or a
   * call on a non-owning instance, zeroes the stored address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  public int sendLocalInvitation(ILocalCallInvitation localInvitation) {
    return AgoraRtmServiceJNI.IRtmCallManager_sendLocalInvitation(swigCPtr, this, ILocalCallInvitation.getCPtr(localInvitation), localInvitation);
  }

  public int acceptRemoteInvitation(IRemoteCallInvitation remoteInvitation) {
    return AgoraRtmServiceJNI.IRtmCallManager_acceptRemoteInvitation(swigCPtr, this, IRemoteCallInvitation.getCPtr(remoteInvitation), remoteInvitation);
  }

  public int refuseRemoteInvitation(IRemoteCallInvitation remoteInvitation) {
    return AgoraRtmServiceJNI.IRtmCallManager_refuseRemoteInvitation(swigCPtr, this, IRemoteCallInvitation.getCPtr(remoteInvitation), remoteInvitation);
  }

  public int cancelLocalInvitation(ILocalCallInvitation localInvitation) {
    return AgoraRtmServiceJNI.IRtmCallManager_cancelLocalInvitation(swigCPtr, this, ILocalCallInvitation.getCPtr(localInvitation), localInvitation);
  }

  public ILocalCallInvitation createLocalCallInvitation(String remoteUserId) {
    // A native result of 0 means no invitation was created and is returned as null; otherwise the
    // new wrapper is marked as owning the native invitation.
    long cPtr = AgoraRtmServiceJNI.IRtmCallManager_createLocalCallInvitation(swigCPtr, this, remoteUserId);
    return (cPtr == 0) ? null : new ILocalCallInvitation(cPtr, true);
  }

  public void release() {
    AgoraRtmServiceJNI.IRtmCallManager_release(swigCPtr, this);
  }

}
