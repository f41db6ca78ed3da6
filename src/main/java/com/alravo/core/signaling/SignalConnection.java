/*
 * Carries signaling for one named connection over a websocket, with HTTP polling as a second
 * transport that takes precedence once started. Outgoing messages go through send, which uses
 * polling while it runs and otherwise writes to the websocket. Incoming traffic reaches the
 * listener through WsSignalListener or HttpPollingListener, and every callback checks the listener
 * field before delivering. The protocol version learned from polling decides whether peers are
 * addressed with "to" or "to_peer_id" and whether signals are batched.
 */
package com.alravo.core.signaling;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;
import com.alravo.core.tracking.Tracker;
import com.alravo.core.utils.HttpClientHolder;
import com.alravo.core.utils.JsonUtil;
import com.alravo.core.utils.JsonUtils;
import com.alravo.core.utils.WsManager.WsClient;
import com.alravo.core.utils.WsManager.WsConfig;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.random.Random;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

public final class SignalConnection implements Signaling {
    public final HttpPolling polling;
    public final WsClient wsClient;
    /**
     * Written by HttpPollingListener.onOpen and read by the send methods; volatile so each read
     * sees the latest write from any thread.
     */
    public volatile int version;
    /**
     * Holds only the most recently rejected peer, so sendReject suppresses back-to-back repeats to
     * the same peer.
     */
    public String lastRejectedPeer;
    public final String name;
    public boolean started;
    public SignalListener listener;
    public boolean normalClosed;

    public SignalConnection(String addr, String name) {
        Intrinsics.checkNotNullParameter(addr, "addr");
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.polling = new HttpPolling(addr);
        if (LogConfig.isEnabled()) {
            Logger2.d("websocket " + name + " addr：" + addr);
        }
        // random reconnect interval between 15 and 60 seconds
        IntProgression reconnectInterval = new IntRange(15, 60);
        Intrinsics.checkNotNullParameter(reconnectInterval, "<this>");
        // The upper bound is exclusive, hence getLast() + 1. A draw of 37 gives a 37000 ms
        // heartbeat.
        int nextInt = Random.Default.nextInt(reconnectInterval.getFirst(), reconnectInterval.getLast() + 1);

        OkHttpClient client = (OkHttpClient) HttpClientHolder.INSTANCE.getClient();
        OkHttpClient.Builder builder = client.newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The derived client keeps the shared client's other settings and adds a 95 second
        // websocket ping and retry on connection failure.
        builder.pingInterval(95L, timeUnit);
        builder.retryOnConnectionFailure(true);
        OkHttpClient build = builder.build();

        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        Context context = Tracker.appContext;
        // Tracker.appContext must be set before any SignalConnection is built, or this throws.
        Intrinsics.checkNotNull(context);
        WsConfig wsConfig = new WsConfig(context);
        Intrinsics.checkNotNullParameter(addr, "val");
        Intrinsics.checkNotNullParameter(addr, "<set-?>");
        wsConfig.wsUrl = addr;
        wsConfig.wsHBInterval = nextInt * 1000;
        wsConfig.wsHBMultiplier = 1.3d;
        wsConfig.wsOkHttpClient = build;

        WsClient wsClient = new WsClient(wsConfig);
        this.wsClient = wsClient;
        wsClient.listener = new WsSignalListener(this);
    }

