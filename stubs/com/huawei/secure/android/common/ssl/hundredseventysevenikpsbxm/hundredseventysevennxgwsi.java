// Stand-in for the Huawei secure SSL SDK's hostname checker (obfuscated name kept): matches a host
// against a certificate's DNS subject-alternative names, else its subject CN, with one leading
// wildcard label allowed; throws SSLException on a mismatch.
package com.huawei.secure.android.common.ssl.hundredseventysevenikpsbxm;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLException;

public class hundredseventysevennxgwsi {

    public static void hundredseventysevenikpsbxm(String host, X509Certificate cert, boolean strictWithSubDomains) throws SSLException {
        List<String> names = new ArrayList<>();
        try {
            Collection<List<?>> alt = cert.getSubjectAlternativeNames();
            if (alt != null) {
                for (List<?> entry : alt) {
                    if (entry.size() > 1 && Integer.valueOf(2).equals(entry.get(0))) {
                        names.add(String.valueOf(entry.get(1)));
                    }
                }
            }
        } catch (CertificateParsingException ignored) {
        }
        if (names.isEmpty()) {
            for (String part : cert.getSubjectX500Principal().getName().split(",")) {
                if (part.trim().toUpperCase(Locale.US).startsWith("CN=")) {
                    names.add(part.trim().substring(3));
                }
            }
        }
        String h = host == null ? "" : host.toLowerCase(Locale.US);
        for (String name : names) {
            if (matches(h, name.toLowerCase(Locale.US), strictWithSubDomains)) {
                return;
            }
        }
        throw new SSLException("hostname " + host + " not verified: " + names);
    }

    private static boolean matches(String host, String pattern, boolean strict) {
        if (!pattern.startsWith("*.")) {
            return host.equals(pattern);
        }
        String suffix = pattern.substring(1);
        if (!host.endsWith(suffix) || host.length() == suffix.length()) {
            return false;
        }
        String label = host.substring(0, host.length() - suffix.length());
        return !strict || label.indexOf('.') < 0;
    }
}
