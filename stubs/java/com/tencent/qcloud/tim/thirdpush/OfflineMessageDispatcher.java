/*
 * Stand-in for the push helpers of the app's TUIKit fork (not in the tree). Written from its
 * callers, only the members they use. There is no vendor push on this device.
 */
package com.tencent.qcloud.tim.thirdpush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

/** Reads the chat that an offline push opened: the push's "ext" extra, a JSON OfflineMessageBean. */
public class OfflineMessageDispatcher {
    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        String ext = extras == null ? null : extras.getString("ext");
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            OfflineMessageBean bean = new Gson().fromJson(ext, OfflineMessageBean.class);
            return bean == null || TextUtils.isEmpty(bean.sender) ? null : bean;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
