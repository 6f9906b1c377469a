package http;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** The answer to an HttpRequest, as the readers see it. */
public final class JsonReader {

    public final Response response;
    public final ResponseBody body;

    public JsonReader(Response response) {
        this.response = response;
        this.body = response.body();
    }

    /** The body as text, in the charset named, or in the body's own charset when none is named. */
    public static String nextString(JsonReader reader, String charsetName) throws IOException {
        if (charsetName == null || charsetName.isEmpty()) {
            return reader.body.string();
        }
        return new String(reader.body.bytes(), charsetName);
    }
}
