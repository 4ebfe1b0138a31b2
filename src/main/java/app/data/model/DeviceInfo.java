/*
 * Captures the device's brand, model, OS release and ANDROID_ID into a Gson-serialisable object,
 * and create() reads them fresh on each call.
 */
package app.data.model;

import android.os.Build;
import android.provider.Settings;

import com.google.gson.annotations.SerializedName;

import app.AppContext;

/** The device, sent encrypted as the "device"/"udid" field of the login and init calls. */
public class DeviceInfo {
    @SerializedName("brand")
    public String brand;
    @SerializedName("model")
    public String model;
    @SerializedName("os")
    public String os;
    @SerializedName("udid")
    public String udid;

    public static DeviceInfo create() {
        DeviceInfo info = new DeviceInfo();
        info.brand = Build.BRAND;
        info.model = Build.MODEL;
        info.os = Build.VERSION.RELEASE;
        // Needs the application's ContentResolver, so create() works only once AppContext holds
        // the application.
        info.udid = Settings.Secure.getString(AppContext.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        return info;
    }
}
