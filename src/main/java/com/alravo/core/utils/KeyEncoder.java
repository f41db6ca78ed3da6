package com.alravo.core.utils;

import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.alravo.core.download.Md5Util;

/**
 * Signs the tracker's requests: encode(data, key) is the hex HMAC-SHA256 of data under key (the
 * SHA-256 of data when the key is empty); encode(token) is the hex MD5 of the token for the
 * X-SW-Key header.
 */
public final class KeyEncoder {
    private KeyEncoder() {
    }

    public static String encode(byte[] data, byte[] key) {
        try {
            // SecretKeySpec rejects an empty key, so a null or empty key falls back to plain
            // SHA-256. Both paths give 64 hex characters.
            if (key == null || key.length == 0) {
                return Md5Util.toHex(MessageDigest.getInstance("SHA-256").digest(data));
            }
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return Md5Util.toHex(mac.doFinal(data));
        } catch (Exception e) {
            // Checked crypto errors surface as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public static String encode(String token) {
        return Md5Util.md5Hex(token);
    }
}
