/*
 * Sits on the WebView's request path. shouldInterceptRequest filters each request by scheme and,
 * the first time an address is seen, hands it with its headers to a two-thread pool. probe then
 * finds a MIME type and passes the address and type to SniffingCallback. The superclass response
 * is always returned, so the page loads as normal. onPageFinished tells the activity the page is
 * done.
 */
package com.ralverel.tool.activity;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLConnection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.decode.StringDecoder;
import video.sniff.SniffedResource;

// Watches every request of the sniffed page and asks each new address what it is; SniffingCallback sorts it
public final class SniffingWebClient extends WebViewClient {
    public final SniffingActivity activity;
    /**
     * Synchronized because WebView calls shouldInterceptRequest on background threads; add returns
     * false for a repeated address, so each address is probed at most once per client.
     */
    private final Set<String> seen = Collections.synchronizedSet(new HashSet<>());
    /**
     * Two threads keep probing off the WebView's threads; with more addresses waiting, the rest
     * queue until a thread is free.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public SniffingWebClient(SniffingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.onPageDone();
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        // The && order means an address is recorded as seen only after its scheme passes the
        // check.
        if (scheme != null && scheme.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && seen.add(uri.toString())) {
            String address = uri.toString();
            // The request headers are captured here so the probe can send them with its own
            // request.
            Map<String, String> headers = request.getRequestHeaders();
            executor.execute(() -> probe(address, headers));
        }
        return super.shouldInterceptRequest(view, request);
    }

    // The type from the address's name, or else from the answer the video sniffer's Sniffer loads
    private void probe(String address, Map<String, String> headers) {
        // Guesses the type from the path's file name; for example, a path ending in ".jpg" gives
        // "image/jpeg", and an unknown extension gives null.
        String type = URLConnection.guessContentTypeFromName(Uri.parse(address).getPath());
        int code = 0;
        if (type == null) {
            try {
                // The sniffer's request is made only when the name gives no type.
                SniffedResource resource = activity.videoSniffer.sniffer.sniff(address, headers);
                type = resource.contentType != null ? resource.contentType : address.equals(resource.videoUrl) ? "video/*" : null;
                // The stream is closed because only the type is needed, not the body.
                if (resource.stream != null) resource.stream.close();
            } catch (Exception e) {
                // Any failure drops the address silently, and since it is already in seen it is
                // not probed again.
                return;
            }
        }
        // Only addresses with a known type reach SniffingCallback, always with code 0.
        if (type != null) {
            new SniffingCallback(this, address).onSuccess(type, code);
        }
    }
}
