/*
 * Decodes a standard base64 string six bits at a time into bytes and writes each byte as two
 * upper-case hex digits. It then puts a colon between each pair of digits.
 */
package com.alravo.core.utils.decompact;

public abstract class FingerprintFormatter {

    // Decodes a base64 fingerprint into colon-separated upper-case hex bytes
    public static String toColonHex(String base64String) {
        int length = base64String.length();
        String result = "";
        int buffer = 0;
        int bitCount = 0;

        for (int index = 0; index < length; index++) {
            char c = base64String.charAt(index);
            // Padding ends decoding, and any leftover bits fewer than eight are dropped.
            if (c == '=') {
                break;
            }

            // Older bits shift out of the int as it fills, but after the inner loop fewer than
            // eight bits remain pending, so only the low bits are ever read.
            buffer = buffer << 6 | base64Chars.indexOf(c);
            bitCount += 6;

            // Example: "AQID" gives the 6-bit groups 0, 16, 8 and 3, which yield the bytes 01, 02
            // and 03, finally formatted as "01:02:03".
            while (bitCount >= 8) {
                bitCount -= 8;
                result = result + String.format("%02X", buffer >> bitCount & 0xff);
            }
        }

        StringBuilder builder = new StringBuilder();
        int resultLength = result.length();
        for (int i = 0; i < resultLength; i++) {
            builder.append(result.charAt(i));
            if (i % 2 == 1 && i != result.length() - 1) {
                builder.append(":");
            }
        }
        return builder.toString();
    }

    private static final String base64Chars =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
}
