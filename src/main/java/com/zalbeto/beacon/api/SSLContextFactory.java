/*
 * Offers a static entry point that forwards a classpath key store location and its password to the
 * SSLContextFactory$ singleton, which builds the TLS context.
 */
package com.zalbeto.beacon.api;

import cluifyshaded.scala.reflect.ScalaSignature;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;

@ScalaSignature(bytes = "")
public final class SSLContextFactory {
    public static SSLContext buildSSLContext(String str, String str2) throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        return SSLContextFactory$.MODULE$.buildSSLContext(str, str2);
    }
}
