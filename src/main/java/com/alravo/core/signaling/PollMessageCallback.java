/*
 * Handles each long-poll response for HttpPolling and then schedules the next poll, so the loop
 * keeps going until it is stopped or failures run out. Responses are parsed as a JSON array and
 * passed to the polling listener. Failures are retried a bounded number of times; after that the
 * listener gets an error and running is cleared.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonArray;
import com.alravo.core.utils.JsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

public final class PollMessageCallback implements Callback {
    public final HttpPolling owner;

    public PollMessageCallback(HttpPolling owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        // A cancelled call is neither retried nor reported.
        if (call.isCanceled()) {
            return;
        }
        if (this.owner.running) {
            // The check comes before the increment, so counts 0 through 3 each retry. After the
            // first failure there are four retries, and the fifth consecutive failure stops
            // polling.
            if (this.owner.retryCount <= 3) {
                this.owner.retryCount = this.owner.retryCount + 1;
                HttpPolling.poll(this.owner);
            } else {
                this.owner.running = false;
                HttpPollingListener httpPollingListener2 = this.owner.listener;
                if (httpPollingListener2 != null) {
                    httpPollingListener2.onError(e);
                }
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Any response, whatever its HTTP status, resets the failure count.
        this.owner.retryCount = 0;
        ResponseBody body = response.body();
        JsonArray jsonArray = null;
        String string = body != null ? body.string() : null;
        // A missing body leaves jsonArray null, so nothing is delivered, but polling still
        // continues.
        if (string != null) {
            jsonArray = (JsonArray) JsonUtil.fromJson(string, JsonArray.class);
        }
        if (jsonArray != null) {
            HttpPollingListener httpPollingListener = this.owner.listener;
            if (httpPollingListener != null) {
                httpPollingListener.onMessage(jsonArray);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        HttpPolling httpPolling = this.owner;
        long j = currentTimeMillis2 - httpPolling.lastPollTime;
        // the same messages came back within 10 seconds: wait out the rest before polling again
        if (httpPolling.lastMessages != null && httpPolling.lastMessages.equals(jsonArray) && j < 10000) {
            try {
                // Example: a repeat arriving 4000 ms after lastPollTime sleeps 6000 ms, blocking
                // the thread that runs this callback.
                Thread.sleep(10000 - j);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        httpPolling.lastMessages = jsonArray;
        HttpPolling.poll(this.owner);
    }
}
