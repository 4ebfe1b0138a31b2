/*
 * Builds a full-screen ad landing page inside an Activity, stacking a title bar with a close
 * button, a thin load-progress bar and an AdWebView. The constructor picks a path from the URL
 * scheme: hand the link to another app, launch it as an app intent, or load it in the web view. It
 * also reports deep-link outcomes to tracking URLs. The web view calls back through
 * NavigationListener to keep firstPage current. handleBackPress reads firstPage to decide whether
 * a back press stays inside the page or goes to the caller.
 */
package com.open.ad.polyunion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.open.ad.R;

import ad.report.util.AdUtil;
import ad.banner.CloudLog;
import ad.sdk.core.util.DeviceUtils;
import ad.banner.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdLandingView extends LinearLayout implements AdWebView.NavigationListener, View.OnClickListener {
    /**
     * Set by AdWebView through setFirstPage to !canGoBack() on each page start and history update;
     * it starts true, so a back press before any navigation is not consumed.
     */
    public boolean firstPage = true;
    public AdWebView webView;
    public RelativeLayout titleBar;
    public ImageView closeButton;
    public Activity activity;
    /**
     * Tracking entries taken from support; may be null when support has no trackingObjs array,
     * which trackDeeplink checks for.
     */
    public JSONArray trackingObjs;


    @SuppressLint("NewApi")
    public AdLandingView(final Activity activity, Handler handler, String url, final String backup, JSONObject support) {
        super(activity);
        this.activity = activity;
        // With null support an empty array is used, so trackDeeplink then sends nothing.
        this.trackingObjs = (support != null) ? support.optJSONArray("trackingObjs") : new JSONArray();
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundColor(Color.WHITE);
        this.titleBar = new RelativeLayout(activity);
        // View ids come from AdUtil.nextSequence below API 17, where View.generateViewId is not
        // available.
        if (Build.VERSION.SDK_INT < 17) {
            this.titleBar.setId(AdUtil.nextSequence());
        } else {
            this.titleBar.setId(generateViewId());
        }

        // Sizes are given in dp and converted with the screen density; at density 3.0 this 50dp
        // title bar is 150 px tall.
        LayoutParams height = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50.0F * DeviceUtils.getScreenMetrics(activity).density));
        this.addView(this.titleBar, height);
        this.closeButton = new ImageView(activity);
        this.closeButton.setBackgroundResource(R.drawable.c_union_ic_lp_title_close);
        this.closeButton.setOnClickListener(this);
        // The close button is 25dp square, vertically centred at the left edge with a 15dp left
        // margin.
        android.widget.RelativeLayout.LayoutParams closeBtnParams = new android.widget.RelativeLayout.LayoutParams((int) (DeviceUtils.getScreenMetrics(activity).density * 25f), (int) (DeviceUtils.getScreenMetrics(activity).density * 25f));
        closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        closeBtnParams.addRule(RelativeLayout.CENTER_VERTICAL);
        closeBtnParams.leftMargin = (int) (DeviceUtils.getScreenMetrics(activity).density * 15f);
        this.titleBar.addView(this.closeButton, closeBtnParams);
        final ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        ColorDrawable colorDrawable = new ColorDrawable(0xffe0e0e0);
        ColorDrawable darkDrawable = new ColorDrawable(Color.CYAN);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xfffed101, 0xfffe7901});
        // Three layers: a flat grey track, then a cyan layer and a two-colour gradient layer, each
        // wrapped in a left-anchored ScaleDrawable.
        Drawable[] drawables = new Drawable[]{colorDrawable,
                new ScaleDrawable(darkDrawable,Gravity.LEFT,1,1),
                new ScaleDrawable(gradientDrawable, Gravity.LEFT | Gravity.FILL_VERTICAL,1,1)
};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);

        progressBar.setProgressDrawable(layerDrawable);
        // The progress strip is 2dp high and spans the full width above the web view.
        int progressHeight = (int) (2 * DeviceUtils.getScreenMetrics(activity).density);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, progressHeight);
        this.addView(progressBar, progressParams);
        LayoutParams webViewSize = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.webView = new AdWebView(activity, handler);
        // Registers this view so AdWebView's navigation callbacks keep firstPage up to date.
        this.webView.setRefrash(this);
        // Mail, map, phone and SMS links go to whichever app handles ACTION_VIEW. The web view is
        // never added in this branch, so the page shows only the title and progress bars.
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:") || url.startsWith("sms:")) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any other non-web scheme is treated as an intent URI for a deep link.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                if (Build.VERSION.SDK_INT >= 4){
                    try {
                        // parseUri throws on a malformed URI; the catch only logs it, and control
                        // falls through to the backup URL.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        PackageManager pm = activity.getPackageManager();
                        // resolveActivity returns null when no installed app matches, which also
                        // leads to the backup path.
                        ResolveInfo info = pm.resolveActivity(intent, 0);
                        if (info != null) {
                            CharSequence appName = info.loadLabel(pm);
                            String desc = appName.toString();
                            ToastUtils.showToast(activity, "正在跳转至" + desc, Toast.LENGTH_LONG);
                            // Clearing the component and selector leaves the system to resolve the
                            // intent from its action and data, not a class named in the URI.
                            intent.setComponent(null);
                            if (Build.VERSION.SDK_INT >= 15) {
                                intent.setSelector(null);
                            }
                            this.getContext().startActivity(intent);
                            // Reports success, then finishes the hosting activity since the user
                            // has moved to another app; the return skips building the web view.
                            trackDeeplink(true);
                            if (!activity.isFinishing()) {
                                activity.finish();
                            }
                            return;
                        }
                    } catch (Exception e) {
                         CloudLog.error(e);
                    }
                }

                // Loads backup when it is not blank, otherwise the original deep-link URL goes to
                // the web view; the failure event is reported either way.
                if (AdUtil.isNotBlank(backup)) {
                    url = backup;
                }
                trackDeeplink(false);
            }
            // Plain http and https links arrive here directly, with no deep-link tracking.
            this.webView.loadUrl(url);
            this.webView.getSettings().setSavePassword(false);
            this.addView(this.webView, webViewSize);
            // Progress from 0 to 100 drives the bar; it hides once a load reaches 100 and
            // reappears when a later load reports less.
            this.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar.setProgress(newProgress);
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });

            this.requestFocus();
        }
    }

    /**
     * Finds the first trackingObjs entry whose tracking_event is 103002 when ok is true, or 103001
     * when false. It then sends a GET to every decoded URL in that entry's tracking_url array;
     * with no matching entry nothing is sent.
     */
    public final void trackDeeplink(boolean ok) {
        if (trackingObjs != null && trackingObjs.length() != 0) {
            CloudLog.info("doDeeplinkMonitor: " + ok);
            JSONArray urls = null;
            try {
                for (int i = 0; i < trackingObjs.length(); i++) {
                    JSONObject obj = trackingObjs.getJSONObject(i);
                    if (ok) {
                        if (obj.optInt("tracking_event") == 103002) {
                            urls = obj.optJSONArray("tracking_url");
                            break;
                        }
                    } else {
                        if (obj.optInt("tracking_event") == 103001) {
                            urls = obj.optJSONArray("tracking_url");
                            break;
                        }
                    }
                }
                // A missing entry and a missing tracking_url array both end as an empty list.
                if (urls == null) {
                    urls = new JSONArray();
                }
                for (int i = 0; i < urls.length(); i++) {
                    String url = AdUtil.decodeUrl(urls.optString(i));
                    AdUtil.sendGetRequest(activity, url, true);
                }
            } catch (Exception e) {
                // A malformed entry stops the scan and any remaining requests; the error is only
                // logged.
                CloudLog.error(e);
            }
        }
    }

    /**
     * Returns true when the press was consumed by stepping back in the web history. Returns false
     * on the first page or with no history, leaving the caller to handle it.
     */
    public boolean handleBackPress() {
        if (this.webView.canGoBack() && !this.firstPage) {
            this.webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close button finishes the activity; any other view routed here is ignored.
        if (view == this.closeButton) {
            try {
                this.activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void setBackButtonEnable(boolean enable) {
        // Only logs the state; this layout has no back button to enable.
        CloudLog.debug("is back enable = " + enable);
    }

    @Override
    public void setFirstPage(boolean first) {
        // AdWebView passes !canGoBack(), so this is true exactly when there is no earlier page in
        // the history.
        this.firstPage = first;
    }

    @Override
    public void setForwardButtonEnable(boolean enable) {
        // Only logs the state; this layout has no forward button.
        CloudLog.debug("is forward enable = " + enable);
    }
}
