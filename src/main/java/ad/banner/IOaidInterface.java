/*
 * Defines a one-method Binder client that asks a remote service for an OAID string. asInterface
 * returns a same-process implementation registered under the descriptor, or a Proxy2 around the
 * binder. The proxy writes the descriptor token, sends transaction code 3, rethrows any remote
 * exception and reads back one string. An unhandled transaction is routed to a static default
 * implementation when one has been set.
 */
package ad.banner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOaidInterface extends IInterface {
    String getOaid() throws RemoteException;

    abstract class Stub extends Binder implements IOaidInterface {
        public static IOaidInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.qiku.id.IOAIDInterface");
            // Any local object that is missing or of another type is wrapped in a proxy rather
            // than cast.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOaidInterface)) {
                return new Proxy2(iBinder);
            }
            return (IOaidInterface) queryLocalInterface;
        }

        public static IOaidInterface getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        public static class Proxy2 implements IOaidInterface {
            public static IOaidInterface sDefaultImpl;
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
                    instance.writeInterfaceToken("com.qiku.id.IOAIDInterface");
                    // A false result from transact means code 3 went unhandled; only then is a set
                    // sDefaultImpl asked instead.
                    if (!this.mRemote.transact(3, instance, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getOaid();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels are returned to the pool on every exit path.
                    reply.recycle();
                    instance.recycle();
                }
            }
        }
    }
}
