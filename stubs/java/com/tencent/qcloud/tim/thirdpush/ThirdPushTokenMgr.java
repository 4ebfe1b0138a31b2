/*
 * Stand-in for the push helpers of the app's TUIKit fork (not in the tree). Written from its
 * callers, only the members they use. There is no vendor push on this device.
 */
package com.tencent.qcloud.tim.thirdpush;

/** Keeps the vendor push token for IM offline push; the IM stand-in has no offline push, so it is only kept. */
public class ThirdPushTokenMgr {
    private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();
    private String thirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return instance;
    }

    public void setThirdPushToken(String token) {
        thirdPushToken = token;
    }

    public void setPushTokenToTIM() {
    }
}
