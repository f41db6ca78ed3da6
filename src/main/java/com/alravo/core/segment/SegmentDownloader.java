/*
 * Builds one asynchronous OkHttp GET for a segment and enqueues it with a SegmentResponseCallback.
 * A SegmentProgressListener receives the body's data and errors. Both objects share the same
 * elementHolder, start time and LoaderCallback, so the response side and the progress side act on
 * one SegmentBuilder. The enqueued Call is returned.
 */
package com.alravo.core.segment;

import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.LoaderCallback;
import com.alravo.core.utils.SharedHttpClient;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public abstract class SegmentDownloader {

    public static final Call loadSegment(SegmentBase segment, Map headers, LoaderCallback callback, Call.Factory client, boolean requestMaster, Long readTimeout) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        Intrinsics.checkNotNullParameter(callback, "callback");
        String urlString = segment.getUrlString();
        long sn = segment.getSN();
        int level = segment.getLevel();
        String segId = segment.getSegId();
        String s = "httploader load segment url: " + urlString;
        // The Range header is only added to the debug message here; it is sent with the other
        // headers below.
        if (headers != null && headers.containsKey("Range")) {
            s = s + " range " + ((String) headers.get("Range"));
        }
        if (LogConfig.isDebug()) {
            Logger2.v(s);
        }
        // The listener later reports the time from this moment to completion, in milliseconds.
        long start = System.currentTimeMillis();
        // Starts empty. The listener appends data only once a SegmentBuilder is stored here, and
        // it clears the holder on error.
        Ref.ObjectRef elementHolder = new Ref.ObjectRef<>();
        SegmentProgressListener progressListener = new SegmentProgressListener(elementHolder, callback, start, segment);
        if (client == null) {
            client = SharedHttpClient.get().client;
        }
        // The factory is cast to OkHttpClient, so a caller-supplied Call.Factory of any other type
        // fails here. newBuilder keeps the per-call read timeout off the original client.
        OkHttpClient.Builder builder = ((OkHttpClient) client).newBuilder();
        if (readTimeout != null) {
            builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }

        OkHttpClient request = builder.build();
        Intrinsics.checkNotNullExpressionValue(request, "build(...)");
        // No User-Agent is sent by default, and noStore keeps the response out of the HTTP cache.
        // Caller headers are added afterwards, so they can still supply a User-Agent.
        Request.Builder req = new Request.Builder()
                .url(urlString)
                .removeHeader("User-Agent")
                .cacheControl(new CacheControl.Builder().noStore().build())
                .method("GET", null);

        if (headers != null) {
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                // addHeader appends, so repeated names keep every value. Keys and values must be
                // Strings.
                req = req.addHeader((String) entry.getKey(), (String) entry.getValue());
                Intrinsics.checkNotNullExpressionValue(req, "addHeader(...)");
            }
        }
        Request request1 = req.build();
        Intrinsics.checkNotNullExpressionValue(request1, "build(...)");
        Call newCall = request.newCall(request1);
        newCall.enqueue(new SegmentResponseCallback(callback, segment, requestMaster, elementHolder, sn, level, segId, progressListener, start));
        Intrinsics.checkNotNull(newCall);
        return newCall;
    }


    /** The synthesizer's name for {@link #loadSegment}. */
    public static Call download(SegmentBase segment, Map headers, LoaderCallback callback, Call.Factory client, boolean requestMaster, Long readTimeout) {
        return loadSegment(segment, headers, callback, client, requestMaster, readTimeout);
    }
}
