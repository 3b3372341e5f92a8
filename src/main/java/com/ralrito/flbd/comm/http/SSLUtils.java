/*
 * Builds an SSLContext that trusts the certificate read from one file in the app's assets.
 * getKeyStore parses the asset as X.509 and stores it under the alias "ca" in an empty keystore of
 * the platform default type. getSslContextForCertificateFile gives that keystore to a
 * TrustManagerFactory. It then initialises the context with those trust managers and no key
 * managers, so only the server is authenticated.
 */
package com.ralrito.flbd.comm.http;

import android.content.res.AssetManager;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SSLUtils {

    private static final String TAG = "SslUtils";

    /**
     * 加载keystore文件
     * @param certificateName 证书文件名称
     */
    public static KeyStore getKeyStore(String certificateName) {
        KeyStore keyStore = null;
        // Any failure, such as a missing asset, a bad certificate or a keystore error, is logged,
        // and the method then returns null instead of throwing.
        try {
            AssetManager assetManager = Utils.getApp().getAssets();
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            InputStream is = assetManager.open(certificateName);
            Certificate ca;
            try {
                ca = certificateFactory.generateCertificate(is);
                Log.d(TAG, "ca=" + ((X509Certificate) ca).getSubjectDN());
            } finally {
                is.close();
            }

            String keyStoreType = KeyStore.getDefaultType();
            keyStore = KeyStore.getInstance(keyStoreType);
            // A null stream initialises an empty keystore, and that must happen before an entry
            // can be set.
            keyStore.load(null, "SHA256withRSA".toCharArray());
            keyStore.setCertificateEntry("ca", ca);

        } catch (Exception e) {
            Log.e(TAG, "Error during getting keystore", e);
        }
        return keyStore;
    }

    /**
     * 加载SSLContext,单向认证
     * @param certificateName 证书文件名称
     */
    public static SSLContext getSslContextForCertificateFile(String certificateName) {
        try {
            KeyStore keyStore = getKeyStore(certificateName);
            SSLContext sslContext = SSLContext.getInstance("SSL");
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
            return sslContext;
        } catch (Exception e) {
            // Unlike getKeyStore, this method logs failures and then rethrows them unchecked, so
            // callers get an exception rather than a null context.
            Log.e(TAG, "Error during creating SslContext for certificate from assets", e);
            throw new RuntimeException("Error during creating SslContext for certificate from assets");
        }
    }

}
