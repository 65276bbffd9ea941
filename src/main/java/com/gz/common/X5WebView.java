/*
 * A WebView from the X5 SDK. Both constructors apply one set of settings and install a client.
 * Every scroll change is forwarded to an optional listener after the base class has handled it.
 * Only one listener is held: setting another replaces it, and null turns forwarding off.
 */
package com.gz.common;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.ui.X5WebViewClient;

/**
 * X5 web view that keeps links in place, runs page scripts and reports its scrolling.
 */
public class X5WebView extends WebView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int left, int top, int oldLeft, int oldTop);
    }

    private OnScrollChangedListener scrollChange;

    public X5WebView(Context context) {
        super(context);
        initWebViewSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    private void initWebViewSettings() {
        // Screens that need other link handling set their own client over this one.
        setWebViewClient(new X5WebViewClient(this));
        WebSettings settings = getSettings();
        // Scripts, DOM storage, databases and the app cache are all turned on. Wide viewport with
        // overview mode makes pages laid out for wide screens open zoomed out to fit the width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
    }

    public void setScrollChange(OnScrollChangedListener scrollChange) {
        this.scrollChange = scrollChange;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base call runs first, so the view's scroll position is already updated when the
        // listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChange != null) {
            scrollChange.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
