package mireza;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface whose descriptor string must be the same in Stub, Proxy and every
 * enforceInterface call, or calls fail the interface token check.
 */
public interface MireZa extends IInterface {
    /**
     * Service-side base class. Subclasses implement the eleven methods, and onTransact unpacks
     * each call by its code, so codes 1 to 11 here must match the codes the Proxy sends.
     */
    abstract class Stub extends Binder implements MireZa {

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface in the same
            // process returns it directly.
            attachInterface(this, "com.VeltaVio.safecon.IMireZa");
        }

        /**
         * Returns null for a null binder. Returns the local object when the binder lives in this
         * process, and otherwise a Proxy that marshals every call.
         */
        public static MireZa asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.VeltaVio.safecon.IMireZa");
            // A local interface of another type still gets a Proxy rather than a bad cast.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof MireZa)) {
                return new Proxy(iBinder);
            }
            return (MireZa) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String resolveKey;
            // INTERFACE_TRANSACTION is not in the switch; it only answers with the descriptor string.
            if (i != IBinder.INTERFACE_TRANSACTION) {
                switch (i) {
                    case 1:
                        parcel.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        resolveKey = queryKey(parcel.readString());
                        parcel2.writeNoException();
                        parcel2.writeString(resolveKey);
                        return true;
                    case 2:
                        parcel.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        resolveKey = encodeValue(parcel.readString());
                        parcel2.writeNoException();
                        parcel2.writeString(resolveKey);
                        return true;
                    case 3:
                        parcel.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        // The string is read first and the int second, matching the write order in
                        // the Proxy's fetchConfig.
                        resolveKey = fetchConfig(parcel.readString(), parcel.readInt() != 0);
                        parcel2.writeNoException();
                        parcel2.writeString(resolveKey);
                        return true;
                    case 4:
                        parcel.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        resolveKey = fetchStatus(parcel.readString());
                        parcel2.writeNoException();
                        parcel2.writeString(resolveKey);
                        return true;
                    case 5:
                        parcel.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        resolveKey = resolveKey(parcel.readString());
                        parcel2.writeNoException();
                        parcel2.writeString(resolveKey);
                        return true;
                    case 6:
                        parcel.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        resolveKey = getServerTime();
                        parcel2.writeNoException();
                        parcel2.writeString(resolveKey);
                        return true;
                    case 7:
                        parcel.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        resolveKey = getPackageName();
                        parcel2.writeNoException();
                        parcel2.writeString(resolveKey);
                        return true;
                    case 8:
                        parcel.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        resolveKey = getAppVersion();
                        parcel2.writeNoException();
                        parcel2.writeString(resolveKey);
                        return true;
                    case 9:
                        parcel.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        resolveKey = getInstallId();
                        parcel2.writeNoException();
                        parcel2.writeString(resolveKey);
                        return true;
                    case 10:
                        parcel.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        resolveKey = getSessionId();
                        parcel2.writeNoException();
                        parcel2.writeString(resolveKey);
                        return true;
                    case 11:
                        parcel.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        resolveKey = getDeviceId();
                        parcel2.writeNoException();
                        parcel2.writeString(resolveKey);
                        return true;
                    default:
                        // Codes outside 1 to 11 fall through to Binder's own handling.
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            }
            parcel2.writeString("com.VeltaVio.safecon.IMireZa");
            return true;
        }

        /**
         * Client-side marshaller. Every method writes the token and its arguments, sends a fixed
         * code, then reads the exception slot before the string result.
         */
        private static class Proxy implements MireZa {
            /**
             * The fallback is used only when transact returns false and this is non-null; nothing
             * in this class assigns it.
             */
            public static MireZa defaultImpl;
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public String queryKey(String str) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, reply first, even
                // if the call throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    obtain.writeString(str);
                    // When transact returns false, the call goes to the default implementation if
                    // one is set; otherwise the reply is read anyway.
                    if (this.remote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        // readException rethrows any exception the service wrote, so it must come
                        // before readString.
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return Stub.getDefaultImpl().queryKey(str);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String resolveKey(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    obtain.writeString(str);
                    if (this.remote.transact(5, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return Stub.getDefaultImpl().resolveKey(str);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String encodeValue(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    obtain.writeString(str);
                    if (this.remote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return Stub.getDefaultImpl().encodeValue(str);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    // No arguments here: only the token is written, matching case 11 in the stub.
                    if (this.remote.transact(11, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return Stub.getDefaultImpl().getDeviceId();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getInstallId() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    if (this.remote.transact(9, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return Stub.getDefaultImpl().getInstallId();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getPackageName() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    if (this.remote.transact(7, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return Stub.getDefaultImpl().getPackageName();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getAppVersion() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    if (this.remote.transact(8, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return Stub.getDefaultImpl().getAppVersion();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String fetchStatus(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    obtain.writeString(str);
                    if (this.remote.transact(4, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return Stub.getDefaultImpl().fetchStatus(str);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String fetchConfig(String str, boolean z) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    obtain.writeString(str);
                    // The boolean is sent as 1 or 0 after the string. The stub reads in that same
                    // order, so these two writes must stay in sequence.
                    obtain.writeInt(z ? 1 : 0);
                    if (this.remote.transact(3, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return Stub.getDefaultImpl().fetchConfig(str, z);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getSessionId() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    if (this.remote.transact(10, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return Stub.getDefaultImpl().getSessionId();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getServerTime() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    if (this.remote.transact(6, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return Stub.getDefaultImpl().getServerTime();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }
        }

        /**
         * Shared fallback slot for all Proxy methods; null means there is no fallback.
         */
        public static MireZa getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    String queryKey(String appId) throws RemoteException;

    String resolveKey(String deviceId) throws RemoteException;

    String encodeValue(String value) throws RemoteException;

    String getDeviceId() throws RemoteException;

    String getInstallId() throws RemoteException;

    String getPackageName() throws RemoteException;

    String getAppVersion() throws RemoteException;

    String fetchStatus(String appId) throws RemoteException;

    String fetchConfig(String userId, boolean iBinder) throws RemoteException;

    String getSessionId() throws RemoteException;

    String getServerTime() throws RemoteException;
}
