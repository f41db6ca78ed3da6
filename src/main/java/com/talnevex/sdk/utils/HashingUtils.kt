/*
 * Computes an HMAC-SHA256 of a UTF-8 string under a UTF-8 key and returns a truncated lowercase
 * hex digest, or null on error.
 */
package com.talnevex.sdk.utils

import java.nio.charset.StandardCharsets
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal object HashingUtils {
  fun hmacSha256(
    data: String,
    key: String,
  ): String? {
    return try {
      val sha256Hmac = Mac.getInstance("HmacSHA256")
      sha256Hmac.init(SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8), "HmacSHA256"))
      // Each byte is formatted as two hex digits, so the returned string is 32 characters long.
      val hash = sha256Hmac.doFinal(data.toByteArray(StandardCharsets.UTF_8))
      // Hex string of the first 16 bytes of the MAC
      hash.take(16).joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
      // Any exception from Mac lookup, key setup or hashing ends here, so callers must handle the
      // null result.
      Logger.e("HashingUtils", "Failed to compute HMAC-SHA256: ${e.message}")
      null
    }
  }
}
