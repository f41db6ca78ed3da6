/*
 * Runs a signaling channel over plain HTTP for a websocket-style address. A start request opens
 * the session, long-poll GETs fetch incoming messages and POSTs carry outgoing ones. The callback
 * for each request updates the shared volatile flags and reports to the listener. stop() ends the
 * cycle by cancelling the call in flight.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonArray;
import com.alravo.core.abs.mpd.manifest.TextBuilder;
import com.alravo.core.utils.HttpClientHolder;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HttpPolling {
    public final OkHttpClient client;
    /**
     * True while a batched POST is in flight and cleared by FlushCallback when that post ends.
     */
    public volatile boolean flushing;
    /**
     * Holds outgoing messages waiting for the next batch; it is a concurrent queue because it is
     * drained on OkHttp callback threads.
     */
    public final ConcurrentLinkedQueue<Map<String, Object>> pending;
    public volatile boolean running;
    /**
     * Once true, poll() starts no new request; it is set by stop() and by a failed start.
     */
    public volatile boolean stopped;
    public final String url;
    /**
     * The most recent poll call, kept so stop() can cancel it.
     */
    public Call call;
    public int retryCount;
    public long lastPollTime;
    public JsonArray lastMessages;
    public HttpPollingListener listener;

    public HttpPolling(String addr) {
        Intrinsics.checkNotNullParameter(addr, "addr");
        this.pending = new ConcurrentLinkedQueue<Map<String, Object>>();
        // the polling url is the websocket address with an http(s) scheme
        this.url = addr.startsWith("wss") ? "https" + addr.substring(3) : addr.startsWith("ws") ? "http" + addr.substring(2) : addr;
        // All timeouts are zero, which OkHttp treats as no timeout, so a long poll stays open
        // until the server answers; automatic retry after a connection failure is turned off.
        OkHttpClient okHttpClient = ((OkHttpClient) HttpClientHolder.INSTANCE.getClient()).newBuilder()
                .callTimeout(0, TimeUnit.MILLISECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .connectTimeout(0, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .build();
        Intrinsics.checkNotNullExpressionValue(okHttpClient, "build(...)");
        this.client = okHttpClient;
    }

    public final void stop() {
        // Only a running channel is stopped, so repeated calls cancel and notify the listener
        // once.
        if (this.running) {
            this.stopped = true;
            this.running = false;
            Call call = this.call;
            if (call != null) {
                call.cancel();
            }
            HttpPollingListener httpPollingListener = this.listener;
            if (httpPollingListener != null) {
                httpPollingListener.onClose();
            }
        }
    }

    public static final void poll(HttpPolling polling) {
        if (!polling.stopped) {
            polling.lastPollTime = System.currentTimeMillis();
            // A poll is a GET without hello on the same url, and lastPollTime records when it was
            // sent.
            Call call = polling.client.newCall(polling.buildRequest(false, false, ""));
            call.enqueue(new PollMessageCallback(polling));
            polling.call = call;
        }
    }

    public final Request buildRequest(boolean hello, boolean post, String body) {
        String appendToStringBuilder = hello ? TextBuilder.append(new StringBuilder(), this.url, "&hello") : this.url;
        Request.Builder requestUrl = new Request.Builder().url(appendToStringBuilder);
        // When post is true, body is sent as a JSON POST; otherwise the request stays a GET and
        // body is ignored.
        Request.Builder okReq = post ? requestUrl.post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body)) : requestUrl;
        Request build = okReq.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
}
