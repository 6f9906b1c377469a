/*
 * A WebView with JavaScript and DOM storage enabled. After each finished page load it reads the
 * document's outerHTML through evaluateJavascript and passes it to the callback given to
 * setHtmlCallback. The script result arrives as a JSON string literal, so deliver unquotes it with
 * Gson before the callback sees it.
 */
package web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** An off-screen WebView that loads a page and hands its rendered HTML to a callback. */
public class HtmlWebView extends WebView {

    public interface HtmlCallback {
        boolean onHtml(String html);
    }

    private HtmlCallback htmlCallback;

    @SuppressLint("SetJavaScriptEnabled")
    public HtmlWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.evaluateJavascript("document.documentElement.outerHTML", value -> deliver(value));
            }
        });
    }

    public void setHtmlCallback(HtmlCallback htmlCallback) {
        this.htmlCallback = htmlCallback;
    }

    /**
     * With no callback set the value is dropped. A value Gson cannot parse is passed on raw, and a
     * JSON null becomes the empty string, so the callback never receives null.
     */
    private void deliver(String jsonValue) {
        if (htmlCallback == null) {
            return;
        }
        String html;
        try {
            html = new Gson().fromJson(jsonValue, String.class);
        } catch (JsonParseException e) {
            html = jsonValue;
        }
        htmlCallback.onHtml(html == null ? "" : html);
    }
}
