/*
 * Binder interface with one call that returns a device identifier string.
 */
package ad.banner;

import android.os.IInterface;

public interface DeviceIdService extends IInterface {
    String getDeviceId();

}
