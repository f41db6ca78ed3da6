/*
 * Static accessor that ignores its holder argument and returns the OkHttpClient shared through
 * PSEpgDownloaderParser's Companion.
 */
package app.playlist;

import com.dorvobex.purplesdk.sdkparse.PSEpgDownloaderParser;

import okhttp3.OkHttpClient;

public final class SharedHttpClientHolder {
    public static final OkHttpClient getSharedHttpClient(SharedHttpClientHolder holder) {
        return PSEpgDownloaderParser.Companion.getSharedHttpClient();
    }
}
