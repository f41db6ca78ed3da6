/*
 * Receives the outcome of loading one segment over HTTP and passes it into a DashScheduler. A full
 * response fills the segment, stores it under the scheduler lock if none is stored, wakes waiters
 * unless skipWaiters is set, drops an idle synthesizer and reports the byte count. A streamed
 * response wakes waiters at once, parks the segment builder in pendingTracker and advertises
 * PARTIAL_FORWARD to peers. A failure clears the pending builder and wakes waiters with the status
 * code attached.
 */
package com.alravo.core.dash;

import com.alravo.core.download.PendingWait;
import com.alravo.core.download.SegmentNotifier;
import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.Synthesizer;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.segment.SegmentBuilder;
import com.alravo.core.segment.SegmentLoaderCallback;
import com.alravo.core.segment.SegmentState;

import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DashSegmentLoaderCallback implements SegmentLoaderCallback {
    public final SegmentBase segment;
    public final DashScheduler scheduler;
    public final String segId;

    public DashSegmentLoaderCallback(SegmentBase segment, DashScheduler session, String segId) {
        this.segment = segment;
        this.scheduler = session;
        this.segId = segId;
    }

    @Override // com.alravo.core.segment.SegmentLoaderCallback
    public final void onFailure(String segId, int statusCode, boolean alreadyRetried) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        Logger2.error("failed to request ts from " + this.segment.getSegId());
        // Uses the segId argument, not the field, to clear any builder that a streamed response
        // stored.
        this.scheduler.pendingTracker.remove(segId);
        this.segment.setStatusCode(statusCode);
        ConcurrentHashMap map = PendingWait.waiters;
        // Waiters receive the same segment object, which now carries the status code.
        SegmentNotifier.notifyWaiters(segId, this.segment);
    }

    @Override // com.alravo.core.segment.SegmentLoaderCallback
    public final void onResponse(byte[] httpPayload, String contentType, long loadTime) {
        SegmentBase segment;
        Intrinsics.checkNotNullParameter(httpPayload, "httpPayload");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        // The loadTime > 0 guard keeps the speed division from dividing by zero; speed is integer
        // bytes per loadTime unit, so 500000 bytes in 250 gives 2000.
        if (LogConfig.isDebug() && loadTime > 0) {
            Logger2.debug("HTTP loaded " + this.segId + " time " + loadTime + " speed " + (httpPayload.length / loadTime));
        }
        this.segment.setContentType(contentType);
        this.segment.setBuffer(httpPayload);
        // The segment is put into the store only when the store holds none for its ID, so an
        // existing entry is not replaced.
        if (!this.scheduler.segmentStore.containsSegment(this.segment.getSegId())) {
            DashScheduler dashScheduler = this.scheduler;
            synchronized (dashScheduler.lock) {
                segment = this.segment;
                dashScheduler.segmentStore.putSegment(this.segId, segment);
                Unit unit = Unit.INSTANCE;
            }
        }
        if (!this.scheduler.skipWaiters) {
            ConcurrentHashMap map = PendingWait.waiters;
            SegmentNotifier.notifyWaiters(this.segId, this.segment);
        }
        Synthesizer synthesizer = (Synthesizer) this.scheduler.synthesizers.get(this.segId);
        if (synthesizer != null) {
            DashScheduler dashScheduler2 = this.scheduler;
            String segId = this.segId;
            int size = synthesizer.forwardListeners.size();
            // The synthesizer is removed only when it has no forward and no reverse listeners, as
            // with 0 and 0; with any listener left it stays registered.
            if (synthesizer.reverseListeners.size() + size == 0) {
                dashScheduler2.synthesizers.remove(segId);
            }
        }
        this.scheduler.onBytesLoaded(httpPayload.length);
    }

    @Override // com.alravo.core.segment.SegmentLoaderCallback
    public final void onResponseStream(InputStream stream, String contentType, long contentLength, SegmentBuilder segmentBuilder) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.segment.setStream(stream);
        this.segment.setContentType(contentType);
        this.segment.setContentLength(contentLength);
        ConcurrentHashMap map = PendingWait.waiters;
        SegmentNotifier.notifyWaiters(this.segId, this.segment);
        // The builder stays in pendingTracker until DashCacheObserver.onSegmentAdded or onFailure
        // removes it for this ID.
        if (segmentBuilder != null) {
            this.scheduler.pendingTracker.put(this.segId, segmentBuilder);
        }
        // Peers learn of the partial segment here, and DashCacheObserver sends COMPLETE once the
        // segment is added to the cache.
        this.scheduler.notifyAllPeers(this.segId, (int) contentLength, SegmentState.PARTIAL_FORWARD);
    }

    @Override // com.alravo.core.segment.SegmentLoaderCallback
    public final void onHeader(String contentType, long startOffset, long segmentRange) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
    }
}
