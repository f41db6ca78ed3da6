/*
 * Adapts HTTP polling events for a SignalConnection. Each polled batch is split into messages for
 * the connection's listener. A message whose action is "signals" is unpacked through
 * SignalConnection.dispatchSignals, so each contained signal arrives separately; other messages go
 * out tagged with the connection name. Polling errors and closes are ignored while the websocket
 * is connected. The version reported on open is stored on the connection, where the send methods
 * use it to pick field names.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alravo.core.dash.ThrowableFormatter;
import com.alravo.core.dash.ThrowableUtils;
import com.alravo.core.logger.Logger2;
import com.alravo.core.utils.JsonUtils;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class HttpPollingListener implements PollingListener {
    public final SignalConnection owner;

    public HttpPollingListener(SignalConnection owner) {
        this.owner = owner;
    }

    @Override
    public final void onMessage(JsonArray msgs) {
        Intrinsics.checkNotNullParameter(msgs, "msgs");
        SignalConnection signalConnection = this.owner;
        SignalListener signalListener = signalConnection.listener;
        // With no listener the whole batch is discarded, including any "signals" entries.
        if (signalListener != null) {
            Iterator<JsonElement> iterator = msgs.iterator();
            while (iterator.hasNext()) {
                JsonElement jsonElement = iterator.next();
                // getAsJsonObject throws IllegalStateException for an element that is not a JSON
                // object, which aborts the rest of the batch.
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                Intrinsics.checkNotNull(jsonObject);
                if (Intrinsics.areEqual(JsonUtils.asString(jsonObject, "action"), "signals")) {
                    SignalConnection.dispatchSignals(signalConnection, JsonUtils.asJsonArray(jsonObject, "data"));
                } else {
                    signalListener.onMessage(jsonObject, signalConnection.name);
                }
            }
        }
    }

    @Override
    public final void onError(Exception e) {
        if (this.owner.wsClient.isWsConnected()) {
            return;
        }
        if (e != null) {
            Logger2.e(ThrowableFormatter.format(ThrowableUtils.stackTraceWriter(e, "<this>"), e));
        }
        SignalListener signalListener = this.owner.listener;
        if (signalListener != null) {
            signalListener.onClose();
        }
    }

    @Override
    public final void onClose() {
        if (this.owner.wsClient.isWsConnected()) {
            return;
        }
        SignalListener signalListener = this.owner.listener;
        if (signalListener != null) {
            signalListener.onClose();
        }
    }

    @Override
    public final void onOpen(int version) {
        // Example: a version of 50 or higher makes sends address peers with "to" instead of
        // "to_peer_id".
        this.owner.version = version;
        Logger2.i(this.owner.name + " polling opened, version " + this.owner.version);
        SignalListener signalListener = this.owner.listener;
        if (signalListener != null) {
            signalListener.onOpen();
        }
    }
}
