/*
 * Carries the suspended state of ResponseBodyCollector.saveBody: a ResponseBody, a File and a
 * FileInputStream kept across suspension, the value it was resumed with, and an int state.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;
import java.io.FileInputStream;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

public final class FileUploadContinuation extends ContinuationImpl {
    public ResponseBody body;
    public File file;
    public FileInputStream stream;
    public Object result;
    public int state;
    public final ResponseBodyCollector uploader;

    public FileUploadContinuation(ResponseBodyCollector responseBodyCollector, Continuation continuation) {
        super(continuation);
        this.uploader = responseBodyCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit, so the other bits of state survive
        // the re-entry into saveBody.
        this.state |= Integer.MIN_VALUE;
        return this.uploader.saveBody(null, this);
    }
}
