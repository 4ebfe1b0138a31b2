/*
 * Client side of a Binder interface with a single call that sends a string key to a service and
 * reads back a string value. asInterface returns the local object when the binder lives in this
 * process, and otherwise wraps it in Proxy. Proxy marshals the key into a Parcel under the
 * interface token and reads the reply.
 */
package ad.sdk.core.banner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdManager extends IInterface {
    String queryValue(String str) throws RemoteException;

    public abstract class Stub extends Binder implements IDeviceIdManager {

        public static class Proxy implements IDeviceIdManager {
            public static IDeviceIdManager defaultImpl;
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String queryValue(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                    data.writeString(str);
                    // Transaction code 2 carries the call. If transact reports failure and a
                    // default implementation is set, the call goes there instead; with no default,
                    // the reply is read as it stands.
                    if (this.remote.transact(2, data, reply, 0) || getDefault() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return getDefault().queryValue(str);
                } finally {
                    // Both parcels come from the shared pool and go back to it on every path,
                    // including exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IDeviceIdManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
            // A missing or foreign local interface means the service lives in another process, so
            // calls must go through the proxy.
            if (localInterface == null || !(localInterface instanceof IDeviceIdManager)) {
                return new Proxy(iBinder);
            }
            return (IDeviceIdManager) localInterface;
        }

        public static IDeviceIdManager getDefault() {
            return Proxy.defaultImpl;
        }
    }
}
