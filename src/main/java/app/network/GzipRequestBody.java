/*
 * RequestBody wrapper that gzip-compresses another body while it is written, reporting the wrapped
 * body's content type and an unknown length.
 */
package app.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public final class GzipRequestBody extends RequestBody {

    public final RequestBody delegate;

    public GzipRequestBody(RequestBody requestBody) {
        this.delegate = requestBody;
    }

    @Override // okhttp3.RequestBody
    public final long contentLength() {
        // -1 marks the length unknown, as the compressed size exists only after writing; OkHttp
        // then sends the body without a fixed Content-Length.
        return -1L;
    }

    @Override // okhttp3.RequestBody
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override // okhttp3.RequestBody
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        BufferedSink buffer = Okio.buffer(new GzipSink(bufferedSink));
        this.delegate.writeTo(buffer);
        // Closing flushes the compressor and writes the gzip trailer; without it the stream ends
        // truncated.
        buffer.close();
    }
}
