/*
 * Builds a webpage message from the ShareInfo in the "shareInfo" extra and sends it to WeChat in
 * one step, then closes at once without waiting for WeChat's answer. Only the link, title and body
 * are sent; the image address is not used here.
 */
package com.rallarix.lm.thirdparty.wx;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.rallarix.lm.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.share.wechat.WXApiManager;

/**
 * Hands a page to WeChat (Navigator.shareToWx); action is the WeChat scene (0 chat, 1 moments).
 * Has no screen of its own.
 */
public class WXActionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareInfo shareInfo = (ShareInfo) getIntent().getSerializableExtra("shareInfo");
        String appId = getIntent().getStringExtra("appId");
        // An "appId" extra gets a fresh API object for that id; without one the shared one from
        // WXApiManager is used.
        IWXAPI api = appId == null ? WXApiManager.getApi() : WXAPIFactory.createWXAPI(this, appId, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = new WXMediaMessage(new WXWebpageObject(shareInfo.url));
        req.message.title = shareInfo.title;
        req.message.description = shareInfo.body;
        req.scene = getIntent().getIntExtra("action", 0);
        // A false return from sendReq is shown to the user as WeChat not being installed.
        if (!api.sendReq(req)) {
            Toast.makeText(this, R.string.wx_not_installed, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
