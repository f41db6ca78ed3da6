/*
 * Five-argument function that starts the category request for a login, choosing the request by
 * login type. For ONESTREAM it needs the token from the stored PSConfigurations and issues a GET
 * built from the base URL, the token and the stream type's OS name. Any other type sends a
 * multipart POST with the username, the password and the stream type's category as action. Both
 * paths hand the response to a listener that carries the repository, stream type, callback,
 * configurations and forceRefresh.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkexts.PSAPIExtKt;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.config.PSConfigurations;

import okhttp3.MultipartBody;

public final class LoginDispatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function5 {
    public final PSConfigurations credentials;
    public final ApiRepository apiRepository;
    public final callback.SdkCallback callback;
    public final boolean forceRefresh;

    public LoginDispatcher(callback.SdkCallback sdkCallback, ApiRepository apiRepository, PSConfigurations pSConfigurations, boolean forceRefresh) {
        super(5);
        this.credentials = pSConfigurations;
        this.apiRepository = apiRepository;
        this.callback = sdkCallback;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        PSLoginType loginType = (PSLoginType) obj;
        String baseUrl = (String) obj2;
        PSStreamType streamType = (PSStreamType) obj3;
        String username = (String) obj4;
        String password = (String) obj5;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginType, "loginType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(streamType, "streamType");
        // un and pwd are the names a NullPointerException message shows when these arguments are
        // null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(username, "un");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "pwd");
        if (loginType == PSLoginType.ONESTREAM) {
            String token = this.credentials.token;
            // unit stays null only when the token is missing, which selects the error branch below
            // without sending a request.
            kotlin.Unit unit = null;
            if (token != null) {
                this.apiRepository.launchGet(1, PSAPIExtKt.categoryStreamUrl(baseUrl, token, streamType.getOsName()), new ResponseForwardingCallback(this.apiRepository, streamType, this.callback, this.credentials, this.forceRefresh));
                unit = kotlin.Unit.INSTANCE;
            }
            if (unit == null) {
                this.callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
                return kotlin.Unit.INSTANCE;
            }
            return kotlin.Unit.INSTANCE;
        }
        // launchPost receives both the player API URL and an action URL built from the same base
        // URL, credentials and category.
        this.apiRepository.launchPost(PSAPIExtKt.playerApiUrl(baseUrl), new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("username", username).addFormDataPart("password", password).addFormDataPart("action", streamType.getCategory()).build(), PSAPIExtKt.actionUrl(baseUrl, username, password, streamType.getCategory()), new SdkResponseListener(this.apiRepository, streamType, this.callback, this.credentials, this.forceRefresh));
        return kotlin.Unit.INSTANCE;
    }
}
