package video.sniff;

import network.HttpLoader.SniffedStream;

/**
 * What the sniffer found for one request: videoUrl is the media URL on a hit ("filtered" for a URL that is let
 * through unchecked); otherwise result is the URL the response came from and stream the loaded response.
 */
public final class SniffedResource {
    public final String url;
    /**
     * Null when the response was not media. Set to "filtered" for static-file and non-http URLs.
     */
    public String videoUrl;
    public String contentType;
    public String result;
    /**
     * Set only when the response was not media but had a content type. It is still open, and
     * whoever holds it must close it.
     */
    public SniffedStream stream;

    public SniffedResource(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getContentType() {
        return contentType;
    }
}
