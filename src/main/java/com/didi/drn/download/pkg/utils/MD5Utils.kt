/*
 * Computes a lowercase hex MD5 digest of a file by streaming it in 1024-byte chunks, returning
 * null if anything fails.
 */
package com.didi.drn.download.pkg.utils

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

class MD5Utils {

    companion object {

        fun calculateMD5(file: File): String? {
            try {
                val fis = FileInputStream(file)
                val buffer = ByteArray(1024)
                val md5Digest = MessageDigest.getInstance("MD5")
                var numRead = 0

                while (fis.read(buffer).also {
                        numRead = it
                    } != -1) {
                    md5Digest.update(buffer, 0, numRead)
                }
                fis.close()
                // Each byte becomes two hex digits, so the result is always 32 characters; a byte
                // of -1 formats as "ff".
                return md5Digest.digest().fold("") { str, it -> str + "%02x".format(it) }
            } catch (e: Exception) {
                return null
            }
        }
    }
}
