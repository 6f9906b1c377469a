/*
 * Tests HttpRequest's build and enqueue against a local MockWebServer. Result collects the value,
 * status code or error passed to ValueReader's callbacks, and send waits for one of them. The
 * first test checks a GET with an encoded query parameter and a header, then shows that setting a
 * body on the same request turns it into a POST. The second test checks that a dropped connection
 * gives an IOException and that bad addresses end in onFailure.
 */
package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralverel.tool.Host;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import app.bitmap.ValueReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    @Rule
    public MockWebServer server = new MockWebServer();

    /** Ends of the reader's two chains: onSuccess → onValue → type, onError → onFailure. */
    static final class Result extends ValueReader {
        /**
         * value and code are set only by onResult and error only by onFailure, so exactly one of
         * value and error is non-null once a call has ended.
         */
        Object value;
        int code;
        Exception error;

        Result() {
            super(1);
        }

        @Override
        public void onResult(Object value, int code) {
            this.value = value;
            this.code = code;
        }

        @Override
        public void onFailure(Exception e) {
            error = e;
        }

        Result await() throws InterruptedException {
            // The result of runUntil is ignored; on a timeout the fields stay null and the
            // caller's assertions fail instead.
            Host.runUntil(() -> value != null || error != null, 10_000);
            return this;
        }
    }

    /**
     * The Result is passed as the callback, so the reply's outcome lands in its fields.
     */
    private static Result send(HttpRequest request) throws InterruptedException {
        Result result = new Result();
        request.build().enqueue(result);
        return result.await();
    }

    @Test
    public void okAnswerReachesOnSuccessWithBodyAndTheRequestCarriesParamsAndHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("<html>page</html>"));
        HttpRequest request = new HttpRequest();
        request.url = server.url("/page").toString();
        request.addParam("q", "a b");
        request.addHeader("User-Agent", "tool");
        request.addHeader("", "hidden name");
        Result result = send(request);
        assertEquals("<html>page</html>", result.value);
        assertEquals(200, result.code);
        RecordedRequest recorded = server.takeRequest();
        assertEquals("GET", recorded.getMethod());
        // The parameter is appended as a query string, with the space in a b encoded as %20.
        assertEquals("/page?q=a%20b", recorded.getPath());
        assertEquals("tool", recorded.getHeader("User-Agent"));

        server.enqueue(new MockResponse().setBody("ok"));
        // Only the body is added to the same request, yet the method changes from GET to POST with
        // the body sent as given.
        request.body = "k=v";
        assertEquals("ok", send(request).value);
        recorded = server.takeRequest();
        assertEquals("POST", recorded.getMethod());
        assertEquals("k=v", recorded.getBody().readUtf8());
    }

    @Test
    public void failedConnectionAndInvalidOrHiddenAddressReachOnFailure() throws Exception {
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        HttpRequest request = new HttpRequest();
        request.url = server.url("/").toString();
        Result result = send(request);
        assertNull(result.value);
        assertTrue(result.error instanceof IOException);

        // The same request object is reused, and only its url changes between sends.
        for (String address : new String[]{"", "not an address", null}) {
            request.url = address;
            result = send(request);
            assertNull(result.value);
            // && binds tighter than ||, so a NullPointerException is accepted only for the null
            // address and all others must give IllegalArgumentException.
            assertTrue(result.error instanceof IllegalArgumentException || address == null && result.error instanceof NullPointerException);
        }
    }
}
