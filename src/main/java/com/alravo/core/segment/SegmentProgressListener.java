/*
 * Receives byte chunks from ProgressInputStream and appends them to the SegmentBuilder stored in
 * the shared elementHolder. On the final chunk it joins all stored chunks into one byte array and
 * passes it to LoaderCallback.onResponse, with the content type and the elapsed time. Errors are
 * logged and reported as onFailure for the segment id. They also clear the holder, so later
 * updates are dropped.
 */
package com.alravo.core.segment;

import com.alravo.core.logger.Logger2;
import com.alravo.core.p2p.LoaderCallback;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SegmentProgressListener implements ProgressListener {

    public final SegmentBase segment;
    public final Ref.ObjectRef elementHolder;
    public final LoaderCallback loaderCallback;
    public final long start;

    public SegmentProgressListener(Ref.ObjectRef elementHolder, LoaderCallback loaderCallback, long start, SegmentBase segment) {
        this.elementHolder = elementHolder;
        this.loaderCallback = loaderCallback;
        this.start = start;
        this.segment = segment;
    }

    @Override
    public void onError(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Logger2.d(reason);
        loaderCallback.onFailure(segment.getSegId(), 0, false);
        // With the holder cleared, later update calls skip both appending and onResponse.
        elementHolder.element = null;
    }

    @Override
    public void update(ByteBuffer b, boolean done, String contentType) {
        Intrinsics.checkNotNullParameter(b, "buffer");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        SegmentBuilder segmentBuilder = (SegmentBuilder) elementHolder.element;
        if (segmentBuilder != null) {
            synchronized (segmentBuilder) {
                Intrinsics.checkNotNullParameter(b, "buffer");
                // An empty buffer is skipped, even when it is the final one. Then finished stays
                // false, but onResponse below still runs.
                if (b.hasRemaining()) {
                    if (done) {
                        segmentBuilder.finished = true;
                    }
                    segmentBuilder.append(b);
                }
            }
        }
        if (done) {
            segmentBuilder = (SegmentBuilder) elementHolder.element;
            if (segmentBuilder != null) {
                LoaderCallback loaderCallback = this.loaderCallback;
                Intrinsics.checkNotNull(segmentBuilder);
                // merge all received chunks into one array
                CopyOnWriteArrayList chunks = segmentBuilder.chunks;
                Intrinsics.checkNotNullParameter(chunks, "<this>");
                int size = 0;
                // First pass adds up each chunk's remaining bytes so the merged buffer is sized
                // exactly.
                for (ByteBuffer chunk : (CopyOnWriteArrayList<ByteBuffer>) chunks) {
                    size += chunk.remaining();
                }
                ByteBuffer merged = ByteBuffer.allocate(size);
                Iterator iterator = chunks.iterator();
                while (iterator.hasNext()) {
                    // put consumes each chunk by advancing its position, so merging the same
                    // chunks again would produce empty data.
                    merged.put((ByteBuffer) iterator.next());
                }
                Intrinsics.checkNotNull(merged);
                // The backing array of an allocated buffer has exactly size bytes, so the array
                // holds only segment data.
                byte[] m = merged.array();
                Intrinsics.checkNotNullExpressionValue(m, "array(...)");
                long j = System.currentTimeMillis() - start;
                loaderCallback.onResponse(m, contentType, j);
            }
        }
    }
}
