/*
 * SSL socket factory that wraps a TLS context whose only trust manager pins a public key, and
 * limits every socket it returns to TLS 1.2. The constructor builds the context once. Each
 * createSocket overload delegates to that context's factory and then passes the result through
 * enableTls12. Server trust is decided in PinningTrustManager: the platform's default trust
 * manager validates the chain first, and only then is the chain searched for a public key whose
 * base64 SHA-256 digest equals the pin given to the constructor.
 */
package com.syberel.healthhub.network;

import android.util.Base64;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS 1.2 socket factory that trusts a server only when its certificate chain is valid and holds
 * a public key whose SHA-256 digest, in base64, equals the pin.
 */
public class TLSSocketFactory extends SSLSocketFactory {

    private final SSLSocketFactory delegate;

    /**
     * Null key managers and a null random source let the context fall back to its provider's
     * defaults; only the trust side is customised.
     */
    public TLSSocketFactory(String pin) throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[]{new PinningTrustManager(pin)}, null);
        // The delegate is built once and shared by every createSocket call, so all sockets share
        // the same pinning trust manager.
        delegate = context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return enableTls12(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Replaces the enabled protocol list instead of adding to it, so a server that cannot speak
     * TLS 1.2 fails the handshake; sockets that are not SSLSocket pass through unchanged.
     */
    private Socket enableTls12(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
        }
        return socket;
    }

    private static class PinningTrustManager implements X509TrustManager {
        private final String pin;
        private final X509TrustManager system;

        PinningTrustManager(String pin) throws NoSuchAlgorithmException, KeyManagementException {
            this.pin = pin;
            try {
                // Using the default algorithm with a null KeyStore yields the platform's installed
                // CA trust; the first manager returned is cast to X509TrustManager.
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((java.security.KeyStore) null);
                system = (X509TrustManager) factory.getTrustManagers()[0];
            } catch (KeyStoreException e) {
                throw new KeyManagementException(e);
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Client checks are only forwarded to the platform manager; the pin applies to servers
            // alone.
            system.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Normal chain validation runs first, and when it throws, the pin is never looked at,
            // so a matching key on an otherwise invalid chain is still rejected.
            system.checkServerTrusted(chain, authType);
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                // Any certificate in the chain can match, whether leaf or intermediate. digest()
                // resets the MessageDigest after each call, so one instance serves the whole loop.
                // The hash covers the DER-encoded public key, and NO_WRAP keeps line breaks out of
                // the base64 text compared with the pin.
                for (X509Certificate certificate : chain) {
                    String hash = Base64.encodeToString(digest.digest(certificate.getPublicKey().getEncoded()), Base64.NO_WRAP);
                    if (pin.equals(hash)) {
                        return;
                    }
                }
            } catch (NoSuchAlgorithmException e) {
                throw new CertificateException(e);
            }
            // Reached only when the chain passed validation but none of its keys hashed to the
            // pin.
            throw new CertificateException("Server key does not match the pin");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Accepted issuers come straight from the platform manager, so the pin does not narrow
            // what a peer is told.
            return system.getAcceptedIssuers();
        }
    }
}
