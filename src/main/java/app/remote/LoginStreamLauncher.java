/*
 * Runs as a coroutine body that reads loginType, baseUrl, streamType, username, password and
 * streamId from the configuration and, when all six are present, hands them to a
 * LoginStreamInvoker. create binds a copy to the coroutine's scope and continuation, invoke runs
 * that copy at once, and invokeSuspend does the work without suspending. A missing value leads to
 * one error callback instead of a request.
 */
package app.remote;

import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.config.PSConfigurations;

import callback.SdkCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoginStreamLauncher extends SuspendLambda implements Function2<Object, Object, Object> {


    public final PSConfigurations credentials;
    public final ApiRepository repository;
    public final SdkCallback callback;
    public LoginStreamLauncher(PSConfigurations params, ApiRepository apiRepository, SdkCallback sdkCallback) {
        this(params, apiRepository, sdkCallback, null);
    }

    public LoginStreamLauncher(PSConfigurations params, ApiRepository apiRepository, SdkCallback sdkCallback, Continuation continuation) {
        // Arity 2 covers the CoroutineScope receiver and the continuation.
        super(2, continuation);
        this.credentials = params;
        this.repository = apiRepository;
        this.callback = sdkCallback;
    }

    public final Continuation create(Object value, Continuation continuation) {
        LoginStreamLauncher launcher = new LoginStreamLauncher(credentials, repository, callback, continuation);
        // The receiver scope is kept on the copy so invokeSuspend can read it back.
        launcher.scope = value;
        return launcher;
    }

    public final Object invoke(Object receiver, Object continuation) {
        return ((LoginStreamLauncher) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object state) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(state);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Each value is read once into a local, so the null checks and the invoker call see the
        // same values.
        PSLoginType loginType = credentials.loginType;
        String baseUrl = credentials.baseUrl;
        PSStreamType streamType = credentials.streamType;
        String username = credentials.username;
        String password = credentials.password;
        String streamId = credentials.streamId;
        LoginStreamInvoker invoker = new LoginStreamInvoker(credentials, scope, repository, callback);
        // The invoker runs only when every credential is present.
        Unit result = loginType != null && baseUrl != null && streamType != null
                && username != null && password != null && streamId != null
                ? (Unit) invoker.invoke(loginType, baseUrl, streamType, username, password, streamId)
                : null;
        // The invoker returns Unit on every normal path, so null here means a credential was null;
        // example: a missing streamId skips the invoker and reports this error.
        if (result == null) {
            callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
        }
        return Unit.INSTANCE;
    }

    public Object scope;
}
