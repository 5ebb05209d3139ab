/*
 * Generated-style code of src/main/aidl/io/agora/avc/screenshare/ScreenShareService.aidl
 * (written by hand in the pattern of the aidl tool's output; no aidl tool runs in this build).
 */
package io.agora.avc.screenshare;

/**
 * Binder interface with six calls. A client passes a result code and an optional Intent to
 * handleResult, calls start and stop, polls isRunning, and registers ScreenShareCallback objects
 * to receive status updates. The serving side extends Stub, and asInterface hands a remote client
 * a Proxy.
 */
public interface ScreenShareService extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements io.agora.avc.screenshare.ScreenShareService {
    /**
     * Token that Proxy writes at the start of each call and Stub verifies with enforceInterface;
     * it must match on both sides.
     */
    private static final java.lang.String DESCRIPTOR = "io.agora.avc.screenshare.ScreenShareService";
    /** Construct the stub at attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an io.agora.avc.screenshare.ScreenShareService interface,
     * generating a proxy if needed.
     */
    public static io.agora.avc.screenshare.ScreenShareService asInterface(android.os.IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      // In the same process the Stub is returned as it is, so calls skip parceling and run on the
      // caller's thread.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof io.agora.avc.screenshare.ScreenShareService))) {
        return ((io.agora.avc.screenshare.ScreenShareService) iin);
      }
      // Otherwise a new Proxy is built on every call, even for the same binder.
      return new io.agora.avc.screenshare.ScreenShareService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder() {
      return this;
    }
    /**
     * Entered when a call arrives through the binder rather than directly, on a Binder thread, so
     * implementations of the six methods must tolerate being called concurrently.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code) {
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
        // Decoding mirrors Proxy.handleResult: the result code comes first, then an int flag where
        // 0 means a null Intent and any other value means the Intent's fields follow. Example:
        // handleResult(5, null) arrives as token, 5, 0, so _arg1 becomes null. The boolean goes
        // back as 1 or 0 after the no-exception marker.
        case TRANSACTION_handleResult: {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          android.content.Intent _arg1;
          if ((0!=data.readInt())) {
            _arg1 = android.content.Intent.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          boolean _result = this.handleResult(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // Takes no arguments; the reply carries only the no-exception marker that Proxy checks
        // with readException.
        case TRANSACTION_start: {
          data.enforceInterface(descriptor);
          this.start();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_stop: {
          data.enforceInterface(descriptor);
          this.stop();
          reply.writeNoException();
          return true;
        }
        // The boolean answer travels as an int, 1 for true and 0 for false.
        case TRANSACTION_isRunning: {
          data.enforceInterface(descriptor);
          boolean _result = this.isRunning();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        // The strong binder is turned back into a callback through
        // ScreenShareCallback.Stub.asInterface. The result is the caller's own object when it is
        // in this process, a Proxy otherwise, and null if a null binder was sent.
        case TRANSACTION_registerCallback: {
          data.enforceInterface(descriptor);
          io.agora.avc.screenshare.ScreenShareCallback _arg0;
          _arg0 = io.agora.avc.screenshare.ScreenShareCallback.Stub.asInterface(data.readStrongBinder());
          this.registerCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterCallback: {
          data.enforceInterface(descriptor);
          io.agora.avc.screenshare.ScreenShareCallback _arg0;
          // Across processes this builds a new Proxy, not the object that registerCallback
          // received, so an implementation that matches callbacks by object identity will not find
          // the registered one.
          _arg0 = io.agora.avc.screenshare.ScreenShareCallback.Stub.asInterface(data.readStrongBinder());
          this.unregisterCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements io.agora.avc.screenshare.ScreenShareService {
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
      @Override public boolean handleResult(int resultCode, android.content.Intent data) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(resultCode);
          // The presence flag written ahead of the Intent lets Stub tell a null Intent from an
          // empty one.
          if ((data!=null)) {
            _data.writeInt(1);
            data.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Blocking call: flags 0 makes transact wait for the reply. readException then rethrows
          // any exception the service reported, before the boolean is read.
          mRemote.transact(Stub.TRANSACTION_handleResult, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          // Both parcels go back to the pool in finally, so a RemoteException from transact does
          // not leak them.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void start() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // With flags 0 the caller's thread waits until the service's start returns or the binder
          // dies.
          mRemote.transact(Stub.TRANSACTION_start, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void stop() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_stop, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean isRunning() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_isRunning, _data, _reply, 0);
          _reply.readException();
          // Any nonzero int is read as true.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void registerCallback(io.agora.avc.screenshare.ScreenShareCallback callback) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null callback is sent as a null binder, which the Stub side converts back to null.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unregisterCallback(io.agora.avc.screenshare.ScreenShareCallback callback) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes run consecutively from FIRST_CALL_TRANSACTION in method order. Stub's switch and Proxy
     * both use them, so a client and a service built with a different order would run the wrong
     * method.
     */
    static final int TRANSACTION_handleResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_start = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_stop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_isRunning = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
  }
  /**
   * Every method can throw RemoteException when it is called through the Proxy, for example if the
   * serving process has died.
   */
  public boolean handleResult(int resultCode, android.content.Intent data) throws android.os.RemoteException;
  public void start() throws android.os.RemoteException;
  public void stop() throws android.os.RemoteException;
  public boolean isRunning() throws android.os.RemoteException;
  public void registerCallback(io.agora.avc.screenshare.ScreenShareCallback callback) throws android.os.RemoteException;
  public void unregisterCallback(io.agora.avc.screenshare.ScreenShareCallback callback) throws android.os.RemoteException;
}
