/*
 * Defines a binder interface with one one-way call, deliverResult, which carries an int result
 * code and an optional Bundle between processes. Stub is the receiving side: onTransact unpacks
 * the parcel and calls the subclass's deliverResult. Proxy is the sending side. It writes the
 * interface token, the code, a 1 or 0 presence flag and then the Bundle, in the same order Stub
 * reads them. asInterface picks between the local object and a new Proxy.
 */
package receiver;

/**
 * A callback for delivering a result.
 */
public interface IResultReceiver extends android.os.IInterface
{
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements receiver.IResultReceiver
    {
        /**
         * Token that Proxy writes and enforceInterface checks, and the key queryLocalInterface
         * matches; both ends must use the same string.
         */
        private static final java.lang.String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

        /** Construct the stub and attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an android.support.v4.os.IResultReceiver interface,
         * generating a proxy if needed.
         */
        public static receiver.IResultReceiver asInterface(android.os.IBinder obj)
        {
            // A null binder yields null rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the Stub itself comes back, and calls run directly with no
            // parcel.
            if (((iin != null) && (iin instanceof receiver.IResultReceiver))) {
                return ((receiver.IResultReceiver) iin);
            }
            // A binder from another process is wrapped so calls go through transact.
            return new receiver.IResultReceiver.Stub.Proxy(obj);
        }

        @Override public android.os.IBinder asBinder()
        {
            return this;
        }

        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_deliverResult: {
                    // A token that differs from the descriptor makes enforceInterface throw
                    // SecurityException.
                    data.enforceInterface(descriptor);
                    int resultCode;
                    resultCode = data.readInt();
                    android.os.Bundle resultData;
                    // Flag 1 means a Bundle follows and 0 means null, matching what Proxy writes.
                    if ((0 != data.readInt())) {
                        resultData = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        resultData = null;
                    }
                    // No reply is written because senders use the one-way flag.
                    this.deliverResult(resultCode, resultData);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements receiver.IResultReceiver
        {
            public android.os.IBinder remote;

            public Proxy(android.os.IBinder remote)
            {
                this.remote = remote;
            }

            @Override public android.os.IBinder asBinder()
            {
                return remote;
            }

            @Override public void deliverResult(int resultCode, android.os.Bundle resultData) throws android.os.RemoteException
            {
                android.os.Parcel parcel = android.os.Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(resultCode);
                    if ((resultData != null)) {
                        parcel.writeInt(1);
                        resultData.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    // FLAG_ONEWAY returns without waiting for the receiver, so no reply parcel is
                    // passed; a false result falls back to sDefaultImpl when one is set.
                    boolean sent = remote.transact(Stub.TRANSACTION_deliverResult, parcel, null, android.os.IBinder.FLAG_ONEWAY);
                    if (!sent && getDefaultImpl() != null) {
                        getDefaultImpl().deliverResult(resultCode, resultData);
                        return;
                    }
                }
                finally {
                    // The parcel is recycled on every path, including the early fallback return.
                    parcel.recycle();
                }
            }

            /**
             * Fallback receiver for failed transacts; while it stays null, a failed send is
             * silently dropped.
             */
            public static receiver.IResultReceiver sDefaultImpl;
        }
        /**
         * Transaction code both sides must agree on; it is the first user code.
         */
        static final int TRANSACTION_deliverResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public static receiver.IResultReceiver getDefaultImpl()
        {
            return receiver.IResultReceiver.Stub.Proxy.sDefaultImpl;
        }
    }

    public void deliverResult(int resultCode, android.os.Bundle resultData) throws android.os.RemoteException;
}
