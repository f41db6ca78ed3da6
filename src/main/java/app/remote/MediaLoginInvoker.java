/*
 * Two-argument function that starts a media-management cloud login. It rejects a null user name or
 * password, then builds a PMediaMCloudLoginRequest. The success string goes through
 * StringCallbackInvoker and the error through ErrorCallbackLambda, both wrapping the same
 * resultHandler, and the request is then executed.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaLoginInvoker extends kotlin.jvm.internal.Lambda implements Function2 {
    public final Function1 resultHandler;

    public MediaLoginInvoker(Function1 function1) {
        super(2);
        this.resultHandler = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String userName = (String) obj;
        String password = (String) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userName, "userName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");
        new PMediaMCloudLoginRequest.LoginMediaMUserBuilder().setUserName(userName).setPassword(password).onSuccessResponse(new StringCallbackInvoker(this.resultHandler)).onErrorResponse(new ErrorCallbackLambda(this.resultHandler)).execute();
        return kotlin.Unit.INSTANCE;
    }
}
