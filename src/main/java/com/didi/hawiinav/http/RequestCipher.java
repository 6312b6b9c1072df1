package com.didi.hawiinav.http;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a route request's signature block (AES/CBC/PKCS5) before it is sent.
 */
public final class RequestCipher {
    private static final byte[] KEY = "hawaii-navi-req1".getBytes();
    private static final byte[] IV = "hawaii-navi-iv01".getBytes();

    private RequestCipher() {
    }

    /** The encrypted bytes, or null when encryption fails. */
    public static byte[] encrypt(byte[] plain) {
        // A new Cipher on every call, since a Cipher instance is not thread-safe. Any
        // GeneralSecurityException gives null, so callers must check before sending.
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            // PKCS5 padding rounds up to whole 16-byte blocks: 20 plain bytes give 32, and 16 also
            // give 32.
            return cipher.doFinal(plain);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
