/*
 * Defines a Binder IPC contract of eleven calls that each return a string, with a Stub that serves
 * incoming transactions and a Proxy that sends outgoing ones. A client gets an instance from
 * Stub.asInterface, which returns the in-process implementation when there is one and otherwise a
 * Proxy around the remote binder. Each Proxy call writes the interface token and its arguments
 * into a pooled Parcel, transacts with a fixed numeric code, then reads an exception slot and a
 * string. onTransact reverses this: it checks the token, reads the arguments in the same order,
 * calls the abstract method, and writes the no-exception marker followed by the string. All Proxy
 * methods share one static fallback, reached through getDefaultImpl, which is used only when a
 * transact call returns false.
 */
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

        /**
         * Each subclass instance is its own Binder, so once it is handed to another process,
         * remote calls arrive at its onTransact.
         */
        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface in the same
            // process returns it directly.
            attachInterface(this, "com.VeltaVio.safecon.IMireZa");
        }

        /**
         * Returns null for a null binder. Returns the local object when the binder lives in this
         * process, and otherwise a Proxy that marshals every call.
         */
        public static MireZa asInterface(IBinder binder) {
            // A null binder yields null rather than a Proxy whose first call would throw on the
            // null remote.
            if (binder == null) {
                return null;
            }
            // queryLocalInterface finds an object only on a binder in this process whose
            // attachInterface used this same descriptor; for a binder from another process it
            // returns null.
            IInterface localInterface = binder.queryLocalInterface("com.VeltaVio.safecon.IMireZa");
            // A local interface of another type still gets a Proxy rather than a bad cast.
            if (localInterface == null || !(localInterface instanceof MireZa)) {
                return new Proxy(binder);
            }
            // Callers in the same process get the Stub itself, so their calls run directly on the
            // calling thread with no parceling.
            return (MireZa) localInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Holds each method's return value until it is written into reply.
            String result;
            // INTERFACE_TRANSACTION is not in the switch; it only answers with the descriptor string.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                switch (code) {
                    case 1:
                        // enforceInterface checks the token the Proxy wrote first, and a mismatch
                        // throws before any argument is read.
                        data.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        result = queryKey(data.readString());
                        // The reply layout is the exception marker followed by the string, the
                        // same order in which the Proxy reads them back.
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    case 2:
                        data.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        result = encodeValue(data.readString());
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    case 3:
                        // The flag arrives as an int. Any non-zero value becomes true and only 0
                        // becomes false, so a sender writing 2 would still mean true.
                        data.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        // The string is read first and the int second, matching the write order in
                        // the Proxy's fetchConfig.
                        result = fetchConfig(data.readString(), data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    case 4:
                        data.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        result = fetchStatus(data.readString());
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    case 5:
                        data.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        result = resolveKey(data.readString());
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    case 6:
                        data.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        // Codes 6 to 11 take no arguments, so after the token check nothing more
                        // is read from data.
                        result = getServerTime();
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    case 7:
                        data.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        // This getPackageName is the interface method the subclass supplies. Stub
                        // extends only Binder, so no Context lookup is involved.
                        result = getPackageName();
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    case 8:
                        data.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        result = getAppVersion();
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    case 9:
                        data.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        result = getInstallId();
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    case 10:
                        data.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        result = getSessionId();
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    case 11:
                        data.enforceInterface("com.VeltaVio.safecon.IMireZa");
                        result = getDeviceId();
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    default:
                        // Codes outside 1 to 11 fall through to Binder's own handling.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Reached only for INTERFACE_TRANSACTION. The reply holds just the descriptor, with no
            // exception slot in front of it.
            reply.writeString("com.VeltaVio.safecon.IMireZa");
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
            /**
             * The binder that every call is sent through; asBinder returns this same object.
             */
            private IBinder remote;

            /**
             * In the shown code only asInterface builds a Proxy, and it has already returned null
             * for a null binder by then.
             */
            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public String queryKey(String appId) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, reply first, even
                // if the call throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    data.writeString(appId);
                    // When transact returns false, the call goes to the default implementation if
                    // one is set; otherwise the reply is read anyway.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // readException rethrows any exception the service wrote, so it must come
                        // before readString.
                        reply.readException();
                        // A null string written by the service comes back here as null, so callers
                        // must allow for null results.
                        return reply.readString();
                    }
                    // Reached only when transact returned false and a fallback is set. The same
                    // arguments are passed on and the fallback's result is returned unchanged.
                    return Stub.getDefaultImpl().queryKey(appId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String resolveKey(String deviceId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    data.writeString(deviceId);
                    // Codes follow the switch in onTransact, not the order of declaration:
                    // resolveKey is declared second but sends code 5, whose case reads one string.
                    if (this.remote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().resolveKey(deviceId);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String encodeValue(String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    data.writeString(value);
                    // Code 2 pairs with the case that reads one string and calls encodeValue.
                    if (this.remote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().encodeValue(value);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    // No arguments here: only the token is written, matching case 11 in the stub.
                    if (this.remote.transact(11, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getDeviceId();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getInstallId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    // Code 9 pairs with the case that calls getInstallId with no arguments.
                    if (this.remote.transact(9, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getInstallId();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getPackageName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    // Code 7 sends only the token, so the stub reads nothing beyond it before
                    // answering.
                    if (this.remote.transact(7, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getPackageName();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getAppVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    // Code 8 pairs with the case that calls getAppVersion.
                    if (this.remote.transact(8, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getAppVersion();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String fetchStatus(String request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    data.writeString(request);
                    // Code 4 pairs with the case that reads one string and calls fetchStatus.
                    if (this.remote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().fetchStatus(request);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String fetchConfig(String request, boolean isFirst) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    data.writeString(request);
                    // The boolean is sent as 1 or 0 after the string. The stub reads in that same
                    // order, so these two writes must stay in sequence.
                    data.writeInt(isFirst ? 1 : 0);
                    // Code 3 pairs with the case that reads a string and then an int, so a change
                    // to the write order here must also be made there.
                    if (this.remote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().fetchConfig(request, isFirst);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getSessionId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    // Code 10 pairs with the case that calls getSessionId.
                    if (this.remote.transact(10, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getSessionId();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getServerTime() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.VeltaVio.safecon.IMireZa");
                    // Code 6 pairs with the case that calls getServerTime, the first code in the
                    // switch that has no arguments.
                    if (this.remote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getServerTime();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                // Returns the remote binder rather than this Proxy. Passing it to asInterface
                // again builds a new Proxy, because a binder from another process has no local
                // interface.
                return this.remote;
            }
        }

        /**
         * Shared fallback slot for all Proxy methods; null means there is no fallback.
         */
        public static MireZa getDefaultImpl() {
            // The slot is read on every Proxy call, so a fallback assigned later applies only to
            // calls that start after the assignment.
            return Proxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder, which is what lets the system route remote transactions
            // to its onTransact.
            return this;
        }
    }

    /**
     * Sent as code 1 with one string argument; the service's string comes back as the result.
     */
    String queryKey(String appId) throws RemoteException;

    /**
     * Sent as code 5 with one string argument.
     */
    String resolveKey(String deviceId) throws RemoteException;

    /**
     * Sent as code 2 with one string argument.
     */
    String encodeValue(String value) throws RemoteException;

    /**
     * Sent as code 11 with no arguments beyond the token.
     */
    String getDeviceId() throws RemoteException;

    /**
     * Sent as code 9 with no arguments.
     */
    String getInstallId() throws RemoteException;

    /**
     * Sent as code 7 with no arguments.
     */
    String getPackageName() throws RemoteException;

    /**
     * Sent as code 8 with no arguments.
     */
    String getAppVersion() throws RemoteException;

    /**
     * Sent as code 4 with one string argument.
     */
    String fetchStatus(String request) throws RemoteException;

    /**
     * Sent as code 3. The boolean travels as an int written after the string, so the two sides
     * must keep the same order.
     */
    String fetchConfig(String request, boolean isFirst) throws RemoteException;

    /**
     * Sent as code 10 with no arguments.
     */
    String getSessionId() throws RemoteException;

    /**
     * Sent as code 6 with no arguments; like every other method here, a failed remote call
     * surfaces as RemoteException.
     */
    String getServerTime() throws RemoteException;
}
