/*
 * Binder client for the advertising ID service named by the interface token. asInterface returns a
 * same-process implementation when the binder holds one, and otherwise wraps the binder in a proxy
 * that marshals each call into parcels. getId and isLimitAdTracking each write the token and call
 * transact, with codes 1 and 2. They then rethrow any remote exception and read the result. When
 * transact returns false and the static defaultImpl is set, the call is handed to it instead.
 */
package ad.banner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {
    String getId() throws RemoteException;

    boolean isLimitAdTracking(boolean flag) throws RemoteException;

    public static abstract class AdvertisingIdStub extends Binder implements AdvertisingIdInterface {

        /**
         * A null binder yields null; the local lookup avoids a parcel round trip when the service
         * lives in the caller's process.
         */
        public static AdvertisingIdInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface local = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            if (local != null) {
                if (local instanceof AdvertisingIdInterface) {
                    return (AdvertisingIdInterface) local; // 转型
                }
            }
            return new AdvertisingIdProxy(iBinder);
        }

        public static AdvertisingIdInterface getDefaultImpl() {
            return AdvertisingIdProxy.defaultImpl;
        }

        /**
         * 通过 Binder 远程调用的代理
         */
        public static class AdvertisingIdProxy implements AdvertisingIdInterface {
            /**
             * Fallback used only when transact returns false; while it stays null, the proxy reads
             * the reply regardless.
             */
            public static AdvertisingIdInterface defaultImpl;
            public IBinder remote;

            public AdvertisingIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    if (!this.remote.transact(1, data, reply, 0)) {
                        if (AdvertisingIdStub.getDefaultImpl() != null) {
                            return AdvertisingIdStub.getDefaultImpl().getId();
                        }
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isLimitAdTracking(boolean flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    // The boolean is sent as an int, 1 for true and 0 for false; the reply is
                    // decoded the same way, with any non-zero int meaning true.
                    int i = 0;
                    if (flag) {
                        i = 1;
                    }
                    data.writeInt(i);
                    if (!this.remote.transact(2, data, reply, 0)) {
                        if (AdvertisingIdStub.getDefaultImpl() != null) {
                            return AdvertisingIdStub.getDefaultImpl().isLimitAdTracking(flag);
                        }
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return true;
                    }
                    return false;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
