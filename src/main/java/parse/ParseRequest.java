package parse;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;

/** An http.HttpRequest given all at once: address, headers, query parameters and the list of values to collect. */
public final class ParseRequest extends HttpRequest {
    public final ArrayList<String> list;

    /**
     * The maps and list are stored as passed, not copied, so later changes by the caller show
     * through.
     */
    public ParseRequest(String url, HashMap<String, String> headers, HashMap<String, String> params, ArrayList<String> list) {
        this.url = url;
        this.headers = headers;
        this.params = params;
        this.list = list;
    }
}