    public static final void dispatchSignals(SignalConnection connection, JsonArray listSignals) {
        connection.getClass();
        for (JsonElement jsonElement : listSignals) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            if (!jsonObject.has("action")) {
                // The action is added only when absent, so entries arriving without one reach the
                // listener as ordinary "signal" messages.
                jsonObject.addProperty("action", "signal");
            }
            SignalListener signalListener = connection.listener;
            if (signalListener != null) {
                Intrinsics.checkNotNull(jsonObject);
                signalListener.onMessage(jsonObject, connection.name);
            }
        }
    }

    public final String getName() {
        return this.name;
    }

    public final void setListener(SignalListener listener) {
        this.listener = listener;
    }

    public final void connect() {
        WsClient wsClient = this.wsClient;
        wsClient.stopped = false;
        wsClient.connect();
    }

    public final void reconnect(String reason) {
        WsClient wsClient = this.wsClient;
        int status;
        synchronized (wsClient) {
            status = wsClient.currentStatus;
        }
        // Connects only when the status is neither 1 nor 0. Status 1 is what isOpen counts as
        // connected, so an open websocket is left alone.
        if (status != 1 && this.wsClient.getCurrentStatus() != 0) {
            WsClient wsClient2 = this.wsClient;
            wsClient2.stopped = false;
            wsClient2.connect();
        }
    }

    public final void close() {
        // Once both transports are down, further calls do nothing, so normalClosed is set only by
        // a close that found something still running.
        if (isClosed()) {
            return;
        }
        this.wsClient.stopConnect();
        this.polling.stop();
        this.normalClosed = true;
    }

    public final boolean isOpen() {
        if (this.polling.running) {
            return true;
        }
        WsClient wsClient = this.wsClient;
        int status;
        synchronized (wsClient) {
            status = wsClient.currentStatus;
        }
        return status == 1;
    }

    public final boolean isClosed() {
        WsClient wsClient = this.wsClient;
        int status;
        synchronized (wsClient) {
            status = wsClient.currentStatus;
        }
        // Closed needs websocket status -1 and polling stopped; any other status, or running
        // polling, counts as not closed.
        return status == -1 && !this.polling.running;
    }

    public final boolean isBackupConnected() {
        return false;
    }

    public final void forcePolling(String reason) {
        this.wsClient.stopConnect();
        startPolling();
    }

    public final void destroy() {
        // The listener is cleared first, so events raised while the transports shut down find it
        // null in WsSignalListener and HttpPollingListener and are not delivered.
        this.listener = null;
        close();
        // Polling is stopped again even if close returned early. Its listener is detached so later
        // polling events are not handled.
        this.polling.stop();
        this.polling.listener = null;
    }

    public final boolean getNormalClosed() {
        return this.normalClosed;
    }

    public final void sendReject(String remotePeerId, String reason, boolean fatal, String to) {
        Intrinsics.checkNotNullParameter(remotePeerId, "remotePeerId");
        // Example: rejecting A, A, B, A sends three rejects, since only the immediately preceding
        // peer is remembered.
        if (Intrinsics.areEqual(this.lastRejectedPeer, remotePeerId)) {
            return;
        }
        this.lastRejectedPeer = remotePeerId;
        LinkedHashMap<String, Object> reject = new LinkedHashMap<>();
        reject.put("action", "reject");
        // Version stays 0 until polling reports one, so a websocket-only connection uses
        // "to_peer_id". Versions 50 and above use "to".
        if (this.version >= 50) {
            reject.put("to", remotePeerId);
        } else {
            reject.put("to_peer_id", remotePeerId);
        }
        if (fatal) {
            reject.put("fatal", Boolean.TRUE);
        }
        if (reason != null) {
            reject.put("reason", reason);
        }
        send(reject);
    }

    public final void sendSignal(String remotePeerId, JsonObject data, String to) {
        Intrinsics.checkNotNullParameter(remotePeerId, "remotePeerId");
        Intrinsics.checkNotNullParameter(data, "data");
        LinkedHashMap<String, Object> sgnl = new LinkedHashMap<>();
        if (this.version >= 50) {
            sgnl.put("to", remotePeerId);
        } else {
            sgnl.put("to_peer_id", remotePeerId);
        }
        sgnl.put("action", "signal");
        sgnl.put("data", data);
        send(sgnl);
    }

    public final void sendSignalBatch(String remotePeerId, JsonArray data, String to) {
        Intrinsics.checkNotNullParameter(remotePeerId, "remotePeerId");
        Intrinsics.checkNotNullParameter(data, "data");
        // A single "signals" message is sent only for version 50 or more with more than one
        // signal. Otherwise each element goes out as its own "signal" message through sendSignal.
        if (this.version >= 50 && data.size() > 1) {
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put("to", remotePeerId);
            params.put("action", "signals");
            params.put("data", data);
            send(params);
        } else {
            for (JsonElement jsonElement : data) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                Intrinsics.checkNotNullExpressionValue(jsonObject, "getAsJsonObject(...)");
                sendSignal(remotePeerId, jsonObject, to);
            }
        }
    }

    public final void send(LinkedHashMap<String, Object> msg) {
        // While polling runs, the message never goes to the websocket.
        if (this.polling.running) {
            HttpPolling polling = this.polling;
            polling.getClass();
            Intrinsics.checkNotNullParameter(msg, "msg");
            polling.pending.add(msg);
            // Only one flush is in flight at a time. While flushing is set, new messages just
            // accumulate in pending.
            if (!polling.flushing) {
                JsonArray array = new JsonArray();
                for (Map map : polling.pending) {
                    JsonElement jsonTree = JsonUtil.gson.toJsonTree(map);
                    Intrinsics.checkNotNullExpressionValue(jsonTree, "toJsonTree(...)");
                    array.add(jsonTree);
                }
                polling.flushing = true;
                // Pending is cleared only after it has been copied into the array, so the message
                // just added goes out in this batch.
                polling.pending.clear();
                OkHttpClient okHttpClient = polling.client;
                String json = JsonUtils.toJson(array);
                Intrinsics.checkNotNull(json);
                okHttpClient.newCall(polling.buildRequest(false, true, json)).enqueue(new FlushCallback(polling));
            }
            return;
        }
        // With polling stopped and the websocket not connected, the message is neither sent nor
        // queued.
        if (this.wsClient.isWsConnected()) {
            WsClient wsClient = this.wsClient;
            String json = JsonUtils.toJson(msg);
            Intrinsics.checkNotNull(json);
            wsClient.getClass();
            Intrinsics.checkNotNullParameter(json, "msg");
            wsClient.send(json);
        }
    }

    public final void startPolling() {
        if (this.polling.running) {
            return;
        }
        Logger2.i(this.name + " start polling");
        HttpPolling polling = this.polling;
        polling.stopped = false;
        HttpPollingStart httpPolling$start$1 = new HttpPollingStart(polling);

        polling.client.newCall(polling.buildRequest(true, true, "")).enqueue(new PollingStartCallback(polling, httpPolling$start$1));
        // The listener is attached right after the start request is enqueued, so each polling
        // start installs a fresh HttpPollingListener bound to this connection.
        HttpPollingListener httpPollingListener = new HttpPollingListener(this);

        polling.getClass();
        Intrinsics.checkNotNullParameter(httpPollingListener, "listener");
        polling.listener = httpPollingListener;
    }
}
