/*
 * Shows the ranking page inside a BrowserView wrapped in a SwipeRefreshLayout. getContentView
 * builds the view tree once, init swaps the host of the ranking URL for ApiEndpoints.HOST_NAME and
 * loads it, and each pull-to-refresh reloads the same URL. The cookie reported by onUrlChanged is
 * kept and turned into request headers by RequestHeaders for every later load, so reloads send the
 * latest cookie.
 */
package com.rallarix.lm.module.rank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallarix.lm.R;
import com.rallarix.lm.base.BaseMainFragment;
import com.rallarix.lm.web.BrowserView;

import app.badge.RequestHeaders;
import app.net.ApiEndpoints;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 *
 * 排行榜界面
 */

public class RankWebFragment extends BaseMainFragment implements SwipeRefreshLayout.OnRefreshListener ,BrowserView.LoadListener  {
    private SwipeRefreshLayout refreshLayout;
    private BrowserView browserView;
    private boolean contentInflated = false;
    private String cookie;
    private String url;
    public static BrowserView browserOf(RankWebFragment instance) {
        return instance.browserView;
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    /**
     * Builds and wires the layout only while contentInflated is false, so the first call returns
     * the inflated root and later calls return null without rebuilding. The WebView is created in
     * code and added to the refresh layout, filling it (-1 is MATCH_PARENT).
     */
    @Override
    public View getContentView() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        View rootView = null;
        Context activityContext = activity;
        if (!contentInflated) {
            rootView = this.getLayoutInflater().inflate(R.layout.fragment_rank, null);
            refreshLayout = ((SwipeRefreshLayout) rootView.findViewById(R.id.refresh_rank));
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(activityContext, R.color.blue_57aef5));
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
                // Lets the swipe gesture start a refresh only when the page is at its top; while
                // scrollY is above zero the gesture scrolls the page instead.
                @Override
                public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                    return browserOf(RankWebFragment.this).getScrollY() > 0;
                }
            });
            browserView = new BrowserView(new WeakReference<>(activityContext));
            browserView.setLoadListener(this);
            browserView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            refreshLayout.addView(browserView);
            contentInflated = true;
        }
        return rootView;
    }

    @Override
    public void initView() {

    }

    /**
     * Depends on getContentView having created browserView. The stored url is the one with the
     * host replaced, and onRefresh reuses it.
     */
    @Override
    public void init() {
        url = "https://app-host.example/user/topusers.php";
        String replaceUrl = "https://app-host.example/user/topusers.php".replaceFirst("app-host.example", ApiEndpoints.HOST_NAME);
        this.url = replaceUrl;
        loadUrl2(replaceUrl);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onCloseRequested() {

    }

    /**
     * Each load reports the page cookie here. Saving it means the next refresh sends it in the
     * headers, and clearing the spinner ends a refresh started by onRefresh.
     */
    @Override
    public void onUrlChanged(String cookie) {
        this.cookie = cookie;
        refreshLayout.setRefreshing(false);
    }

    /**
     * Destroys the WebView and drops the field so it is not used after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        WebView browserview = browserView;
        if (browserview != null) {
            browserview.destroy();
            browserView = null;
        }
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        Map<String, String> headers = RequestHeaders.buildHeaders(cookie);
        browserView.loadUrl(url, headers);
    }

    public void loadUrl2(String url) {
        browserView.loadUrl(url, RequestHeaders.buildHeaders(cookie));
    }
}
