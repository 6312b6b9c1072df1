/*
 * Returns build info from SafeCollector. Separately, it can turn the last-modified time of the
 * system build.prop file into an MD5 hex string, which is cached in a static field.
 */
package com.didi.unifylogin.base.hundredseventysevenhjahdy;

import com.didichuxing.security.safecollector.SafeCollector;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * build.prop md5
 */
public class SystemBuildHash {

    private static volatile String cachedHash;

    public static String getBuildInfo() {
        return SafeCollector.getBuildInfo();
    }

    /**
     * Any outcome is cached, including "" after an exception, so it is computed at most once per
     * process unless threads race. A missing file gives lastModified 0, so the string "0" is
     * hashed.
     */
    private static final String computeHash() {

        if (cachedHash != null) {
            return cachedHash;
        }

        try {
            File f = new File("/system/build.prop");
            char[] charMd5s = toMd5Chars(Long.valueOf(f.lastModified()).toString());
            cachedHash = charMd5s == null ? "" : new String(charMd5s);
        } catch (Exception e) {
            cachedHash = "";
        }

        return cachedHash;
    }

    /**
     * Returns null when MD5 is unavailable. Each pass writes two hex chars, so j steps by 2 and i
     * by 1. The 16 digest bytes thus fill all 32 chars.
     */
    private static final char[] toMd5Chars(String input) {
        char[] iRet = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(input.getBytes());
            byte[] digestBytes = digest.digest();
            char[] hexChars = new char[32];
            int i = 0;
            for (int j = 0;; ++j) {
                iRet = hexChars;
                if (j >= 32) {
                    break;
                }
                int k = digestBytes[i] & 0xFF;
                i = (byte) (i + 1);
                // Pads one-digit bytes, e.g. k=0x0A gives "0A".
                if (k < 16){
                    hexChars[j] = '0';
                    hexChars[(j+1)] = toHexChar(k);
                } else {
                    // High nibble then low nibble, e.g. k=0xB7 gives 'B' then '7'.
                    hexChars[j] = toHexChar(k >> 4);
                    hexChars[(j+1)] = toHexChar(k & 0xF);
                }

                ++j;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return iRet;
    }

    /**
     * Maps 0–9 to '0'–'9' via ASCII 48, and 10–15 to uppercase 'A'–'F', e.g. 11 + 65 - 10 = 66 =
     * 'B'.
     */
    private static final char toHexChar(int value) {
        if (value < 10)
            return (char)(value + 48);
        value = value + 65 - 10;
        return (char)value;
    }
}
