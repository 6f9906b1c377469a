/*
 * Shows one web page in a full-screen WebView with JavaScript and DOM storage enabled, taking the
 * address from an Intent extra. The page title becomes the activity title. Back first steps
 * through the WebView's history before leaving, and onDestroy frees the WebView.
 */
package com.ralverel.tool.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.decode.StringDecoder;

// The page of a game search result; the screen is a WebView alone
public class GameBrowserActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport plus overview mode lays pages out at their declared width and zooms out to
        // fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        // String.valueOf turns a missing extra into the text "null", so loadUrl is never passed a
        // null reference.
        webView.loadUrl(String.valueOf(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}))));
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // destroy() runs before super.onDestroy to free the WebView's native resources.
            webView.destroy();
        }
        super.onDestroy();
    }
}
