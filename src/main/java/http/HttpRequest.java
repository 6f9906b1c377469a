package http;

import java.util.HashMap;
import java.util.Map;

import network.HttpCall;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The app's HTTP request over OkHttp: a GET of url (params added to its query), or a POST of body when
 * one is set. The call it builds delivers the answer to a reader.BaseValueReader on the main thread.
 */
public class HttpRequest {

    /**
     * One client for every request, so connections and threads are shared.
     */
    static final OkHttpClient CLIENT = new OkHttpClient();

    public String url;
    public String body;
    public HashMap<String, String> params = new HashMap<>();
    public HashMap<String, String> headers = new HashMap<>();

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    /** Builds the call; an address OkHttp cannot parse, or none, gives a call that fails with that error. */
    public HttpCall build() {
        Request.Builder builder = new Request.Builder();
        try {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            // A body takes precedence: when it is set, params are not sent at all.
            if (body != null) {
                // Sent as form data, so the body must already be form-encoded.
                builder.post(RequestBody.create(body, MediaType.parse("application/x-www-form-urlencoded")));
            } else if (params != null) {
                // HashMap order, so the order of query parameters is unspecified.
                for (Map.Entry<String, String> param : params.entrySet()) {
                    urlBuilder.addQueryParameter(param.getKey(), param.getValue());
                }
            }
            builder.url(urlBuilder.build());
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // A header whose name is hidden (reads empty) cannot be sent: it is left out.
                    if (!header.getKey().isEmpty()) builder.addHeader(header.getKey(), header.getValue());
                }
            }
        } catch (IllegalArgumentException | NullPointerException e) {
            return new HttpCall(null, e);
        }
        return new HttpCall(CLIENT.newCall(builder.build()), null);
    }
}
