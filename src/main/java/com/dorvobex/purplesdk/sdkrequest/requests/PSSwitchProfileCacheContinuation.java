package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A continuation that lets deleteCachedDataForChangedTypes suspend and later pick up again. Its
 * fields keep the request, an iterator, the current stream type and a long value across the
 * suspension. Resuming calls back into that suspend function with this object as its continuation.
 */
public final class PSSwitchProfileCacheContinuation extends ContinuationImpl {

    public PSSwitchProfileCacheContinuation(PSSwitchProfileRequest switchRequest, Continuation continuation) {
        super(continuation);
        this.switchRequest = switchRequest;
    }

    public PSSwitchProfileRequest savedRequest;
    public Iterator iterator;
    public PSStreamType streamType;
    public long savedLong;
    /**
     * Holds the value the awaited call resumed with, stored before the suspend function is
     * re-entered.
     */
    public Object result;
    public int label;
    public final PSSwitchProfileRequest switchRequest;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the suspended call as resumed through this continuation
        label |= 0x80000000;
        // Passing this object back is what lets the suspend function reuse the saved fields
        // instead of starting from scratch.
        return switchRequest.deleteCachedDataForChangedTypes(0L, this);
    }
}
