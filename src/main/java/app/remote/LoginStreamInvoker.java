/*
 * Starts a stream request once all six values are non-null. For any login type other than
 * ONESTREAM it posts a form built from the stream type, id and credentials to a player API URL
 * derived from the base url, together with a stream URL; for ONESTREAM it issues a GET on a
 * content-stream URL that needs the token held in the configuration. In every case the SdkCallback
 * is handed to ApiRepository along with the request.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.config.PSConfigurations;

import callback.SdkCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

public final class LoginStreamInvoker extends Lambda implements Function6 {


    public final PSConfigurations credentials;
    public final ApiRepository repository;
    public final SdkCallback callback;

    public LoginStreamInvoker(PSConfigurations params, CoroutineScope coroutineScope, ApiRepository apiRepository, SdkCallback sdkCallback) {
        super(6);
        this.credentials = params;
        this.repository = apiRepository;
        this.callback = sdkCallback;
    }

    /**
     * All arguments arrive as Object and are cast first, so a wrong type fails with
     * ClassCastException before any null check runs.
     */
    public Object invoke(Object loginTypeValue, Object urlValue, Object streamTypeValue, Object usernameValue, Object passwordValue, Object streamIdValue) {
        PSLoginType loginType = (PSLoginType) loginTypeValue;
        String url = (String) urlValue;
        PSStreamType streamType = (PSStreamType) streamTypeValue;
        String username = (String) usernameValue;
        String password = (String) passwordValue;
        String streamId = (String) streamIdValue;
        // Each check throws NullPointerException naming the given parameter, before any request is
        // started.
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(username, "unm");
        Intrinsics.checkNotNullParameter(password, "pwd");
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        if (loginType != PSLoginType.ONESTREAM) {
            // Example: a non-ONESTREAM login with every value set makes one launchPost call and
            // never reads the token.
            repository.launchPost(
                    PSAPIExtKt.playerApiUrl(url),
                    PSAPIExtKt.streamFormBody(streamType, streamId, username, password),
                    PSAPIExtKt.streamUrl(url, username, password, streamType, streamId),
                    callback);
        } else {
            // The token is read at call time, so it must be set in the configuration before this
            // runs; without it no request is made and an error goes to the callback instead.
            String currentToken = credentials.token;
            if (currentToken != null) {
                repository.launchGet(2, PSAPIExtKt.contentStreamUrl(url, currentToken, streamType.getOsName(), streamId), callback);
            } else {
                callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
            }
        }
        return Unit.INSTANCE;
    }
}
