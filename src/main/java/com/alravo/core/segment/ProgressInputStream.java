/*
 * Wraps a response body stream, counts the bytes read and copies each bulk read into a RingBuffer.
 * Whenever more than 64000 bytes are buffered, 64000-byte slices go to a SegmentProgressListener
 * as non-final updates. On close, a byte count equal to totalBytes sends the remaining buffered
 * bytes as the final update; any other count reports onError instead. Only read(byte[]) and
 * read(byte[], int, int) feed the buffer; single-byte read, skip, mark and reset go straight to
 * the wrapped stream.
 */
package com.alravo.core.segment;

import com.alravo.core.utils.RingBuffer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

public final class ProgressInputStream extends InputStream {
    public final long totalBytes;
    public final SegmentProgressListener progressListener;
    public final String contentType;
    public long bytesRead;
    public final InputStream stream;
    public final RingBuffer ringBuffer;
    /**
     * Makes close act once, so the final update or error is sent at most once.
     */
    public volatile boolean closed;

    public ProgressInputStream(InputStream bis, long totalBytes, String contentType, SegmentProgressListener progressListener) {
        this.stream = bis;
        this.totalBytes = totalBytes;
        this.contentType = contentType;
        this.progressListener = progressListener;
        this.ringBuffer = new RingBuffer();
    }

    @Override
    public int available() throws IOException {
        return stream.available();
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (bytesRead != totalBytes) {
            progressListener.onError("InputStreamWrapper totalBytesRead " + bytesRead + " total " + totalBytes);
        } else {
            // flush whatever is still buffered as the final chunk
            SegmentProgressListener listener = progressListener;
            RingBuffer ringBuf = ringBuffer;
            int readPos = ringBuf.readPos;
            int writePos = ringBuf.writePos;
            // Buffered size: zero when the positions match; otherwise writePos is moved one lap
            // ahead if it is not past readPos. Example: readPos 190000 and writePos 2000 give 2000
            // + 192000 - 190000 = 4000 bytes.
            ByteBuffer b = ByteBuffer.wrap(ringBuf.read(readPos == writePos ? 0 : (writePos <= readPos ? writePos + 192000 : writePos) - readPos));
            Intrinsics.checkNotNullExpressionValue(b, "wrap(...)");
            listener.update(b, true, contentType);
        }
    }

    @Override
    public void mark(int readLimit) {
        stream.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public int read(byte[] b) throws IOException {
        Intrinsics.checkNotNullParameter(b, "b");
        return read(b, 0, b.length);
    }

    @Override
    public void reset() throws IOException {
        stream.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        return stream.skip(n);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        Intrinsics.checkNotNullParameter(b, "b");
        int ret = stream.read(b, off, len);
        // Reads are tracked only when a total is known and the wrapped read returned bytes.
        if (totalBytes != 0 && ret > 0) {
            bytesRead += ret;
            RingBuffer ringBuf = ringBuffer;
            Intrinsics.checkNotNullParameter(b, "source");
            int i = ringBuf.writePos;
            // The ring counts as full when moving writePos one step would reach readPos. In that
            // case nothing is copied, yet bytesRead has already grown and ret is still returned.
            if ((i + 1) % 192000 == ringBuf.readPos) {
                progressListener.onError("ProgressResponseBody byteBuffer state is wrong");
            } else {
                if (i + ret <= 192000) {
                    ArraysKt.copyInto(b, ringBuf.buffer, i, off, off + ret);
                } else {
                    // Wrapping copy. With writePos 191000 and ret 3000, 1000 bytes fill the tail
                    // and the other 2000 go to index 0. ringBuf.writePos below still equals i
                    // here.
                    ArraysKt.copyInto(b, ringBuf.buffer, i, off, off + 192000 - i);
                    ArraysKt.copyInto(b, ringBuf.buffer, 0, off + 192000 - ringBuf.writePos, off + ret);
                }
                // Continuing the example, (191000 + 3000) % 192000 = 2000.
                ringBuf.writePos = (ringBuf.writePos + ret) % 192000;
                // hand buffered data to the listener in 64000-byte chunks
                while (true) {
                    RingBuffer buf = ringBuffer;
                    int readPos = buf.readPos;
                    int writePos = buf.writePos;
                    int size;
                    if (readPos == writePos) {
                        size = 0;
                    } else {
                        if (writePos <= readPos) {
                            writePos += 192000;
                        }
                        size = writePos - readPos;
                    }
                    // Slices are sent only while more than 64000 bytes are buffered. 130000
                    // buffered yields two slices and leaves 2000; exactly 64000 stays buffered.
                    // The loop relies on read(64000) moving readPos forward.
                    if (size - 64000 <= 0) {
                        return ret;
                    }
                    SegmentProgressListener listener = progressListener;
                    ByteBuffer b2 = ByteBuffer.wrap(buf.read(64000));
                    Intrinsics.checkNotNullExpressionValue(b2, "wrap(...)");
                    listener.update(b2, false, contentType);
                }
            }
        } else {
            // Also reached when the wrapped read returns 0 or -1, and on every read when
            // totalBytes is 0.
            progressListener.onError("ProgressResponseBody total " + totalBytes + " bytesRead " + ret);
        }
        return ret;
    }

    @Override
    public int read() throws IOException {
        return stream.read();
    }
}
