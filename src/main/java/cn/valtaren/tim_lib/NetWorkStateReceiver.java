/*
 * On each broadcast it receives, logs the current user in again through TestNetworkUtils.onLogin,
 * using the user id and signature held by ProfileManager.
 */
package cn.valtaren.tim_lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.utils.TestNetworkUtils;

import app.dravino.CallManager;

public class NetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        UserModel loginInfo = ProfileManager.getInstance().getUserModel();
        boolean floatShown = CallManager.getInstance().getFloatShown();
               // Skipped while CallManager.getFloatShown returns true.
               if(!floatShown){
                   TestNetworkUtils.onLogin(context,loginInfo.userId,loginInfo.userSig);
               }
    }
}
