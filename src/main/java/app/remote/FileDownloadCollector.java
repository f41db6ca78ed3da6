/*
 * Saves a Retrofit response body to a file from PSUtils.createApiResponseFile, then checks the
 * saved bytes with JsonFieldReader.isValidJsonStream together with the HTTP status code. A file
 * that passes is handed to onSdkResponse as an AutoDeleteFileInputStream. A file that fails is
 * deleted, and onSdkError gets a Throwable with no message. The response body, byte stream, output
 * stream and check stream are each closed on success and on failure, and escaping throwables leave
 * emit unchanged through rethrow.
 */
package app.remote;

import android.content.Context;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkutils.AutoDeleteFileInputStream;
import com.dorvobex.purplesdk.sdkutils.PSUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.convert.JsonFieldReader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class FileDownloadCollector implements FlowCollector {

    public final callback.SdkCallback callback;

    public FileDownloadCollector(callback.SdkCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        try {
            Response response = (Response) obj;
            // Only body() is read here, not errorBody(), so even a failed response is written out
            // and judged by the check together with its status code.
            Closeable body = (Closeable) response.body();
            callback.SdkCallback sdkCallback = this.callback;
            kotlin.Unit unit;
            try {
                ResponseBody responseBody = (ResponseBody) body;
                Context context = SdkValues.sdkContext();
                // Throws NullPointerException when no SDK context is set, before any file is
                // created.
                kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                // The body is written to a file first, then checked before it is handed over
                File file = PSUtils.createApiResponseFile(context);
                // With a null body the stream is null, so nothing is copied and an empty file goes
                // to the check.
                InputStream byteStream = responseBody != null ? responseBody.byteStream() : null;
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        if (byteStream != null) {
                            // Copies in 8192-byte chunks; the returned byte count is boxed and
                            // then discarded.
                            kotlin.coroutines.jvm.internal.Boxing.boxLong(kotlin.io.ByteStreamsKt.copyTo(byteStream, fileOutputStream, 8192));
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                            throw th2;
                        }
                    }
                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
                } catch (Throwable th3) {
                    try {
                        throw th3;
                    } catch (Throwable th4) {
                        kotlin.io.CloseableKt.closeFinally(byteStream, th3);
                        throw th4;
                    }
                }
                kotlin.io.CloseableKt.closeFinally(byteStream, null);
                // The output stream is already closed here, so every copied byte is in the file
                // before it is read back.
                FileInputStream fileInputStream = new FileInputStream(file);
                try {
                    if (JsonFieldReader.isValidJsonStream(fileInputStream, response.code())) {
                        // The check stream is closed after this call, so the callback gets its own
                        // new stream over the file, not the one used for checking.
                        sdkCallback.onSdkResponse(new AutoDeleteFileInputStream(file));
                    } else {
                        file.delete();
                        sdkCallback.onSdkError(new Throwable());
                    }
                    unit = kotlin.Unit.INSTANCE;
                } catch (Throwable th5) {
                    try {
                        throw th5;
                    } catch (Throwable th6) {
                        kotlin.io.CloseableKt.closeFinally(fileInputStream, th5);
                        throw th6;
                    }
                }
                kotlin.io.CloseableKt.closeFinally(fileInputStream, null);
            } catch (Throwable th7) {
                try {
                    throw th7;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(body, th7);
                }
            }
            kotlin.io.CloseableKt.closeFinally(body, null);
            return unit;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Lets checked exceptions pass through emit, which declares none
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
