/*
 * Runs a content search as a four-argument Kotlin function. For ONESTREAM logins it reads the
 * token stored in PSConfigurations. It then builds a search URL from the url, the token, the
 * stream type's OS name and the search word, and sends it through ApiRepository.request with the
 * stored SdkCallback. Without a token it reports an IllegalStateException instead. Other login
 * types return without calling the client or the callback.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.config.PSConfigurations;

import callback.SdkCallback;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginSearchInvoker extends Lambda implements Function4 {
    public final ApiRepository client;
    public final SdkCallback callback;
    public final PSConfigurations repository;

    public LoginSearchInvoker(PSConfigurations repository, ApiRepository client, SdkCallback callback) {
        super(4);
        this.repository = repository;
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final Object invoke(
            Object p1,
            Object p2,
            Object p3,
            Object p4) {
        PSLoginType loginType = (PSLoginType) p1;
        String url = (String) p2;
        PSStreamType streamType = (PSStreamType) p3;
        String searchWord = (String) p4;
        // Each check throws for a null argument before any request is attempted.
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(searchWord, "searchWord");
        // Search is only handled for ONESTREAM logins, which need a stored credential.
        if (loginType == PSLoginType.ONESTREAM) {
            // Read at call time, so a token stored after this object was built is still used.
            String credential = this.repository.token;
            Unit result;
            if (credential != null) {
                ApiRepository client = this.client;
                SdkCallback callback = this.callback;
                client.request(3, PSAPIExtKt.searchContentUrl(url, credential, streamType.getOsName(), searchWord), callback);
                result = Unit.INSTANCE;
            } else {
                // A null result is the only sign that no request was sent, and the check below
                // turns it into an error.
                result = null;
            }
            if (result == null) {
                callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
            }
        }
        return Unit.INSTANCE;
    }
}
