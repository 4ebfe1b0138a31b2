/*
 * Binder client for a device ID service reached over IPC. DeviceIdStub.asInterface turns an
 * IBinder into a DeviceIdService2: an object in the same process that implements the interface is
 * used as is, and any other binder is wrapped in DeviceIdProxy. DeviceIdProxy.getDeviceId sends
 * the call as a Parcel transaction. The descriptor in asInterface and the token written in
 * getDeviceId are the same string, and the remote side checks that token.
 */
package ad.banner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService2 extends IInterface {
    String getDeviceId() throws RemoteException;

     abstract class DeviceIdStub extends Binder implements DeviceIdService2 {
        /**
         * A null binder gives null, so callers must check the result before calling getDeviceId.
         */
        public static DeviceIdService2 asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iface = obj.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            if (iface != null && iface instanceof DeviceIdService2) {
                return (DeviceIdService2) iface;
            }
            return new DeviceIdProxy(obj);
        }

        public static DeviceIdService2 getDefaultImpl() {
            return DeviceIdProxy.defaultImpl;
        }

        public static class DeviceIdProxy implements DeviceIdService2 {
            /**
             * Used only when transact returns false; it stays null unless something assigns it.
             */
            public static DeviceIdService2 defaultImpl;

            public IBinder remote;

            public DeviceIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    // Flags 0 make this a blocking two-way call; if transact returns false and no
                    // default is set, the reply is still read below.
                    if (!this.remote.transact(1, _data, _reply, 0) && DeviceIdStub.getDefaultImpl() != null) {
                        return DeviceIdStub.getDefaultImpl().getDeviceId();
                    }
                    // readException rethrows any exception the remote side wrote into the reply,
                    // before the string is read.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
