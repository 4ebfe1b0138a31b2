/*
 * Builds a BrowserView in code, applies the title and back-handling extras, and loads "url"
 * through Sonic when it can. The activity is the view's load listener: a close link from the page
 * finishes it, and the cookies reported after each page load are ignored. The view is released in
 * onDestroy.
 */
package com.rallarix.lm.web;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.rallarix.baselibs.web.GoBackCustomAction;

import java.lang.ref.WeakReference;

/**
 * A web page in its own screen (Navigator.startBrowser). The title is the given one, or the
 * page's own when useWebTitle is set; back goes through the page history first.
 */
public class BrowserActivity extends AppCompatActivity implements BrowserView.LoadListener {

    private BrowserView browserView;
    private GoBackCustomAction goBackCustomAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        browserView = new BrowserView(new WeakReference<Context>(this));
        setContentView(browserView);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // When set, every title the page reports replaces the one taken from the extras.
        if (getIntent().getBooleanExtra("useWebTitle", false)) {
            browserView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String webTitle) {
                    setTitle(webTitle);
                }
            });
        }
        // A custom action, when passed, takes over back entirely: neither page history nor closing
        // the screen happens unless the action does so.
        goBackCustomAction = (GoBackCustomAction) getIntent().getSerializableExtra("goBackCustomAction");
        browserView.setLoadListener(this);
        browserView.loadSonicUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (goBackCustomAction != null) {
            goBackCustomAction.onGoBack(browserView);
        } else if (browserView.canGoBack()) {
            browserView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onUrlChanged(String cookie) {
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releasing here ends the Sonic session and destroys the web view, so neither outlives the
        // screen.
        browserView.release();
        super.onDestroy();
    }
}
