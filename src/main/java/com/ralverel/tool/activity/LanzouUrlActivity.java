/*
 * Resolves a pasted share link into a direct download address and shows it for copying. On submit,
 * the typed text is adjusted with one string replacement and fetched over HTTP with the WebView's
 * default user agent. Two pieces cut from the returned page are joined into a URL, and the WebView
 * loads it. When that load turns into a download, the download listener closes the loading dialog
 * and writes the download URL into the text view. The loading dialog is shared through
 * UiUtils.loadingDialog and is closed by the download listener or by the failure paths.
 */
package com.ralverel.tool.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.ToastHelper;
import androidx.activity.result.StatusBarHelper;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import click.CopyClickListener;
import app.widget.EndIconClickListener;
import app.decode.StringDecoder;
import http.HttpRequest;
import app.listeners.ToolClickListener;
import app.bitmap.UiUtils;
import app.bitmap.ValueReader;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityLanzouUrlBinding;

public class LanzouUrlActivity extends BaseActivity<ActivityLanzouUrlBinding>{

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = StatusBarHelper.titleBar(ImmersionBar.with(LanzouUrlActivity.this), binding.toolbar);
        // 33 = UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{},new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{},new byte[]{}));
        // The navigation button, the end icon and the copy button get listener objects that hold
        // this activity and a number, and those listeners reach the private handlers through the
        // static methods at the end.
        binding.toolbar.setNavigationOnClickListener(new ToolClickListener(LanzouUrlActivity.this,6));
        binding.textInputLayout.setEndIconOnClickListener(new EndIconClickListener(LanzouUrlActivity.this,4));
        // This fires when content loaded in the WebView turns out to be a downloadable file, and
        // the URL it reports is the result this screen shows.
        binding.webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength)->{
            // 不下载文件，只显示解析出的下载地址
            try {
                // The dismissal is wrapped so that if it throws, the URL is still written to the
                // text view below.
                UiUtils.loadingDialog.dismiss();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // Animates the layout change as the text view takes on the URL.
            TransitionManager.beginDelayedTransition(binding.getRoot(),new AutoTransition());
            binding.textview.setText(url);
        });
        // Every navigation, redirects included, is loaded again into this same WebView and marked
        // handled. This keeps the chain inside the WebView, where the download listener above can
        // catch its end.
        binding.webview.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url); // 加载请求的URL
                    return true; // 返回true表示拦截并手动处理
                }
            });
        binding.copy.setOnClickListener(new CopyClickListener(LanzouUrlActivity.this,4));
    }
    private void goBack(View view){
        this.onBackPressed();
    }
    /**
     * Puts the current text view contents, normally the resolved URL, on the clipboard as plain
     * text and then shows a toast. The clipboard service is looked up by a decoded service name
     * and cast to ClipboardManager.
     */
    private void copyUrlToClipboard(View view){
        ((ClipboardManager) this.context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{},new byte[]{}), String.valueOf(binding.textview.getText())));
        ToastHelper.showToast(new byte[]{},new byte[]{}, context);
    }
    private void submitUrl(View view){
        // Empty input stops here with a toast, so no loading dialog is shown and no request is
        // made.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            ToastHelper.showToast(new byte[]{},new byte[]{}, context);
        }
        else {
            // The dialog opened here is dismissed only by the download listener, the catch around
            // the URL extraction, or onError.
            UiUtils.showLoadingDialog(LanzouUrlActivity.this.context);
            
            HttpRequest request = new HttpRequest();
            // Every occurrence of one decoded string in the typed text is replaced by another
            // before the text is used as the request URL.
            request.url = String.valueOf(binding.textInputEditText.getText()).replace(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            // The header carries the WebView's default user agent, so the request presents the
            // same client string that the WebView uses when it loads the extracted URL.
            request.addHeader(StringDecoder.decode(new byte[]{},new byte[]{}), WebSettings.getDefaultUserAgent(LanzouUrlActivity.this.context));
            request.build().enqueue(new ValueReader(1) {
                    @SuppressLint("")
                    @Override
                    public void onResult(Object o, int tag) {
                        // The result is cast to String, so the request must deliver the page body
                        // as text.
                        String page = (String) o;
                        try {
                            // Two substrings are cut from the page and concatenated into one URL.
                            // If either cut throws, the catch below closes the loading dialog and
                            // nothing is loaded.
                            binding.webview.loadUrl(UiUtils.substringBetween(page,StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}))+UiUtils.substringBetween(page,StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})));
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            UiUtils.loadingDialog.dismiss();
                        }
                    }
                    @Override
                    public void onError(Exception e) {
                        // A failed request only closes the loading dialog, and the text view keeps
                        // whatever it showed before.
                        UiUtils.loadingDialog.dismiss();
                    }
                });
        }
    }

    // Entry points used by the click listener classes
    public static void onCopyClick(LanzouUrlActivity activity, View view){
        activity.copyUrlToClipboard(view);
    }
    public static void onBackClick(LanzouUrlActivity activity, View view){
        activity.goBack(view);
    }
    public static void onSubmitClick(LanzouUrlActivity activity, View view){
        activity.submitUrl(view);
    }
}
