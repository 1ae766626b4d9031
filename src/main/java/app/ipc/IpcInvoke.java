/*
 * Defines a Binder interface for a request that sends an optional Bundle plus an IpcCallback
 * binder and receives an optional Bundle back. IpcInvokeProxy writes the arguments in a fixed
 * order: interface token, presence flag, Bundle, callback binder. IpcInvokeStub.onTransact reads
 * them back in that same order before calling invoke. The stub turns the received binder into an
 * IpcCallback through IpcCallbackStub.asInterface, so the implementation can call onResult back
 * into the sender's process.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IpcInvoke extends IInterface {
    Bundle invoke(Bundle bundle, IpcCallback ipcCallback) throws RemoteException;

    public static abstract class IpcInvokeStub extends Binder implements IpcInvoke {
        /**
         * Must match on both sides; enforceInterface checks it against the token the proxy writes
         * first.
         */
        private static final String DESCRIPTOR = "com.vivo.vms.IPCInvoke";
        public static final int TRANSACTION_INVOKE = 1;

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IpcInvoke getDefaultImpl() {
            return IpcInvokeProxy.sInstance;
        }

        public static IpcInvoke asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IpcInvoke)) {
                return new IpcInvokeProxy(iBinder);
            }
            return (IpcInvoke) queryLocalInterface;
        }

        /**
         * Set-once fallback used only when transact returns false; a null argument or a second
         * call is refused with false.
         */
        public static boolean setDefaultImpl(IpcInvoke ipcInvoke) {
            if (IpcInvokeProxy.sInstance != null || ipcInvoke == null) {
                return false;
            }
            IpcInvokeProxy.sInstance = ipcInvoke;
            return true;
        }

        public IpcInvokeStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Code 1 is invoke, INTERFACE_TRANSACTION answers with the descriptor, and any other
            // code goes to Binder's default handling.
            if (i != 1) {
                if (i != INTERFACE_TRANSACTION) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            parcel.enforceInterface(DESCRIPTOR);
            // A leading 0 means the sender passed null, so invoke may receive a null Bundle.
            Bundle bundle = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
            // The callback binder follows the Bundle; a null binder gives a null callback because
            // asInterface returns null for it.
            Bundle invoke = invoke(bundle, IpcCallback.IpcCallbackStub.asInterface(parcel.readStrongBinder()));
            parcel2.writeNoException();
            // Writes 1 and the Bundle with PARCELABLE_WRITE_RETURN_VALUE flags, or just 0 for
            // null, the form the proxy's readInt check expects.
            if (invoke != null) {
                parcel2.writeInt(TRANSACTION_INVOKE);
                invoke.writeToParcel(parcel2, TRANSACTION_INVOKE);
            } else {
                parcel2.writeInt(0);
            }
            return true;
        }

        public static class IpcInvokeProxy implements IpcInvoke {
            public static IpcInvoke sInstance;
            private IBinder remote;

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public IpcInvokeProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public String getDescriptor() {
                return IpcInvokeStub.DESCRIPTOR;
            }

            @Override
            public Bundle invoke(Bundle bundle, IpcCallback ipcCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(IpcInvokeStub.DESCRIPTOR);
                    // Presence flag then Bundle, the order onTransact reads them; flags 0 because
                    // this is an argument, not a return value.
                    if (bundle != null) {
                        obtain.writeInt(TRANSACTION_INVOKE);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Sending the callback's binder lets the remote side call back into this
                    // process; a null callback travels as a null binder.
                    obtain.writeStrongBinder(ipcCallback != null ? ipcCallback.asBinder() : null);
                    // When transact returns false and a fallback is set, the call runs locally on
                    // it with the same arguments; otherwise the reply is parsed as usual.
                    if (!this.remote.transact(TRANSACTION_INVOKE, obtain, obtain2, 0)) {
                        if (IpcInvokeStub.getDefaultImpl() != null) {
                            return IpcInvokeStub.getDefaultImpl().invoke(bundle, ipcCallback);
                        }
                    }
                    // readException rethrows any exception the remote side wrote into the reply
                    // before the result is read.
                    obtain2.readException();
                    // A 0 flag means the remote invoke returned null, so null is returned here
                    // too.
                    Bundle bundle2 = obtain2.readInt() != 0 ? Bundle.CREATOR.createFromParcel(obtain2) : null;
                    return bundle2;
                } finally {
                    // Recycled in finally so the pooled parcels are returned on every path,
                    // including the early fallback return.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * Returns null from invoke, which the stub would send as the 0 flag, and has no binder.
     */
    class NoOpIpcInvoke implements IpcInvoke {
        @Override
        public Bundle invoke(Bundle bundle, IpcCallback ipcCallback) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
