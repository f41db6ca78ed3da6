/*
 * Computes MD5 digests of strings and renders byte arrays as lowercase hex text; md5Hex encodes
 * the string as UTF-8, digests it, and passes the 16-byte result to toHex, so its output is always
 * 32 characters.
 */
package com.alravo.core.download;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public abstract class Md5Util {
    /**
     * Hashes the string's bytes in the encoding Charsets.UTF_8 gives and returns 32 lowercase hex
     * characters.
     */
    public static String md5Hex(String str) {
        Intrinsics.checkNotNullParameter(str, "string");
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] digest = instance.digest(bytes);
            Intrinsics.checkNotNull(digest);
            return toHex(digest);
        } catch (NoSuchAlgorithmException e) {
            // Every Java SE implementation must provide MD5, so this checked exception is rethrown
            // unchecked instead of being declared by md5Hex.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each byte becomes exactly two characters through %02x, and a negative byte prints as its
     * unsigned value, so {0x0A, (byte) 0xFF} gives "0aff"; an empty array gives an empty string.
     */
    public static String toHex(byte[] bArr) {
        StringBuffer stringBuffer = new StringBuffer();
        int length = bArr.length;
        for (int i = 0; i < length; i++) {
            Object[] objArr = new Object[1];
            byte b = bArr[i];
            StringCompanionObject companion = StringCompanionObject.INSTANCE;
            objArr[0] = Byte.valueOf(b);
            String format = String.format("%02x", Arrays.copyOf(objArr, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            stringBuffer.append(format);
        }
        String hex = stringBuffer.toString();
        Intrinsics.checkNotNullExpressionValue(hex, "toString(...)");
        return hex;
    }
}
