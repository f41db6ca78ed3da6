/*
 * Two-argument function that starts a cloud login. It rejects a null email or password, then
 * builds a PCloudLoginRequest with them. Both the success string and the error response go to the
 * same resultHandler, through StringCallbackAdapter and CloudErrorHandler, and the request is then
 * executed.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PCloudLoginRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CloudLoginInvoker extends kotlin.jvm.internal.Lambda implements Function2 {
    public final Function1 resultHandler;

    public CloudLoginInvoker(Function1 function1) {
        super(2);
        this.resultHandler = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String email = (String) obj;
        String password = (String) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");
        new PCloudLoginRequest.LoginCloudUserBuilder().setEmail(email).setPassword(password).onSuccessResponse(new StringCallbackAdapter(this.resultHandler)).onErrorResponse(new CloudErrorHandler(this.resultHandler)).execute();
        return kotlin.Unit.INSTANCE;
    }
}
