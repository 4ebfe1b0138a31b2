/*
 * A serializable callback that receives the WebView when a go-back is handled.
 */
package com.rallarix.baselibs.web;

import android.webkit.WebView;

import java.io.Serializable;

/**
 * webView返回自定义
 */
public interface GoBackCustomAction extends Serializable {
    void onGoBack(WebView webView);
}
