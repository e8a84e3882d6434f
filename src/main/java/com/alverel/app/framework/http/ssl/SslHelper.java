package com.alverel.app.framework.http.ssl;

import com.alverel.app.framework.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the TLS set-up for HttpClient: trust exactly the given certificates (X.509, PEM or DER),
 * and, when a BKS key store is given, present its key as the client certificate.
 */
public class SslHelper {

    private SslHelper() {
        throw new UnsupportedOperationException("You can't instantiate me...");
    }

    /**
     * A socket factory with the trust manager that checks its server certificates, as OkHttp
     * takes them together.
     */
    public static class SslConfig {

        private final SSLSocketFactory sslSocketFactory;

        private final X509TrustManager trustManager;

        SslConfig(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
        }

        public SSLSocketFactory getSslSocketFactory() {
            return sslSocketFactory;
        }

        public X509TrustManager getTrustManager() {
            return trustManager;
        }
    }

    /**
     * Reads and closes every stream. Returns null, after logging why, when the certificates or
     * the key store cannot be read; HttpClient then uses the system's trust.
     *
     * @param certificates trusted certificates; at least one
     * @param bksFile      client key store (BKS), or null for none
     * @param password     password of bksFile, or null
     */
    public static SslConfig createSslConfig(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            X509TrustManager trustManager = trustManagerFor(certificates);
            KeyManager[] keyManagers = bksFile == null ? null : keyManagersFor(bksFile, password);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            return new SslConfig(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            LogUtils.e("SslHelper", "no ssl config", e);
            return null;
        } finally {
            closeAll(certificates);
            closeAll(bksFile);
        }
    }

    private static X509TrustManager trustManagerFor(InputStream[] certificates) throws Exception {
        if (certificates == null || certificates.length == 0) {
            throw new IllegalArgumentException("no certificates");
        }
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        int index = 0;
        for (InputStream in : certificates) {
            for (Certificate certificate : certificateFactory.generateCertificates(in)) {
                keyStore.setCertificateEntry(Integer.toString(index++), certificate);
            }
        }
        if (index == 0) {
            throw new IllegalArgumentException("no certificate in the given streams");
        }
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new IllegalStateException("no X509TrustManager");
    }

    private static KeyManager[] keyManagersFor(InputStream bksFile, String password) throws Exception {
        char[] secret = password == null ? new char[0] : password.toCharArray();
        KeyStore clientStore = KeyStore.getInstance("BKS");
        clientStore.load(bksFile, secret);
        KeyManagerFactory keyManagerFactory =
                KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(clientStore, secret);
        return keyManagerFactory.getKeyManagers();
    }

    private static void closeAll(InputStream... streams) {
        if (streams == null) {
            return;
        }
        for (InputStream stream : streams) {
            if (stream == null) {
                continue;
            }
            try {
                stream.close();
            } catch (IOException ignored) {
                // nothing left to release
            }
        }
    }
}
