/*
 * Checks client and server certificate chains by first rejecting an empty chain or auth type, then
 * passing them to the platform's default X.509 trust manager. That manager comes from a
 * TrustManagerFactory initialised with a null KeyStore, which selects the system trust store. It
 * is built again on every check call.
 */
package app.bitmap;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class SystemTrustManager implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        requireChainAndAuthType(chain, authType);
        defaultTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        requireChainAndAuthType(chain, authType);
        defaultTrustManager().checkServerTrusted(chain, authType);
    }

    private static void requireChainAndAuthType(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null || chain.length == 0) {
            throw new CertificateException("Empty certificate chain");
        }
        if (authType == null || authType.isEmpty()) {
            throw new CertificateException("Empty auth type");
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // An empty array is returned rather than the default manager's issuers.
        return new X509Certificate[0];
    }

    // 取系统默认的证书校验器
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first X509TrustManager the factory yields is used; if there is none, the loop
            // falls through to the throw below.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wrapping the error keeps every failure inside the checks' declared
            // CertificateException type.
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }
}
