/*
 * Shows a house ad's landing page in an AdLandingView. The URL is read from the intent extra
 * WEB_URL_KEY when the activity is created, and the Back key goes to the view first.
 */
package com.open.ad.cloooud.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.open.ad.polyunion.AdLandingView;

/** A house ad's landing page (extra WEB_URL_KEY) in the layer's own web view. */
public class CWebViewActivity extends Activity {
    private AdLandingView landingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The landing view gets a main-looper handler, so its posted work runs on the UI thread.
        landingView = new AdLandingView(this, new Handler(Looper.getMainLooper()), getIntent().getStringExtra("WEB_URL_KEY"), "", null);
        setContentView(landingView);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the landing view first. The activity closes only when the view is missing
        // or reports that it did not handle the press.
        if (landingView == null || !landingView.handleBackPress()) {
            super.onBackPressed();
        }
    }
}
