/*
 * Performs a blocking GET with caller-supplied request headers on a shared OkHttp client and wraps
 * the still-open response in a SniffedStream. SniffedStream captures status, reason phrase,
 * content type, charset and headers in its constructor, while the body stays unread until getData.
 * The caller reads the body and then calls close to release the connection.
 */
package network;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Loads one URL with a GET (the page's request headers kept) and keeps the open response as a SniffedStream. */
public final class HttpLoader {

    /**
     * One client serves every load: connecting times out after 15 s, reading after 30 s, and both
     * HTTP and HTTPS redirects are followed.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .followRedirects(true)
            .followSslRedirects(true)
            .build();

    private HttpLoader() {
    }

    /**
     * execute blocks the calling thread until the response headers arrive, so this must not run on
     * the main thread; network failures surface as IOException.
     */
    public static SniffedStream load(String url, Map<String, String> headers) throws IOException {
        Request.Builder builder = new Request.Builder().url(url).get();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // Entries with a null name or value are skipped, and header replaces any earlier
                // value for the same name rather than adding a second one.
                if (header.getKey() != null && header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        return new SniffedStream(CLIENT.newCall(builder.build()).execute());
    }

    /** A loaded response: status, headers, content type and the body still to be read. */
    public static final class SniffedStream {
        private final Response response;
        private final String url;
        private final int statusCode;
        private final String reasonPhrase;
        private final String contentType;
        private final String encoding;
        private final Map<String, String> responseHeaders = new LinkedHashMap<>();

        SniffedStream(Response response) {
            this.response = response;
            // This is the address of the final request, so after a redirect it differs from the
            // one passed to load.
            this.url = response.request().url().toString();
            this.statusCode = response.code();
            String message = response.message();
            // HTTP/2 responses carry no reason phrase, so an empty message is reported as OK.
            this.reasonPhrase = message.isEmpty() ? "OK" : message;
            ResponseBody body = response.body();
            MediaType mediaType = body != null ? body.contentType() : null;
            // The raw Content-Type header as sent, possibly null, whereas the charset below comes
            // from the parsed body type.
            this.contentType = response.header("Content-Type");
            Charset charset = mediaType != null ? mediaType.charset() : null;
            // Falls back to utf-8 when the body declares no charset; for example, text/html;
            // charset=GBK gives GBK.
            this.encoding = charset != null ? charset.name() : "utf-8";
            Headers headers = response.headers();
            for (String name : headers.names()) {
                // Headers.get returns the last value, so a repeated header such as Set-Cookie
                // keeps only its final value here.
                responseHeaders.put(name, headers.get(name));
            }
        }

        public String getUrl() {
            return url;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getReasonPhrase() {
            return reasonPhrase;
        }

        public String getContentType() {
            return contentType;
        }

        public String getEncoding() {
            return encoding;
        }

        public Map<String, String> getResponseHeaders() {
            // Returns the map itself, so any change a caller makes shows in later calls.
            return responseHeaders;
        }

        /**
         * The stream reads the body straight from the connection and can be consumed only once; it
         * is null when the response has no body.
         */
        public InputStream getData() {
            ResponseBody body = response.body();
            return body != null ? body.byteStream() : null;
        }

        /**
         * Releases the connection; this is needed after reading getData and also when the body is
         * never read.
         */
        public void close() {
            response.close();
        }
    }
}
