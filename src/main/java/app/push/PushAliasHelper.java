/*
 * Static helpers that set, add or delete a push alias of type USERID for this device through the
 * Umeng PushAgent, logging the message each callback returns. setAlias and addAlias also call
 * onAppStart after their request; deleteAlias2 does not.
 */
package app.push;

import android.content.Context;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import app.log.AppLog;

/**
 * 做消息推送的处理
 */

public class PushAliasHelper {
    //设置别名
    public static void setAlias(Context context, String alias) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        //设置别名
        pushAgent.setAlias(alias, "USERID", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                AppLog.log("umeng_push 设置别名成功: " + message);
            }
        });
        pushAgent.onAppStart();
    }

    //增加别名
    public static void addAlias(Context context, String alias) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        //绑定别名
        pushAgent.addAlias(alias, "USERID", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                AppLog.log("umeng_push 添加别名成功: " + message);
            }
        });
        pushAgent.onAppStart();
    }


    // 删除某个别名
    public static void deleteAlias2(Context context, String alias) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        //删除别名
        pushAgent.deleteAlias(alias, "USERID", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                AppLog.log("umeng_push 删除别名成功: " + message);
            }
        });
    }
}
