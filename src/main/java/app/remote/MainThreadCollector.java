/*
 * Wraps each response and the SdkCallback in a ResponseBodyReader and runs it through launchOnMain
 * with emit's own continuation.
 */
package app.remote;

import callback.SdkCallback;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

import com.dorvobex.purplesdk.sdkcore.PurpleSDKKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import retrofit2.Response;

public final class MainThreadCollector implements FlowCollector {
    public final SdkCallback callback;

    public MainThreadCollector(SdkCallback sdkCallback) {
        this.callback = sdkCallback;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public Object emit(Object obj, Continuation continuation) {
        Response response = (Response) obj;
        SdkCallback sdkCallback = this.callback;
        Object launchOnMain = PurpleSDKKt.launchOnMain(new ResponseBodyReader(response, sdkCallback, null), continuation);
        // If launchOnMain suspends, COROUTINE_SUSPENDED is passed up so the flow suspends with it;
        // any other result is replaced by Unit.
        return launchOnMain == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? launchOnMain : Unit.INSTANCE;
    }
}
