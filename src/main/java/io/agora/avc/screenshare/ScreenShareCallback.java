/*
 * Generated-style code of src/main/aidl/io/agora/avc/screenshare/ScreenShareCallback.aidl
 * (written by hand in the pattern of the aidl tool's output; no aidl tool runs in this build).
 */
package io.agora.avc.screenshare;

/**
 * Binder interface with one call, onStatusChanged, which carries a status int from the side that
 * holds a Proxy to the side that implements Stub. Stub decodes incoming transactions and Proxy
 * encodes outgoing ones.
 */
public interface ScreenShareCallback extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements io.agora.avc.screenshare.ScreenShareCallback {
    /**
     * Interface token that Proxy writes first in every call and Stub checks with enforceInterface,
     * so both sides must use this exact string or the call is refused.
     */
    private static final java.lang.String DESCRIPTOR = "io.agora.avc.screenshare.ScreenShareCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an io.agora.avc.screenshare.ScreenShareCallback interface,
     * generating a proxy if needed.
     */
    public static io.agora.avc.screenshare.ScreenShareCallback asInterface(android.os.IBinder obj) {
      // A null binder yields null, so callers must check the result.
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // Within one process queryLocalInterface finds the Stub itself, so calls go straight to it
      // without parceling.
      if (((iin != null) && (iin instanceof io.agora.avc.screenshare.ScreenShareCallback))) {
        return ((io.agora.avc.screenshare.ScreenShareCallback) iin);
      }
      return new io.agora.avc.screenshare.ScreenShareCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder() {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code) {
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
        // Reads back the single int written by Proxy.onStatusChanged; nothing goes into reply
        // because the call is one-way.
        case TRANSACTION_onStatusChanged: {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.onStatusChanged(_arg0);
          return true;
        }
        default: {
          // Unknown codes fall through to the default handling in Binder.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements io.agora.avc.screenshare.ScreenShareCallback {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder() {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }
      @Override public void onStatusChanged(int status) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(status);
          // FLAG_ONEWAY with a null reply means the caller does not wait for the receiver, and
          // exceptions thrown on the receiving side never come back to the caller.
          mRemote.transact(Stub.TRANSACTION_onStatusChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
    }
    static final int TRANSACTION_onStatusChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  public void onStatusChanged(int status) throws android.os.RemoteException;
}
