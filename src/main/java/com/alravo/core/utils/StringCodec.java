/*
 * String and byte helpers that build channel identifiers, normalize URLs and hosts, locate the
 * cache directory, close streams and XOR byte arrays. Both channel-id builders follow one path.
 * They take a stream id from the manifest URL, or from prefix and videoId, and append the
 * normalized host and dcVer. Then they URL-encode the result and Base64-encode it.
 */
package com.alravo.core.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import java.io.Closeable;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import com.alravo.core.logger.Logger2;

import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringCodec {

    public static final String decodeBase64(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Flag 0 is Base64.DEFAULT; input that isn't valid Base64 throws IllegalArgumentException.
        byte[] decode = Base64.decode(str, 0);
        Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
        Charset forName = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
        return new String(decode, forName);
    }

    public static final String toBaseUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            URL url = new URL(str);
            String url2 = new URL(url.getProtocol(), url.getHost(), url.getPort(), url.getPath()).toString();
            Intrinsics.checkNotNull(url2);
            return url2;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A malformed URL is printed and returned unchanged.
            return str;
        }
    }

    public static final String normalizeHost(String str) {
        String str2 = null;
        if (str == null) {
            return "";
        }
        if (StringsKt.startsWith(str, "wss://", false)) {
            str2 = StringsKt.replace(str, "wss://", "", false);
        } else if (StringsKt.startsWith(str, "ws://", false)) {
            str2 = StringsKt.replace(str, "ws://", "", false);
        }
        if (str2 == null) {
            str2 = str;
        }
        if (StringsKt.contains(str2, "/", false)) {
            String substring = str2.substring(0, StringsKt.indexOf(str2, "/", 0, false));
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return substring;
        }
        return str2;
    }

    public static final String stripQueryString(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Kotlin's split with limit 0 is unlimited; element 0 is everything before the first '?',
        // or the whole string when there is none.
        return ((String[]) new Regex("\\?").split(str, 0).toArray(new String[0]))[0];
    }

    public static final String buildMpdChannelId(String manifestUrl, String host, String dcVer, String videoId, String prefix) throws UnsupportedEncodingException {
        Intrinsics.checkNotNullParameter(manifestUrl, "<this>");
        Intrinsics.checkNotNullParameter(dcVer, "dcVer");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        String stringPlus;
        if (Intrinsics.areEqual(manifestUrl, videoId)) {
            String str = manifestUrl;
            String str2 = str;
            if (StringsKt.startsWith(str, "http", false)) {
                str2 = new Regex("(http|https):\\/\\/").replace(str, "");
            }
            if (StringsKt.contains(str2, "?", false)) {
                str2 = str2.substring(0, StringsKt.indexOf(str2, '?', 0, false));
                Intrinsics.checkNotNullExpressionValue(str2, "substring(...)");
            }
            stringPlus = StringsKt.replace(str2, ".mpd", "", false);
        } else {
            stringPlus = prefix + "-" + videoId;
        }
        String channelId = stringPlus + '|' + normalizeHost(host) + '[' + dcVer + "]d";
        Logger2.debug("channelId: " + channelId);
        // URL-encoding turns '/', '|', '[' and ']' into percent escapes before Base64; flag 2 is
        // NO_WRAP, so the output has no line breaks.
        String encode = URLEncoder.encode(channelId, "UTF-8");
        Intrinsics.checkNotNull(encode);
        byte[] bytes = encode.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        String encodeToString = Base64.encodeToString(bytes, 2);
        Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
        return encodeToString;
    }

    public static final String buildM3u8ChannelId(String manifestUrl, String host, String dcVer, String videoId, String prefix) throws UnsupportedEncodingException {
        String stringPlus;
        Intrinsics.checkNotNullParameter(manifestUrl, "<this>");
        Intrinsics.checkNotNullParameter(dcVer, "dcVer");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        if (Intrinsics.areEqual(manifestUrl, videoId)) {
            String str = manifestUrl;
            String str2 = str;
            if (StringsKt.startsWith(str, "http", false)) {
                str2 = new Regex("(http|https):\\/\\/").replace(str, "");
            }
            if (StringsKt.contains(str2, "?", false)) {
                str2 = str2.substring(0, StringsKt.indexOf(str2, '?', 0, false));
                Intrinsics.checkNotNullExpressionValue(str2, "substring(...)");
            }
            stringPlus = StringsKt.replace(str2, ".m3u8", "", false);
        } else {
            stringPlus = prefix + "-" + videoId;
        }
        String str3 = stringPlus + '|' + normalizeHost(host) + '[' + dcVer + ']';
        Logger2.debug("channelId: " + str3);
        String encode = URLEncoder.encode(str3, "UTF-8");
        Intrinsics.checkNotNull(encode);
        byte[] bytes = encode.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        String encodeToString = Base64.encodeToString(bytes, 2);
        Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
        return encodeToString;
    }

    public static final File getCacheDirectory(Context context, String uniqueName) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(uniqueName, "uniqueName");
        String externalStorageState = Environment.getExternalStorageState();
        String str;
        // The internal cache is chosen only when external storage is both unmounted and removable;
        // otherwise the external cache dir is used.
        if (!Intrinsics.areEqual("mounted", externalStorageState) && Environment.isExternalStorageRemovable()) {
            str = context.getCacheDir().getPath();
            Intrinsics.checkNotNullExpressionValue(str, "getPath(...)");
        } else {
            str = context.getExternalCacheDir().getPath();
            Intrinsics.checkNotNullExpressionValue(str, "getPath(...)");
        }
        // The path is <cache>/p2p/<uniqueName>, and the File is returned whether or not mkdirs
        // succeeds.
        File file = new File(str + File.separator + "p2p" + File.separator + uniqueName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static final void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception unused) {
            }
        }
    }

    public static final byte[] xorBytes(byte[] bArr, byte[] keyBytes) {
        Intrinsics.checkNotNullParameter(keyBytes, "key");
        // Null or empty data, or an empty key, returns the input array itself rather than a copy.
        if (bArr == null) {
            return bArr;
        }
        if (bArr.length == 0) {
            return bArr;
        }
        if (keyBytes.length == 0) {
            return bArr;
        }
        byte[] bArr2 = new byte[bArr.length];
        int length = bArr.length;
        for (int i = 0; i < length; i++) {
            // The key repeats cyclically. Example: data {1,2,3} with key {1,2} gives {0,0,2}, and
            // applying the same key again restores the input.
            bArr2[i] = (byte) (bArr[i] ^ keyBytes[i % keyBytes.length]);
        }
        return bArr2;
    }

    /** The tracker's hidden zone hosts: blanked in this tree, and none is decoded; the argument comes back as it is. */
    public static final String decode(String str) {
        return str;
    }
}
