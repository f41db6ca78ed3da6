/*
 * Handles the reply to the request that opens the polling session. A 2xx reply holding a JSON
 * object marks the channel running, runs the caller's start action and passes the server's "ver"
 * value to the listener. Any failure marks the channel stopped and reports an error.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonObject;
import com.alravo.core.utils.JsonUtil;
import com.alravo.core.utils.JsonUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PollingStartCallback implements Callback {
    public final HttpPolling owner;
    public final Function0 onStarted;

    public PollingStartCallback(HttpPolling owner, Function0 onStarted) {
        this.owner = owner;
        this.onStarted = onStarted;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        // stopped is set even for a cancelled call, so poll() will not start afterwards; a cancel
        // is the only failure the listener is not told about.
        this.owner.stopped = true;
        if (call.isCanceled()) {
            return;
        }
        HttpPollingListener httpPollingListener = this.owner.listener;
        if (httpPollingListener != null) {
            httpPollingListener.onError(e);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The body is read before the status check, so it is consumed in every case.
        String string = response.body().string();
        Intrinsics.checkNotNullExpressionValue(string, "string(...)");
        JsonObject jsonObject = response.isSuccessful() ? (JsonObject) JsonUtil.fromJson(string, JsonObject.class) : null;
        // A non-2xx status or a reply that parses to null ends up here, and the error is reported
        // with no exception.
        if (jsonObject == null) {
            this.owner.stopped = true;
            HttpPollingListener httpPollingListener = this.owner.listener;
            if (httpPollingListener != null) {
                httpPollingListener.onError(null);
            }
        } else {
            // running is set before onStarted runs, so a stop() called from there or later takes
            // effect.
            this.owner.running = true;
            this.onStarted.invoke();
            HttpPollingListener httpPollingListener2 = this.owner.listener;
            if (httpPollingListener2 != null) {
                httpPollingListener2.onOpen(JsonUtils.asInt(jsonObject, "ver"));
            }
        }
    }
}
