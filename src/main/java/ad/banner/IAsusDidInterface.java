/*
 * Defines a Binder client, in the shape of an AIDL interface, for a remote service that returns an
 * id string and a support flag. Stub.asInterface turns an IBinder into an implementation: a
 * same-process object registered under the descriptor is returned as is, and anything else is
 * wrapped in Proxy2. Proxy2 marshals each call into Parcels carrying the descriptor token, with
 * transaction code 3 for getId and 1 for isSupported. When transact reports the call unhandled and
 * a static default implementation is set, that implementation answers instead.
 */
package ad.banner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAsusDidInterface extends IInterface {
    String getId() throws RemoteException;

    boolean isSupported() throws RemoteException;

    abstract class Stub extends Binder implements IAsusDidInterface {
        public static IAsusDidInterface asInterface(IBinder iBinder) {
            // A null binder yields null rather than a proxy.
            if (iBinder == null) {
                return null;
            }
            // The local lookup uses the same descriptor the proxy writes as its interface token,
            // and the remote side checks that token before handling a call.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IAsusDidInterface)) {
                return new Proxy2(iBinder);
            }
            return (IAsusDidInterface) queryLocalInterface;
        }

        public static IAsusDidInterface getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        public static class Proxy2 implements IAsusDidInterface {
            public static IAsusDidInterface sDefaultImpl;
            public IBinder mRemote;

            public Proxy2(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public String getId() throws RemoteException {
                Parcel instance = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    instance.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    // transact returns false when the remote side did not handle the code; the
                    // fallback is used only then, and only if sDefaultImpl is set, otherwise the
                    // reply is read as usual.
                    if (!this.mRemote.transact(3, instance, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getId();
                    }
                    // Rethrows any exception the remote side wrote into the reply before the
                    // string result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels come from the shared pool and are recycled on every path,
                    // including the fallback return and thrown exceptions.
                    reply.recycle();
                    instance.recycle();
                }
            }

            @Override
            public boolean isSupported() throws RemoteException {
                boolean supported = false;
                Parcel instance = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    instance.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    if (!this.mRemote.transact(1, instance, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isSupported();
                    }
                    reply.readException();
                    // The boolean travels as an int, and any nonzero value means supported.
                    if (reply.readInt() != 0) {
                        supported = true;
                    }
                    return supported;
                } finally {
                    reply.recycle();
                    instance.recycle();
                }
            }
        }
    }
}
