package app.playlist;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Coroutine body that reports a device count to a callback, or -1 when the status object has
 * is_expired equal to 1 or device_status equal to 0. It never suspends: create binds the three
 * captured values to a new completion and invoke runs invokeSuspend at once with Unit.
 */
public final class DeviceCountCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    /**
     * Only its size is read; the elements are not inspected.
     */
    public final ArrayList $devices;
    /**
     * Read with optInt, so absent or non-numeric keys count as 0.
     */
    public final JSONObject $statusJson;

    /** Without a continuation, for Kotlin callers (PlaylistManager's jobs launch it on the main thread). */
    public DeviceCountCallback(JSONObject statusJson, Function1<?, ?> callback, ArrayList devices) {
        this(statusJson, (Function1) callback, devices, null);
    }

    public DeviceCountCallback(JSONObject statusJson, Function1 callback, ArrayList devices, Continuation continuation) {
        super(2, continuation);
        this.$statusJson = statusJson;
        this.$callback = callback;
        this.$devices = devices;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeviceCountCallback(this.$statusJson, this.$callback, this.$devices, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeviceCountCallback) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // A missing device_status reads as 0 and so yields -1; for example is_expired 0,
        // device_status 1 and three devices reports 3.
        if (this.$statusJson.optInt("is_expired") == 1 || this.$statusJson.optInt("device_status") == 0) {
            this.$callback.invoke(Boxing.boxInt(-1));
        } else {
            this.$callback.invoke(Boxing.boxInt(this.$devices.size()));
        }
        return Unit.INSTANCE;
    }
}
