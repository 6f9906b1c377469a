/*
 * Checks a TLS session's hostname by passing both arguments to the platform's default
 * HttpsURLConnection verifier and returning its answer unchanged.
 */
package app.bitmap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class SystemHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
