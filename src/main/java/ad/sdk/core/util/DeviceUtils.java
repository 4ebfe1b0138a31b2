package ad.sdk.core.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.open.ad.cloooud.api.listener.COaidProvider;

import ad.banner.AdRequestUtil;
import ad.banner.CloudLog;
import ad.banner.DeviceIdService;
import ad.banner.HashUtil;
import ad.banner.LocationAdapter;
import ad.banner.ThreadUtils;
import ad.banner.download.callback.AppDownloadCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DeviceUtils {
    public static COaidProvider oaidProvider;
    public static AppDownloadCallback sdkConfig;
    public static SharedPreferences prefs;
    public static String macAddress;
    public static String serialNo;
    public static String androidIdMd5 = "";
    public static String imei = "";
    public static String oaid = "";
    public static String appVersionName = "";
    public static int appVersionCode = -1;
    public static int screenHeight;
    public static int screenWidth;
    public static float screenDensity;
    public static DisplayMetrics displayMetrics;

    public static DisplayMetrics realDisplayMetrics;
    public static double[] location;
    public static Address address;
    public static String deviceParam = "";
    public static String canGetImeiDate = "";
    public static String appChannel = "";

    public static String getBrand() {
        String brand = "";
        try {
            if (!sdkConfig.isCanUsePhoneState()) return brand;
            if (prefs != null) {
                brand = prefs.getString("brand", null);
                if (AdRequestUtil.isNotBlank(brand))
                    return brand;
                brand = Build.BRAND;
                putPref("brand", brand);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return brand;
    }

    public static String getModel() {
        String model = "";
        try {
            if (!sdkConfig.isCanUsePhoneState()) return model;
            if (prefs != null) {
                model = prefs.getString("model", null);
                if (AdRequestUtil.isNotBlank(model))
                    return model;
                model = Build.MODEL;
                putPref("model", model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public static boolean isNotBlank(String a) {
        return a != null && !"".equals(a.trim());
    }

    public static Pair<String, Integer> getAppVersion(Context context) {
        if (!(AdRequestUtil.isNotBlank(appVersionName) && appVersionCode >= 0)) {
            try {
                PackageManager manager = context.getPackageManager();
                PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 16384);
                appVersionName = packageInfo.versionName;
                appVersionCode = packageInfo.versionCode;
            } catch (Throwable t) {
            }
        }
        return new Pair<>(appVersionName, appVersionCode);
    }

    public static void putPref(String k, String v) {
        if (prefs != null && AdRequestUtil.isNotBlank(v)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(k, v);
            editor.apply();
        }
    }

    public static void saveImei(String imei2) {
        if (prefs != null && AdRequestUtil.isNotBlank(imei2)) {
            imei = imei2;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("c_sdk_imei_md5", imei);
            editor.apply();
        }
    }

    public static void saveOaid(String id) {
        if (prefs != null && AdRequestUtil.isNotBlank(id)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("c_sdk_oaid_md5", id);
            editor.apply();
        }
    }

    public static String getMiuiVersion() {
        String p = "ro.miui.ui.version.name";
        String value;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            value = (String) get.invoke(c, p);
        } catch (Exception e) {
            value = "";
        }
        return value;
    }

    public static boolean isXiaomi() {
        final String XiaomiFingerprint = "xiaomi";
        final String brandName = Build.MANUFACTURER;
        String realBrandName = brandName.toLowerCase();
        return realBrandName.contains(XiaomiFingerprint);
    }

    public static boolean isOppo() {
        final String OppoFingerprint = "oppo";
        final String brandName = Build.MANUFACTURER;
        String realBrandName = brandName.toLowerCase();
        return realBrandName.contains(OppoFingerprint);
    }


    public static String getHwidVersion(Context context) {
        String value;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo("com.huawei.hwid", 0);
            CloudLog.info("Current HMS APK version: " + packageInfo.versionName);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        value = "";
        return value;
    }

    public static String getAppStoreVersion(Context context) {
        String packageName;
        if (isHuaweiOrHonor()) {
            packageName = "com.huawei.appmarket";
        } else if (isXiaomi()) {
            packageName = "com.xiaomi.appmarket";
        } else if (isOppo()) {
            packageName = "com.heytap.market";
        } else {
            return "1.0.0";
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            CloudLog.info("App Store APK version: " + packageInfo.versionName);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "1.0.0";
        }
    }

    public static String getHuaweiMarketVersion(Context context) {
        String packageName = "com.huawei.appmarket";
        String value;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            CloudLog.info("Current HMS APK version: " + packageInfo.versionName);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        value = "";
        return value;
    }

    public static String getAndroidId(Context context) {
        if (!sdkConfig.isCanUseAndroidId())
            return sdkConfig.getAndroidId();

        if (AdRequestUtil.isNotBlank(androidIdMd5))
            return androidIdMd5;
        try {
            androidIdMd5 = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            putPref("androidid_md5", androidIdMd5);
        } catch (Throwable t) {
        }
        return androidIdMd5 == null ? "" : androidIdMd5;
    }

    public static boolean isHuaweiOrHonor() {
        final String HuaweiFingerprint = "huawei";
        final String HonorFingerprint = "honor";
        final String brandName = Build.MANUFACTURER;
        String realBrandName = brandName.toLowerCase();
        return (realBrandName.contains(HuaweiFingerprint) || realBrandName.contains(HonorFingerprint));
    }

    public static void setAppChannel(String channel) {
        if (AdRequestUtil.isNotBlank(channel)) {
            appChannel = channel;
        }
    }


    public static String getDeviceIdBySlot(Context context, int slotId) {
        String value = null;
        if (slotId == 0) {
            try {
                TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                boolean permission1 = context.checkCallingOrSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_DENIED;
                value = permission1 ? telephony.getDeviceId() : null;
            } catch (Exception e) {
            }
        } else {
            try {
                TelephonyManager telephony = TelephonyManager.class.getDeclaredConstructor(Context.class, int.class).newInstance(context, 1);
                value = telephony.getDeviceId();
            } catch (Exception e) {
            }
            if (value == null) {
                try {
                    TelephonyManager telephony = TelephonyManager.class.getDeclaredConstructor(Context.class).newInstance(context);
                    DeviceIdService deviceIdService = (DeviceIdService) invokeMethod("getSubscriberInfo", new Class[]{int.class}, new Object[]{1}, TelephonyManager.class, telephony);
                    value = deviceIdService.getDeviceId();
                } catch (Exception e) {
                }
            }
            if (value == null) {
                try {
                    Class<?> telephonyClass = Class.forName("com.mediatek.telephony.TelephonyManagerEx");
                    Object telephonyManager = telephonyClass.getConstructor(Context.class).newInstance(context);

                    Method getDeviceIdMethod = telephonyClass.getMethod("getDeviceId", int.class);
                    String value0 = (String) getDeviceIdMethod.invoke(telephonyManager, 0);
                    String value1 = (String) getDeviceIdMethod.invoke(telephonyManager, 1);
                    if (value0 != null) {
                        value = value0;
                    } else {
                        if (value1 != null) {
                            value = value1;
                        }
                    }
                } catch (Exception e) {
                }
            }
            if (value == null) {
                try {
                    Class<?> telephonyClass = Class.forName("android.telephony.MSimTelephonyManager");
                    Object telephonyManager = telephonyClass.getConstructor().newInstance();
                    Object telephonyManagerObj = context.getSystemService(Context.TELEPHONY_SERVICE + "_msim");
                    value = (String) invokeMethod("getDeviceId", new Class[]{Object.class, int.class}, new Object[]{telephonyManagerObj, slotId}, telephonyClass, telephonyManager);
                } catch (Exception e) {
                }
            }
        }
        return value == null ? "" : value;
    }

    public static Object invokeMethod(String methdName, Class<?>[] parameterTypes, Object[] parameterValues, Class<?> clazz, Object object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Object value;
        if (clazz == null && object == null) {
            return null;
        } else {
            Method method;
            method = clazz.getDeclaredMethod(methdName, parameterTypes);
            method.setAccessible(true);
            value = object == null ? method.invoke(clazz, parameterValues) : method.invoke(object, parameterValues);
        }

        return value;
    }

    public static String getInstalledPackageNames(Context context) {
        if (!sdkConfig.isCanUsePhoneState()) return "";
        List<String> names = new ArrayList<>();
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA);
        for (int i = 0; i < packageInfos.size(); i++) {
            names.add(packageInfos.get(i).packageName);
        }

        return String.join(",", names);
    }

    public static String getSerialNo() {
        if (TextUtils.isEmpty(serialNo)) {
            serialNo = Build.SERIAL;
            serialNo = HashUtil.hash(serialNo);
            putPref("serialno", serialNo);
        }
        return serialNo;
    }

    public static void init(Context context, AppDownloadCallback config, COaidProvider ca) {
        sdkConfig = config;
        oaidProvider = ca;
        prefs = context.getSharedPreferences("com.adx.sdk.device", Context.MODE_PRIVATE);
        String v = prefs.getString("mac", null);
        if (AdRequestUtil.isNotBlank(v))
            macAddress = v;

        int width = prefs.getInt("screen_width", -1);
        int height = prefs.getInt("screen_height", -1);
        float density = prefs.getFloat("screen_density", -1.0F);
        if (height > 0 && width > 0 && density > 0.0F) {
            screenWidth = width;
            screenHeight = height;
            screenDensity = density;
        }
        v = prefs.getString("serialno", null);
        if (AdRequestUtil.isNotBlank(v))
            serialNo = v;
        v = prefs.getString("androidid_md5", null);
        if (AdRequestUtil.isNotBlank(v))
            androidIdMd5 = v;
        String imei_s = prefs.getString("c_sdk_imei_md5", null);
        String oaid_s = prefs.getString("c_sdk_oaid_md5", null);
        if (AdRequestUtil.isNotBlank(imei_s))
            imei = imei_s;
        if (AdRequestUtil.isNotBlank(oaid_s))
            oaid = oaid_s;
        if (AdRequestUtil.hasPermission(context, Manifest.permission.READ_PHONE_STATE) && Build.VERSION.SDK_INT < 29) {
            if (!AdRequestUtil.isNotBlank(imei)) {
                v = getImei(context);
                if (AdRequestUtil.isNotBlank(v)) {
                    imei = v;
                    saveImei(imei);
                }
            }
        }
        refreshLocation(context);
    }

    public static DisplayMetrics getScreenMetrics(Context context) {
        if (context != null && displayMetrics == null) {
            displayMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics;
    }

    public static DisplayMetrics getScreenMetricsNow(Context context) {
        DisplayMetrics _displayMetrics = new DisplayMetrics();
        if (context != null) {
            WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(_displayMetrics);
        }
        return _displayMetrics;
    }

    public static DisplayMetrics getRealScreenMetrics(Context context) {
        if (realDisplayMetrics == null) {
            realDisplayMetrics = new DisplayMetrics();
            int version = android.os.Build.VERSION.SDK_INT;
            if (version >= 17) {
                WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getRealMetrics(realDisplayMetrics);
            } else {
                WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(realDisplayMetrics);
            }
        }
        return realDisplayMetrics;
    }


    @SuppressLint("MissingPermission")
    public static double[] refreshLocation(Context context) {
        if (!sdkConfig.isCanUseLocation()) {
            if (location == null) {
                location = new double[2];
                location[0] = 0;
                location[1] = 0;

            }
            return location;
        }
        if (null != location)
            return location;

        location = new double[2];
        location[0] = 0;
        location[1] = 0;

        if (AdRequestUtil.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) || AdRequestUtil.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            try {
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        60000, 100, new LocationAdapter() {
                            @Override
                            public void onLocationChanged(@NonNull Location location0) {
                                location[0] = location0.getLongitude();
                                location[1] = location0.getLatitude();
                                refreshAddress(context);
                                CloudLog.error("cloooud_GPS, longitude=" + location[0] + ",Latitude=" + location[1]);
                            }
                        }, Looper.getMainLooper());
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        60000, 100, new LocationAdapter() {
                            @Override
                            public void onLocationChanged(@NonNull Location location0) {
                                location[0] = location0.getLongitude();
                                location[1] = location0.getLatitude();
                                refreshAddress(context);
                                CloudLog.error("cloooud_NET, longitude=" + location[0] + ",Latitude=" + location[1]);
                            }
                        }, Looper.getMainLooper());

            } catch (Exception ignore) {
            }
        }
        return location;
    }


    @SuppressLint("MissingPermission")
    public static int getNetworkType(Context context) {
        TelephonyManager telMan = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int nettype = 0;
        try {
            ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = conMan.getActiveNetworkInfo();
            if (info != null && info.isAvailable() && info.isConnected()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI)
                    nettype = 1;
                else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    switch (telMan.getNetworkType()) {
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            nettype = 4;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                            nettype = 3;
                            break;
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            nettype = 2;
                            break;
                        default:
                            nettype = 0;
                            break;
                    }
                }
            }
        } catch (Throwable t) {
            nettype = 0;
        }
        return nettype;
    }


    public static int getMobileOperatorCode(Context context) {
        if (!sdkConfig.isCanUsePhoneState()) return 0;
        int operator;
        try {
            TelephonyManager telMan = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            operator = Integer.parseInt(telMan.getNetworkOperator());
        } catch (Exception e) {
            operator = 0;
        }
        return operator;
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dm.widthPixels / dm.density);
    }

    public static int getScreenWidthPx(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeightDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dm.heightPixels / dm.density);
    }

    public static int getScreenHeightPx(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        if (!sdkConfig.isCanUsePhoneState()) {
            return sdkConfig.getImei();
        }
        if (AdRequestUtil.isNotBlank(imei)) return imei;
        if (!AdRequestUtil.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) return imei;
        if (!canGetImeiToday(context)) return "";

        TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId;
        try {
            deviceId = context.checkCallingOrSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_DENIED ? telephonyManager.getDeviceId() : "";
        } catch (Exception e) {
            CloudLog.warn("getDeviceIdException: " + e.getMessage());
            deviceId = "";
        }
        if (deviceId == null) {
            deviceId = getDeviceIdBySlot(context, 1);
        }


        if (!TextUtils.isEmpty(deviceId) && deviceId.length() == 14) {
            boolean missImei15 = false;
            try {
                // imei15
                Class<?> telephonyManagerClass = Class.forName(telephonyManager.getClass().getName());
                Method getPhoneCount = telephonyManagerClass.getMethod("getPhoneCount");
                getPhoneCount.setAccessible(true);
                int phoneCount = (Integer) getPhoneCount.invoke(telephonyManager);

                Method getImei = telephonyManagerClass.getMethod("getImei", int.class);
                getImei.setAccessible(true);
                for (int i = 0; i < phoneCount; i++) {
                    String imei15 = (String) getImei.invoke(telephonyManager, i);
                    if (imei15 != null && !imei15.equals("")) {
                        if (imei15.length() == 15) {
                            deviceId = imei15;
                            missImei15 = true;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                CloudLog.warn("getDeviceIdException: " + e.getMessage());
            }
            if (!missImei15) {
                try {
                    Class<?> telephonyManagerClass = Class.forName(telephonyManager.getClass().getName());
                    Method getPhoneCount = telephonyManagerClass.getMethod("getPhoneCount");
                    getPhoneCount.setAccessible(true);
                    int s = (Integer) getPhoneCount.invoke(telephonyManager);
                    for (int i = 0; i < s; i++) {
                        Method getDeviceIdBySlot = TelephonyManager.class.getMethod("getDeviceId", int.class);
                        getDeviceIdBySlot.setAccessible(true);
                        String slotDeviceId = (String) getDeviceIdBySlot.invoke(telephonyManager, i);
                        if (slotDeviceId != null && !slotDeviceId.equals("")) {
                            if (slotDeviceId.length() == 15) {
                                deviceId = slotDeviceId;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    CloudLog.warn("getDeviceIdException: " + e.getMessage());
                }
            }
        }
        deviceId = deviceId == null ? "" : deviceId;
        imei = deviceId;
        return deviceId;
    }

    public static String getImeiOrCached(Context context) {
        if (!sdkConfig.isCanUsePhoneState()) {
            return sdkConfig.getImei();
        }
        if (!AdRequestUtil.isNotBlank(imei)) {
            String v = getImei(context);
            if (AdRequestUtil.isNotBlank(v))
                saveImei(v);
        }
        return imei == null ? "" : imei;
    }

    public static String getImsi(Context context) {
        if (!sdkConfig.isCanUsePhoneState()) return "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = "";
        if (AdRequestUtil.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            try {
                imsi = telephonyManager.getSubscriberId();
                imsi = imsi == null ? "" : imsi;
            } catch (Throwable ignore) {
            }
        }
        return imsi;
    }

    public static String getMacAddress2(Context context) {
        if (!sdkConfig.isCanUsePhoneState()) {
            return sdkConfig.getMacAddress();
        }
        if (macAddress != null) {
            return macAddress;
        }
        String wifiMacAddress;
        try {
            if (!AdRequestUtil.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                wifiMacAddress = "";
            } else if (Build.VERSION.SDK_INT < 23) {
                Context appContext = context.getApplicationContext();
                WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                wifiMacAddress = wifiInfo.getMacAddress();
            } else {
                wifiMacAddress = "";
                List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());

                try {
                    for (NetworkInterface nif : all) {
                        if (nif.getName().equalsIgnoreCase("wlan0")) {
                            byte[] macBytes = nif.getHardwareAddress();
                            if (macBytes == null) {
                                macBytes = nif.getInterfaceAddresses().get(0).getAddress().getAddress();
                            }

                            StringBuilder res1 = new StringBuilder();
                            for (byte b : macBytes) {
                                res1.append(String.format("%02x:", b));
                            }

                            if (res1.length() > 0) {
                                res1.deleteCharAt(res1.length() - 1);
                            }
                            wifiMacAddress = res1.toString();
                        }
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            wifiMacAddress = "";
        }
        macAddress = wifiMacAddress;
        putPref("mac", macAddress == null ? "" : macAddress);
        return macAddress == null ? "" : macAddress;
    }

    @NonNull
    public static String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String appName;
        try {
            appName = (String) packageManager.getApplicationLabel(packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appName = "";
        }

        return appName;
    }


    public static String getOaidCached() {
        if (!sdkConfig.isCanUsePhoneState()) {
            return sdkConfig.getOaid();
        }
        if (AdRequestUtil.isNotBlank(oaid)) return oaid;
        if (prefs != null) {
            oaid = prefs.getString("c_sdk_oaid_md5", null);
        }
        if (TextUtils.isEmpty(oaid) && oaidProvider != null) {
            oaid = oaidProvider.getOaid();
        }
        saveOaid(oaid);
        return oaid == null ? "" : oaid;
    }

    // first value: 1 = imei, 10 = oaid, 0 = none found
    public static Pair<Integer, String> getDeviceIdentifier(Context context) {
        try {
            if (AdRequestUtil.isNotBlank(imei)) {
                return new Pair<>(1, imei);
            }
            if (AdRequestUtil.isNotBlank(oaid)) {
                return new Pair<>(10, oaid);
            }
            String v = getImei(context);
            if (AdRequestUtil.isNotBlank(v)) {
                saveImei(v);
                return new Pair<>(1, imei);
            }
            String id = getOaidCached();
            if (AdRequestUtil.isNotBlank(id)) {
                oaid = id;
                return new Pair<>(10, oaid);
            }
        } catch (Throwable t) {
        }
        return new Pair<>(0, "");
    }


    public static void updateAddress(Context context) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> addressList = geocoder.getFromLocation(location[1], location[0], 1);//lat ,lng
            address = addressList.get(0);
            CloudLog.error("cloooud_ADDRESS, address = " + address.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void refreshAddress(final Context context) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                updateAddress(context);
            }
        });
    }

    public static double[] getLocation() {
        return location;
    }

    public static Address getAddress2() {
        return address;
    }

    public static boolean canGetImeiToday(Context context) {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        SharedPreferences s = context.getSharedPreferences("c_poly_config", Context.MODE_PRIVATE);
        if (!isNotBlank(canGetImeiDate))
            canGetImeiDate = s.getString("can_get_imei", "");
        boolean canGetImeiBoolean = !today.equals(canGetImeiDate);
        if (canGetImeiBoolean) {
            canGetImeiDate = today;
            SharedPreferences.Editor e = s.edit();
            e.putString("can_get_imei", today);
            e.commit();
        }
        return canGetImeiBoolean;
    }

    public static void setDeviceParam(String param) {
        if (AdRequestUtil.isNotBlank(param)) {
            deviceParam = param;
        }
    }

    public static long getTotalMemory(Context context) {
        long total;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memory);
        total = memory.totalMem;
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            total = total / 1024;
        }
        return total;
    }

}
