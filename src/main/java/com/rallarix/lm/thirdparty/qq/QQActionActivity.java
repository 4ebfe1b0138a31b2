/*
 * Reads a ShareInfo from the "shareInfo" extra, sends it to QQ as title, summary, link and image,
 * and waits for QQ's answer. Every answer, whether done, failed or cancelled, closes the activity,
 * and a failure first shows QQ's message.
 */
package com.rallarix.lm.thirdparty.qq;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.rallarix.lm.thirdparty.wx.ShareInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.share.qq.QQApiManager;

/**
 * Hands a page to QQ (Navigator.shareToQQ). Has no screen of its own: it closes when QQ answers.
 */
public class QQActionActivity extends Activity implements IUiListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareInfo shareInfo = (ShareInfo) getIntent().getSerializableExtra("shareInfo");
        String appId = getIntent().getStringExtra("appId");
        // An "appId" extra gets a new Tencent instance for that id; without one the app's shared
        // instance is used.
        Tencent api = appId == null ? QQApiManager.getApi() : Tencent.createInstance(appId, this);
        Bundle params = new Bundle();
        params.putString("title", shareInfo.title);
        params.putString("summary", shareInfo.body);
        params.putString("targetUrl", shareInfo.url);
        params.putString("imageUrl", shareInfo.imgurl);
        // This activity is the listener, so the three callbacks below are what end it.
        api.shareToQQ(this, params, this);
    }

    @Override
    public void onComplete(Object response) {
        finish();
    }

    @Override
    public void onError(UiError error) {
        Toast.makeText(this, error.errorMessage, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }
}
