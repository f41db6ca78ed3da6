/*
 * Sends queued outgoing messages as batched HTTP POSTs, one request at a time. When a post
 * finishes, everything queued in the meantime is drained into one JSON array and posted with a new
 * instance of this callback, so flushes chain until the queue is empty.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.alravo.core.utils.JsonUtil;
import com.alravo.core.utils.JsonUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

public final class FlushCallback implements Callback {
    public final HttpPolling owner;

    public FlushCallback(HttpPolling owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        // Clearing flushing on failure lets the next send start a new post, and the failed batch
        // is not requeued here.
        this.owner.flushing = false;
        if (call.isCanceled()) {
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Only the fact that the post ended matters, so the body is closed unread to release the
        // connection.
        response.close();
        this.owner.flushing = false;
        if (!this.owner.pending.isEmpty()) {
            HttpPolling polling = this.owner;
            polling.getClass();
            JsonArray array = new JsonArray();
            // Each queued map becomes one array element, e.g. two queued messages give a body like
            // [{...},{...}].
            for (Map map : polling.pending) {
                JsonElement jsonTree = JsonUtil.gson.toJsonTree(map);
                Intrinsics.checkNotNullExpressionValue(jsonTree, "toJsonTree(...)");
                array.add(jsonTree);
            }
            // flushing is set before the call is enqueued and is cleared by the chained callback
            // when that post ends.
            polling.flushing = true;
            polling.pending.clear();
            OkHttpClient okHttpClient = polling.client;
            String json = JsonUtils.toJson(array);
            Intrinsics.checkNotNull(json);
            okHttpClient.newCall(polling.buildRequest(false, true, json)).enqueue(new FlushCallback(polling));
        }
    }
}
