/*
 * Loads a page in a zero-sized WebView and watches its sub-resource requests for a video URL, then
 * reports one result through a SniffCallback. reload() starts a load together with an overall
 * timeout. The WebViewClient passes each non-main-frame request to the Sniffer and posts any hit
 * to the handler. After the page finishes, a shorter grace delay begins. Whichever of sniff hit,
 * main-frame error, timeout or grace delay arrives first goes through dispatchResult, which
 * reports it and calls stop(). The stopped flag keeps later signals from reporting a second time
 * until the next reload().
 */
package video.sniff;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebViewClient;

import java.util.ArrayList;
import java.util.Map;

import network.HttpLoader.SniffedStream;

/**
 * Construct on a thread with a Looper, normally the main thread, because the no-argument Handler
 * binds to the constructing thread's looper and the constructor touches the activity's views.
 */
@SuppressWarnings("unused")
public final class WebVideoSniffer {
    @SuppressLint("StaticFieldLeak")
    public static WebVideoSniffer instance;
    public final Activity activity;
    public String url;
    public ViewGroup container;
    public AgentWeb agentWeb;
    public Sniffer sniffer = new Sniffer();
    /**
     * Holds the last accepted sniff. onPageStarted clears it, and dispatchResult uses it to choose
     * between onResource and onNoResource.
     */
    public SniffedResource sniffedResource;
    public SniffCallback callback;
    public LoadTimeoutTask loadTimeoutTask;
    public PageFinishedTask pageFinishedTask;
    /**
     * A desktop Chrome user agent, applied in toSetting when each WebView is set up, so a change
     * only reaches WebViews created afterwards.
     */
    public static String userAgent = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36";
    public WebViewClient webViewClient;
    /**
     * Overall limit from reload() to a result (50 s); the grace delay below (20 s) starts at each
     * onPageFinished to catch requests made after the page has loaded.
     */
    public long loadTimeoutMillis = 50000;
    public long pageFinishedDelayMillis = 20000;
    /**
     * Set by stop() and cleared by reload(); while true, no callback is invoked and no grace task
     * is posted.
     */
    public boolean stopped = false;

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // -1: main frame failed to load, 0: a resource was sniffed
            switch (msg.what) {
                case -1:
                    dispatchResult(WebVideoSniffer.this, 2);
                    break;
                case 0:
                    sniffedResource = (SniffedResource) msg.obj;
                    dispatchResult(WebVideoSniffer.this, -1);
                    break;
            }
        }
    };

    public WebVideoSniffer(final Activity activity) {
        this.activity = activity;
        this.container = activity.findViewById(android.R.id.content);
        webViewClient = new WebViewClient() {
            @Override
            public final void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A new navigation forgets any earlier hit and cancels a pending grace task, so
                // the grace window restarts from the next onPageFinished.
                sniffedResource = null;
                container.removeCallbacks(pageFinishedTask);
            }

            @Override
            public final void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // stop() itself loads about:blank, whose finish must not arm a grace task after a
                // result was already reported.
                if (!stopped)
                    container.postDelayed(pageFinishedTask, pageFinishedDelayMillis);
            }

            @Override
            public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                try {
                    String url = webResourceRequest.getUrl().toString();
                    ArrayList list = config.AppConfig.entries;
                    // The page document always loads normally; only sub-resources are sniffed.
                    if (webResourceRequest.isForMainFrame()) {
                        return super.shouldInterceptRequest(webView, webResourceRequest);
                    } else {
                        Map<String, String> requestHeaders = webResourceRequest.getRequestHeaders();
                        SniffedResource resource = sniffer.sniff(url, requestHeaders);
                        String resUrl = resource.videoUrl;
                        // A non-null videoUrl other than the "filtered" marker counts as a hit.
                        if (resUrl != null && !resUrl.equals("filtered")) {
                            Log.e("sniffed video:", resource.getVideoUrl());
                            WebVideoSniffer.this.sniffedResource = resource;
                            WebVideoSniffer.this.handler.obtainMessage(0, resource).sendToTarget();
                            // Block the sniffed request with an empty response
                            return new WebResourceResponse(null, null, null);
                        } else {
                            // With no result from the sniffer, the WebView fetches the request
                            // itself.
                            if (resource.result == null) {
                                return super.shouldInterceptRequest(webView, webResourceRequest);
                            }

                            SniffedStream stream = resource.stream;
                            if (stream != null) {
                                // Keeps only the MIME type, e.g. "text/html; charset=utf-8"
                                // becomes "text/html".
                                String contentType = resource.contentType.split("; ")[0];
                                return new WebResourceResponse(contentType, stream.getEncoding(), stream.getStatusCode(), stream.getReasonPhrase(), stream.getResponseHeaders(), stream.getData());
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Reached on an exception, or when a result exists but carries no stream, so the
                // WebView loads the request normally.
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Errors on sub-resources are ignored; only a failed main frame ends the sniff
                // early.
                if (request.isForMainFrame())
                    WebVideoSniffer.this.handler.sendEmptyMessage(-1);
            }

            @Override
            public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling aborts the load on any certificate error, which then typically
                // surfaces through the timeout or error paths.
                sslErrorHandler.cancel();
            }

            @Override
            public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame())
                    WebVideoSniffer.this.handler.sendEmptyMessage(-1);
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Links starting with "http" (including https) are loaded in this same WebView;
                // other schemes return false and get the default handling.
                if (url.startsWith("http")) {
                    webView.loadUrl(url);
                    return true;
                }
                return false;
            }
        };
        // The 0×0 layout params keep the WebView in the content view but invisible.
        this.agentWeb = AgentWeb.with(activity).setAgentWebParent(container, new LinearLayout.LayoutParams(0, 0))
                .useDefaultIndicator().setWebViewClient(webViewClient).setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    public final void bindAgentWebSupport(AgentWeb agentWeb) {
                    }

                    @Override
                    public final IAgentWebSettings toSetting(WebView webView) {
                        IAgentWebSettings settings = super.toSetting(webView);
                        WebSettings webSettings = settings.getWebSettings();
                        webSettings.setUserAgentString(userAgent);
                        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                        // 2 is WebSettings.LOAD_NO_CACHE, so every load goes to the network and
                        // its requests reach shouldInterceptRequest.
                        webSettings.setCacheMode(2);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                        webSettings.setLoadWithOverviewMode(true);
                        webSettings.setAllowFileAccess(true);
                        webSettings.setSupportZoom(true);
                        webSettings.setGeolocationEnabled(true);
                        webSettings.setAllowContentAccess(true);
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setSupportMultipleWindows(false);
                        webSettings.setMediaPlaybackRequiresUserGesture(false);
                        webSettings.setMixedContentMode(0);
                        webSettings.setMediaPlaybackRequiresUserGesture(false);
                        webSettings.setAllowFileAccessFromFileURLs(false);
                        webSettings.setAllowUniversalAccessFromFileURLs(false);
                        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
                        webSettings.setSupportMultipleWindows(false);
                        webSettings.setLoadsImagesAutomatically(true);
                        webSettings.setBlockNetworkImage(false);
                        webSettings.setDatabaseEnabled(true);
                        webSettings.setDatabasePath(activity.getCacheDir().getAbsolutePath());
                        webSettings.setGeolocationDatabasePath(activity.getDir("database", 0).getPath());
                        webSettings.setGeolocationEnabled(true);
                        return settings;
                    }
                }).createAgentWeb().ready().go("about:blank");
        this.loadTimeoutTask = new LoadTimeoutTask();
        this.pageFinishedTask = new PageFinishedTask();
    }

    /**
     * Reports at most once per reload(): if stopped is already set, it only cancels pending tasks.
     * The state values are -1 for a hit, 2 for a main-frame error, 0 for timeout and 1 for the
     * grace delay. Nothing happens if no callback is set.
     */
    public static void dispatchResult(WebVideoSniffer videoSniffer, int state) {
        if (videoSniffer.callback != null) {
            if (videoSniffer.stopped) {
                videoSniffer.container.removeCallbacks(videoSniffer.loadTimeoutTask);
                videoSniffer.container.removeCallbacks(videoSniffer.pageFinishedTask);
            } else {
                // The timeout and grace tasks cancel each other before dispatching, so only the
                // hit and error paths need to cancel both here.
                if (state == -1 || state == 2) {
                    videoSniffer.container.removeCallbacks(videoSniffer.loadTimeoutTask);
                    videoSniffer.container.removeCallbacks(videoSniffer.pageFinishedTask);
                }
                // The callback depends on whether a resource was stored, not on the state. A
                // timeout after a hit still calls onResource.
                if (videoSniffer.sniffedResource != null)
                    videoSniffer.callback.onResource(videoSniffer.sniffedResource);
                else
                    videoSniffer.callback.onNoResource();
                // Setting stopped here blocks the duplicate hits that further sniffed requests may
                // still post.
                videoSniffer.stop();
            }
        }
    }

    /**
     * url must be set before calling. Pending tasks are cancelled, any running load is stopped,
     * and the overall timeout is armed before loading.
     */
    public final void reload() {
        container.removeCallbacks(loadTimeoutTask);
        container.removeCallbacks(pageFinishedTask);
        if (!stopped) stop();
        container.postDelayed(loadTimeoutTask, loadTimeoutMillis);
        // Cleared only after stop(), because stop() sets the flag and the about:blank load it
        // starts must not arm a grace task.
        stopped = false;
        if (agentWeb != null) {
            agentWeb.getUrlLoader().loadUrl(this.url);
        }
    }

    /**
     * Marks the run finished and parks the WebView on about:blank with cache and history cleared.
     * It needs agentWeb, so it assumes the constructor completed.
     */
    public final void stop() {
        stopped = true;
        agentWeb.clearWebCache();
        agentWeb.getWebCreator().getWebView().clearHistory();
        agentWeb.getUrlLoader().loadUrl("about:blank");
    }

    /**
     * Fires loadTimeoutMillis after reload(); cancels the grace task and reports state 0 unless
     * already stopped.
     */
    public final class LoadTimeoutTask implements Runnable {
        @Override
        public final void run() {
            if (WebVideoSniffer.this.pageFinishedTask != null) {
                if (WebVideoSniffer.this.container != null) {
                    WebVideoSniffer.this.container.removeCallbacks(WebVideoSniffer.this.pageFinishedTask);
                }
            }
            if (!WebVideoSniffer.this.stopped) {
                WebVideoSniffer.dispatchResult(WebVideoSniffer.this, 0);
            }
        }
    }

    /**
     * Fires pageFinishedDelayMillis after onPageFinished; cancels the overall timeout and reports
     * state 1 unless already stopped.
     */
    public final class PageFinishedTask implements Runnable {
        @Override
        public final void run() {
            if (WebVideoSniffer.this.loadTimeoutTask != null) {
                if (WebVideoSniffer.this.container != null) {
                    WebVideoSniffer.this.container.removeCallbacks(WebVideoSniffer.this.loadTimeoutTask);
                }
            }
            if (!WebVideoSniffer.this.stopped) {
                WebVideoSniffer.dispatchResult(WebVideoSniffer.this, 1);
            }
        }
    }

    /**
     * Receives exactly one of these calls per reload() that reaches dispatchResult, delivered on
     * the handler's thread.
     */
    public interface SniffCallback {
        void onResource(SniffedResource resource);

        void onNoResource();
    }
}
