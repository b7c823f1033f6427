/*
 * Builds a TLS 1.2 context whose trust decisions come from a password-protected BKS key store on
 * the classpath. buildSSLContext loads the store through loadKeyStore, hands it to a trust manager
 * factory, and initialises the context with those trust managers only.
 */
package com.zalbeto.beacon.api;

import cluifyshaded.scala.Function0;
import cluifyshaded.scala.Predef$;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class SSLContextFactory$ {
    public static SSLContextFactory$ MODULE$ = null;

    static {
        new SSLContextFactory$();
    }

    public SSLContext buildSSLContext(String str, String str2) throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        SSLContext sSLContext = SSLContext.getInstance("TLSv1.2");
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The factory must be initialised before getTrustManagers is called; the store serves only
        // as the set of trusted certificates.
        trustManagerFactory.init(loadKeyStore(str, str2));
        // Null key managers mean no client certificate is offered; a null random source leaves the
        // provider's default.
        sSLContext.init(null, trustManagerFactory.getTrustManagers(), null);
        return sSLContext;
    }

    private KeyStore loadKeyStore(String str, String str2) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("BKS");
        InputStream resourceAsStream = getClass().getResourceAsStream(str);
        // The message function runs only when the stream is null, and require then throws
        // IllegalArgumentException before any load.
        Predef$.MODULE$.require(resourceAsStream != null, (Function0) new SSLContextFactory$$anonfun$loadKeyStore$1(str));
        try {
            keyStore.load(resourceAsStream, str2.toCharArray());
            return keyStore;
        } finally {
            // Closes the stream whether loading succeeds or throws.
            resourceAsStream.close();
        }
    }

    private SSLContextFactory$() {
        MODULE$ = this;
    }
}
