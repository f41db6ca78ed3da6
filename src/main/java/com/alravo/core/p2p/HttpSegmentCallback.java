/*
 * Finishes loading a segment over HTTP while a Synthesizer assembles it piece by piece. onHeader
 * checks the response sizes and may reset the shared fromIndex. onResponse updates the
 * coordinator's speed average, splits the body into chunks and hands them to the synthesizer's
 * executor. loadRemainBuffers then stores each chunk in the next empty piece slot, and each step
 * stops or does nothing once the synthesizer is destroyed.
 */
package com.alravo.core.p2p;

import com.alravo.core.logger.Logger2;
import com.alravo.core.segment.SegmentBase;

import java.nio.ByteBuffer;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Each instance serves one HTTP range request; rangeStart and range appear only in log text, and
 * requestStart marks when the request began for the speed estimate.
 */
public final class HttpSegmentCallback implements LoaderCallback {
    public final Synthesizer synthesizer;
    public final SegmentBase segment;
    public final long rangeStart;
    public final String range;
    /**
     * Index of the last piece held before the range; onHeader sets it to -1 when the server sends
     * the whole segment, and onResponse starts filling one slot past it.
     */
    public final Ref.IntRef fromIndex;
    public final int expectedSize;
    public final long requestStart;

    public HttpSegmentCallback(Synthesizer loader, SegmentBase segment, long rangeStart, String range, Ref.IntRef fromIndex, int expectedSize, long requestStart) {
        this.synthesizer = loader;
        this.segment = segment;
        this.rangeStart = rangeStart;
        this.range = range;
        this.fromIndex = fromIndex;
        this.expectedSize = expectedSize;
        this.requestStart = requestStart;
    }

    /**
     * Runs on the executor and walks the chunks in order, putting chunk i into slot fromIndex and
     * passing fromIndex + 1 as the piece number. Slots already filled are skipped but still use up
     * a chunk, and the walk stops at the end of bufArr. Example: fromIndex 3 and three chunks fill
     * slots 3, 4 and 5 as pieces 4, 5 and 6.
     */
    public static final void loadRemainBuffers(List bufList, Synthesizer synthesizer, Ref.IntRef fromIndex) {
        Intrinsics.checkNotNullParameter(bufList, "$bufList");
        Intrinsics.checkNotNullParameter(synthesizer, "this$0");
        Intrinsics.checkNotNullParameter(fromIndex, "$fromIndex");
        int size = bufList.size();

        for(int i = 0; i < size && !synthesizer.destroyed; ++i) {
            if (fromIndex.element > synthesizer.bufArr.length - 1) {
                String message = "fromIndex > bufArr size";
                Logger2.e(message);
                break;
            }

            Ref.IntRef counter = fromIndex;
            String str;
            if (synthesizer.bufArr[counter.element] == null) {
                int idx = counter.element + 1;
                synthesizer.receivePieceData(false, idx, (ByteBuffer) bufList.get(i), false);
            } else {
                str = "loadRemainBufferByHttp already has " + counter.element;
                Logger2.d(str);
            }

            // Advances even when the slot was already taken, so each chunk stays aligned with its
            // own slot.
            counter.element = counter.element + 1;
        }

    }

    /**
     * Reports the segment as failed only while the synthesizer is neither destroyed nor completed;
     * the status code and retry flag are not consulted.
     */
    @Override
    public final void onFailure(String segId, int statusCode, boolean retry) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        if (!this.synthesizer.destroyed && !this.synthesizer.completed) {
            ((SynthesizerListener) this.synthesizer.listener).onSynthesizerError(this.synthesizer.segmentInfo, this.segment);
        }

    }

    @Override
    public final void onHeader(String contentType, long contentLength, long fileSize) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        if (!this.synthesizer.destroyed) {
            int length = (int)contentLength;
            int segmentSize = this.synthesizer.segmentInfo.dataSize;
            boolean fileSizeNeq = false;
            // A body the size of the whole segment, with fileSize absent (0) or matching, means
            // the range was ignored; fromIndex becomes -1 so onResponse fills from slot 0, and no
            // error is raised.
            if (length == segmentSize && (fileSize == 0L || (int)fileSize == segmentSize)) {
                String message = "syn range request " + this.rangeStart + " resp whole ts, range " + this.range;
                Logger2.d(message);
                this.fromIndex.element = -1;
                return;
            }

            // Otherwise an error is reported when the length differs from expectedSize or when a
            // positive fileSize differs from dataSize; when both match, the method returns without
            // reporting.
            boolean sizeNeq = length != this.expectedSize;
            if (fileSize > 0L && (int)fileSize != this.synthesizer.segmentInfo.dataSize) {
                Logger2.e("onBodyStart fileSize " + fileSize + " != " + this.synthesizer.segmentInfo.dataSize);
                fileSizeNeq = true;
            }

            if (sizeNeq) {
                String message = "onBodyStart size " + contentLength + " != expectedSize " + this.expectedSize;
                Logger2.e(message);
            } else if (!fileSizeNeq) {
                return;
            }

            ((SynthesizerListener) this.synthesizer.listener).onSynthesizerError(this.synthesizer.segmentInfo, this.segment);
        }

    }

    @Override
    public final void onResponse(byte[] httpPayload, String contentType, long statusCode) {
        Intrinsics.checkNotNullParameter(httpPayload, "httpPayload");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        if (!this.synthesizer.destroyed) {
            // at least one millisecond, so a very fast response does not divide by zero
            int speed = httpPayload.length / (int) Math.max(1L, System.currentTimeMillis() - this.requestStart);
            PeerCoordinator coordinator = this.synthesizer.coordinator;
            // Weights the new speed at 60% and the old average at 40%; for example, 120000 bytes
            // in 100 ms gives 1200, and an average of 1000 becomes 720 + 400 = 1120.
            coordinator.speedAvg = (int) (speed * 0.6 + coordinator.speedAvg * 0.4);
            List bufList = PeerMatcher.splitIntoChunks(httpPayload);
            // A fresh counter, so the executor task advances its own copy and this callback's
            // fromIndex stays unchanged.
            Ref.IntRef fromIndex = new Ref.IntRef();
            fromIndex.element = this.fromIndex.element + 1;
            Synthesizer synthesizer = this.synthesizer;
            // Chunks are stored off this thread, and httpCall is cleared right after scheduling,
            // before any chunk has been stored.
            synthesizer.executor.execute(() -> loadRemainBuffers(bufList, synthesizer, fromIndex));
            this.synthesizer.httpCall = null;
        }

    }
}
