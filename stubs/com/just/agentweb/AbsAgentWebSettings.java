// Stand-in for com.just.agentweb.AbsAgentWebSettings (AgentWeb library, not served).
package com.just.agentweb;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings<WebSettings> {
    private WebSettings mWebSettings;
    protected AgentWeb mAgentWeb;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    final void bindAgentWeb(AgentWeb agentWeb) {
        this.mAgentWeb = agentWeb;
        bindAgentWebSupport(agentWeb);
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(false);
        // Always LOAD_DEFAULT here, while the library switches to LOAD_CACHE_ELSE_NETWORK when it
        // finds no network.
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebSettings.setTextZoom(100);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setSupportMultipleWindows(false);
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadWithOverviewMode(false);
        mWebSettings.setUseWideViewPort(false);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setNeedInitialFocus(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setDefaultFontSize(16);
        mWebSettings.setMinimumFontSize(12);
        mWebSettings.setGeolocationEnabled(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return mWebSettings;
    }
}
