/*
 * Defines a Binder interface for a one-method callback whose result is a Bundle passed back across
 * processes. IpcCallbackStub is the receiving side: on transaction 1 it calls onResult with a
 * fresh empty Bundle and writes that Bundle into the reply. IpcCallbackProxy is the calling side:
 * it sends only the interface token and reads the reply Bundle into the caller's Bundle.
 * asInterface returns the local object when the binder lives in the same process and otherwise
 * wraps it in a proxy.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IpcCallback extends IInterface {
    void onResult(Bundle bundle) throws RemoteException;

    public static abstract class IpcCallbackStub extends Binder implements IpcCallback {
        /**
         * Both sides must use this exact string; enforceInterface on the receiving side rejects a
         * token that differs.
         */
        private static final String DESCRIPTOR = "com.vivo.vms.IPCCallback";
        public static final int TRANSACTION_CALLBACK = 1;

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IpcCallback getDefaultImpl() {
            return IpcCallbackProxy.sInstance;
        }

        public static IpcCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IpcCallback)) {
                return new IpcCallbackProxy(iBinder);
            }
            return (IpcCallback) queryLocalInterface;
        }

        /**
         * The fallback implementation can be set only once; a second call or a null argument
         * returns false and leaves it unchanged.
         */
        public static boolean setDefaultImpl(IpcCallback ipcCallback) {
            if (IpcCallbackProxy.sInstance != null || ipcCallback == null) {
                return false;
            }
            IpcCallbackProxy.sInstance = ipcCallback;
            return true;
        }

        public IpcCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Code 1 is the callback, INTERFACE_TRANSACTION answers with the descriptor, and any
            // other code goes to Binder's default handling.
            if (i != 1) {
                if (i != INTERFACE_TRANSACTION) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            parcel.enforceInterface(DESCRIPTOR);
            // No Bundle is read from the incoming parcel; the implementation fills this fresh one.
            Bundle bundle = new Bundle();
            onResult(bundle);
            parcel2.writeNoException();
            // The leading 1 marks a non-null Bundle for the proxy's readInt check, and the flags
            // value 1 equals PARCELABLE_WRITE_RETURN_VALUE.
            parcel2.writeInt(TRANSACTION_CALLBACK);
            bundle.writeToParcel(parcel2, TRANSACTION_CALLBACK);
            return true;
        }

        public static class IpcCallbackProxy implements IpcCallback {
            public static IpcCallback sInstance;
            private IBinder remote;

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public IpcCallbackProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public String getDescriptor() {
                return IpcCallbackStub.DESCRIPTOR;
            }

            @Override
            public void onResult(Bundle bundle) throws RemoteException {
                // Both parcels come from Parcel's pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(IpcCallbackStub.DESCRIPTOR);
                    // The reply is parsed when transact succeeds or when no fallback is set; only
                    // a failed transact with a fallback present hands the call to that fallback.
                    if (this.remote.transact(TRANSACTION_CALLBACK, obtain, obtain2, 0) || IpcCallbackStub.getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            // readFromParcel fills the caller's Bundle in place, which is how the
                            // result reaches the caller since onResult returns void.
                            bundle.readFromParcel(obtain2);
                        }
                        return;
                    }
                    IpcCallbackStub.getDefaultImpl().onResult(bundle);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * Ignores every result and returns a null binder.
     */
    class NoOpIpcCallback implements IpcCallback {
        @Override
        public void onResult(Bundle bundle) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
