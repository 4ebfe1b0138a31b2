/*
 * Defines a Binder client for a remote service that reports an OAID string and whether it is
 * supported. It mirrors a generated AIDL interface. asInterface returns a same-process
 * implementation found under the descriptor, or wraps the binder in Proxy2. Proxy2 sends
 * transaction code 3 for getOaid and 1 for isSupported. Each request carries the descriptor as its
 * interface token. If transact returns false and a static default implementation has been set, the
 * call goes to that implementation.
 */
package ad.banner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMsaIdInterface extends IInterface {
    String getOaid() throws RemoteException;

    boolean isSupported() throws RemoteException;

    abstract class Stub extends Binder implements IMsaIdInterface {
        public static IMsaIdInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // The descriptor here must match the interface token written by the proxy methods
            // below, since the remote side checks the token before handling a call.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.bun.lib.MsaIdInterface");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IMsaIdInterface)) {
                return new Proxy2(iBinder);
            }
            return (IMsaIdInterface) queryLocalInterface;
        }

        public static IMsaIdInterface getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        public static class Proxy2 implements IMsaIdInterface {
            public static IMsaIdInterface sDefaultImpl;
            public IBinder mRemote;

            public Proxy2(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public String getOaid() throws RemoteException {
                Parcel instance = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    instance.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                    // Falls back to sDefaultImpl only when the remote side did not handle code 3
                    // and a default is set; otherwise the reply parcel is read.
                    if (!this.mRemote.transact(3, instance, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getOaid();
                    }
                    // Any exception recorded by the remote side is rethrown here before the string
                    // is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Recycling in finally returns both pooled parcels even when the call throws
                    // or returns through the fallback.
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
                    instance.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                    if (!this.mRemote.transact(1, instance, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isSupported();
                    }
                    reply.readException();
                    // The reply carries the flag as an int, where zero means unsupported and any
                    // other value means supported.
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
