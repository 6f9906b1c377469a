package http;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** The answer to an HttpRequest, as the readers see it. */
public final class HttpResponse {

    public final Response response;
    public final ResponseBody body;

    public HttpResponse(Response response) {
        this.response = response;
        this.body = response.body();
    }

    /** The body as text, in the charset named, or in the body's own charset when none is named. */
    public static String bodyText(HttpResponse response, String charsetName) throws IOException {
        if (charsetName == null || charsetName.isEmpty()) {
            // string() uses the charset in Content-Type, and UTF-8 when there is none.
            return response.body.string();
        }
        // Either call consumes the body, so read it once. An unknown charset name throws
        // UnsupportedEncodingException.
        return new String(response.body.bytes(), charsetName);
    }
}
