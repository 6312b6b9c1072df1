package com.didi.drn.download.pkg.utils

import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

object CryptoUtils {
    /**
     * Decrypts a file laid out as AESUtil writes it (16-byte IV, then the AES/CBC cipher text)
     * with AESUtil's key; false when it can't be read or decrypted.
     */
    fun decryptFile(src: File, dest: File): Boolean {
        return try {
            val bytes = src.readBytes()
            val cipher = Cipher.getInstance(AESUtil.ALGORITHM)
            // The first 16 bytes are the IV; a file shorter than that throws and returns false.
            cipher.init(Cipher.DECRYPT_MODE, AESUtil.generateKey(""), IvParameterSpec(bytes, 0, 16))
            // doFinal runs before the write, so a failed decrypt leaves dest unwritten.
            dest.writeBytes(cipher.doFinal(bytes, 16, bytes.size - 16))
            true
        } catch (e: Exception) {
            DownloadLog.error("decryptFile failed: $e")
            false
        }
    }
}
