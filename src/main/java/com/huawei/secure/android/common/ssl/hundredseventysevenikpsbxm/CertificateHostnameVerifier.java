/*
 * Accepts a TLS session's hostname only when a separate check on the peer's first certificate
 * throws no SSLException, logging the outcome either way.
 */
package com.huawei.secure.android.common.ssl.hundredseventysevenikpsbxm;

import com.huawei.secure.android.common.ssl.hundredseventysevennnzkkf.hundredseventyseveneztlx;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public class CertificateHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            // Index 0 is the peer's own certificate; an unverified peer makes getPeerCertificates
            // throw SSLPeerUnverifiedException, an SSLException subclass, so that case returns
            // false.
            final X509Certificate cert = (X509Certificate) session.getPeerCertificates()[0];
            hundredseventyseveneztlx.hundredseventysevennnzkkf("", "verify: certificate is : " + cert.getSubjectDN().getName()); // 输出证书内容详情
            hundredseventysevennxgwsi.hundredseventysevenikpsbxm(hostname, cert, false);
            // Reached only when the check above threw no SSLException.
            return true;
        } catch (final SSLException e) {
            hundredseventyseveneztlx.hundredseventysevenhjahdy("", "SSLException : " + e.getMessage());
            return false;
        }
    }
}
