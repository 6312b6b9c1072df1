/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, passing them around as
 * Base64 text. encrypt gets a 16-byte key from generateKey and a fresh IV from generateRandomIV,
 * then puts the IV in front of the ciphertext before encoding it. decrypt splits the decoded bytes
 * back apart at offset 16 and reverses the steps. Both methods print the stack trace and return an
 * empty string if any step throws.
 */
package com.didi.drn.download.pkg.utils

import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AESUtil {
    companion object {
        const val ALGORITHM = "AES/CBC/PKCS5Padding"
        /**
         * Measured in bits; divided by 8 it gives 16 bytes, which sets both the key size and the
         * IV size, matching the AES block size.
         */
        private const val KEY_LENGTH = 128

        fun encrypt(plainText: String, password: String): String {
            val key = generateKey(password)
            val iv = generateRandomIV()
            try {
                val cipher = Cipher.getInstance(ALGORITHM)
                cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
                // Kotlin's toByteArray encodes as UTF-8, and decrypt's String(bytes) also decodes
                // as UTF-8, so text survives the round trip.
                val encryptedText = cipher.doFinal(plainText.toByteArray())
                // IV 放在密文前面一起编码
                val combined = iv + encryptedText
                return Base64.getEncoder().encodeToString(combined)

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }


        fun decrypt(encryptedText: String, password: String): String {
            try {
                val combined = Base64.getDecoder().decode(encryptedText)
                // Input shorter than 16 bytes makes copyOfRange throw, and the catch turns that
                // into an empty result.
                val iv = combined.copyOfRange(0, 16)
                val cipherText = combined.copyOfRange(16, combined.size)

                val key = generateKey(password)
                val cipher = Cipher.getInstance(ALGORITHM)
                cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
                val decryptedBytes = cipher.doFinal(cipherText)
                return String(decryptedBytes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }


        fun generateKey(password: String): SecretKeySpec {
            val key = "YOUR_AES_KEY_PLACEHOLDER_32CHARS"
            val keyBytes = key.toByteArray()
            // 截取前 KEY_LENGTH/8 字节作为 AES 秘钥
            val truncatedKeyBytes = keyBytes.copyOfRange(0, KEY_LENGTH / 8)
            return SecretKeySpec(truncatedKeyBytes, "AES")
        }

        fun generateRandomIV(): ByteArray {
            val iv = ByteArray(KEY_LENGTH / 8)
            // A new SecureRandom on each call, so every encryption gets its own IV.
            val random = SecureRandom()
            random.nextBytes(iv)
            return iv
        }
    }
}
