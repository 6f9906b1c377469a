/*
 * Classifies a subresource URL in up to three steps. Its path's extension is matched first against
 * the media list, then against the static-asset list or a non-http scheme. Only when neither
 * matches is a real request made through HttpLoader, whose Content-Type decides. A hit sets
 * videoUrl to the URL and a skipped URL gets the marker "filtered". A non-media response with a
 * content type keeps its stream open and hands it over in the result.
 */
package video.sniff;

import android.net.Uri;
import android.webkit.CookieManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import network.HttpLoader;
import network.HttpLoader.SniffedStream;

/** Decides whether a page's subresource is a video or audio stream, by its URL or by the response it gives. */
public final class Sniffer {

    private static final String[] MEDIA_EXTENSIONS = {".m3u8", ".mp4", ".flv", ".mkv", ".webm", ".mov", ".avi", ".wmv", ".3gp", ".m4v", ".mpd", ".mp3", ".m4a", ".aac", ".flac", ".wav", ".ogg"};
    private static final String[] STATIC_EXTENSIONS = {".js", ".css", ".png", ".jpg", ".jpeg", ".gif", ".webp", ".bmp", ".svg", ".ico", ".woff", ".woff2", ".ttf", ".otf", ".eot"};

    public SniffedResource sniff(String url, Map<String, String> headers) throws IOException {
        SniffedResource resource = new SniffedResource(url);
        String path = pathOf(url);
        // Media is tested before the http check, so a path ending in .mp4 is a hit even on a
        // non-http URL.
        if (endsWithAny(path, MEDIA_EXTENSIONS)) {
            resource.videoUrl = url;
            return resource;
        }
        if (endsWithAny(path, STATIC_EXTENSIONS) || !url.startsWith("http")) {
            resource.videoUrl = "filtered";
            return resource;
        }
        // The caller's headers are copied so adding Cookie leaves their map unchanged; null
        // headers give an empty map.
        Map<String, String> requestHeaders = headers != null ? new HashMap<>(headers) : new HashMap<>();
        // Names are compared ignoring case, so a caller's lowercase cookie header is not joined by
        // a second one from the WebView cookie store.
        if (!containsIgnoreCase(requestHeaders, "Cookie")) {
            String cookie = CookieManager.getInstance().getCookie(url);
            if (cookie != null) {
                requestHeaders.put("Cookie", cookie);
            }
        }
        SniffedStream stream = HttpLoader.load(url, requestHeaders);
        resource.result = stream.getUrl();
        resource.contentType = stream.getContentType();
        // When there is no content type the stream is closed and videoUrl stays null, while result
        // still holds the response's URL.
        if (isMediaType(resource.contentType)) {
            stream.close();
            resource.videoUrl = url;
        } else if (resource.contentType != null) {
            resource.stream = stream;
        } else {
            stream.close();
        }
        return resource;
    }

    private static boolean isMediaType(String contentType) {
        if (contentType == null) {
            return false;
        }
        String type = contentType.toLowerCase(Locale.ROOT);
        // HLS and DASH manifests count as media; for example, application/vnd.apple.mpegurl
        // matches on mpegurl.
        return type.startsWith("video/") || type.startsWith("audio/") || type.contains("mpegurl") || type.contains("dash+xml");
    }

    private static String pathOf(String url) {
        String path = Uri.parse(url).getPath();
        // A query string is not part of the path, so a.mp4?x=1 still matches, and lowercasing lets
        // .MP4 match too.
        return path != null ? path.toLowerCase(Locale.ROOT) : "";
    }

    private static boolean endsWithAny(String path, String[] extensions) {
        for (String extension : extensions) {
            if (path.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsIgnoreCase(Map<String, String> headers, String name) {
        for (String key : headers.keySet()) {
            if (name.equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }
}
