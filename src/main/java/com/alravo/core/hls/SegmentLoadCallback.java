/*
 * Receives the outcome of one HTTP segment request for an HlsScheduler and routes it. A failure
 * drops the pending builder, records the status code and wakes waiters. A full response may cache
 * the payload, wakes waiters, retires an idle Synthesizer and reports the loaded size. A streamed
 * response hands the stream to waiters, registers the builder and announces PARTIAL_FORWARD to
 * peers. sequence and level form the SegmentIds key shared with the scheduler's builders and
 * destroyers maps.
 */
package com.alravo.core.hls;

import android.text.TextUtils;

import com.alravo.core.download.SegmentNotifier;
import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.Destroyer;
import com.alravo.core.p2p.Synthesizer;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.segment.SegmentBuilder;
import com.alravo.core.segment.SegmentIds;
import com.alravo.core.segment.SegmentLoaderCallback;
import com.alravo.core.segment.SegmentState;

import java.io.InputStream;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/** Completes an HTTP segment load: stores the payload, wakes waiters and informs the scheduler. */
public final class SegmentLoadCallback implements SegmentLoaderCallback {

    public final SegmentBase segment;

    public final HlsScheduler owner;

    public final long sequence;

    public final int level;

    public final String segId;

    public SegmentLoadCallback(SegmentBase segment, HlsScheduler owner, long sequence, int level, String segId) {
        this.segment = segment;
        this.owner = owner;
        this.sequence = sequence;
        this.level = level;
        this.segId = segId;
    }

    @Override
    public final void onHeader(String contentType, long contentLength, long totalLength) {
        // Header details are not used; only the null check runs.
        Intrinsics.checkNotNullParameter(contentType, "contentType");
    }

    @Override
    public final void onFailure(String str, int code, boolean isHls) {
        Intrinsics.checkNotNullParameter(str, "segId");
        Logger2.error("failed to request ts from " + segment.getSegId() + ", code " + code);
        // Dropping the builder lets a later request for this sn and level start fresh.
        owner.builders.remove(SegmentIds.keyOf(sequence, level));
        segment.setStatusCode(code);
        // Waiters are woken under the segId passed to this callback and receive the segment with
        // its status code set, not a payload.
        SegmentNotifier.notifyWaiters(str, segment);
    }

    @Override
    public final void onResponse(byte[] data, String contentType, long elapsedMs) {
        Intrinsics.checkNotNullParameter(data, "httpPayload");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        segment.setContentType(contentType);
        if (LogConfig.isDebug() && elapsedMs > 0) {
            // Speed is bytes per millisecond with integer division, guarded against a zero
            // duration; e.g. 500000 bytes over 250 ms logs 2000.
            long length = data.length / elapsedMs;
            Logger2.debug("HTTP loaded " + segId + " time " + elapsedMs + " speed " + length);
        }
        int length = data.length;
        Intrinsics.checkNotNullParameter(contentType, "<this>");
        // Payloads under 1000 bytes with a content type are not cached.
        boolean valid = TextUtils.isEmpty(contentType) || (length < 0 || length >= 1000);
        if (valid) {
            segment.setBuffer(data);
            // The sn-to-segId mapping is recorded before caching; CacheObserver removes it when
            // the segment is evicted.
            owner.segIdBySn.put(Long.valueOf(segment.getSN()), segId);
            if (!owner.cache.contains(segment.getSegId())) {
                HlsScheduler hlsScheduler = owner;
                synchronized (hlsScheduler.cacheLock) {
                    hlsScheduler.cache.put(segId, segment);
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
        // Waiters are woken even when the payload was too small to cache, unless the scheduler has
        // notifications disabled.
        if (!owner.notifyDisabled) {
            SegmentNotifier.notifyWaiters(segId, segment);
        }
        String key = SegmentIds.keyOf(sequence, level);
        Destroyer destroyer = owner.destroyers.get(key);
        Synthesizer synthesizer = destroyer instanceof Synthesizer ? (Synthesizer) destroyer : null;
        // A Synthesizer for this key is removed only when its forward and reverse listener lists
        // are both empty; otherwise it stays registered.
        if (synthesizer != null) {
            HlsScheduler hlsScheduler2 = owner;
            int size = synthesizer.forwardListeners.size();
            if (synthesizer.reverseListeners.size() + size == 0) {
                hlsScheduler2.destroyers.remove(key);
            }
        }
        // Only cached payloads count toward onHttpLoaded; a rejected one is just logged.
        if (valid) {
            owner.onHttpLoaded(data.length);
            return;
        }
        Logger2.warn("loaded segment " + segId + " contentType is " + contentType + " size " + data.length);
    }

    @Override
    public final void onResponseStream(InputStream inputStream, String contentType, long contentLength, SegmentBuilder segmentBuilder) {
        Intrinsics.checkNotNullParameter(inputStream, "stream");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        segment.setStream(inputStream);
        segment.setContentType(contentType);
        segment.setContentLength(contentLength);
        // Waiters receive the segment before the body has been read, with the live stream and its
        // declared length attached.
        SegmentNotifier.notifyWaiters(segId, segment);
        if (segmentBuilder != null) {
            owner.builders.put(SegmentIds.keyOf(sequence, level), segmentBuilder);
        }
        // Peers learn that this segment can be forwarded partially, with contentLength narrowed to
        // int as its size.
        owner.notifyAllPeers(segment.getSN(), segId, segment.getLevel(), (int) contentLength, SegmentState.PARTIAL_FORWARD);
    }
}
