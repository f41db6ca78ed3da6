/*
 * Holds the suspended state of PSDbRequest.deleteCachedDataForChangedDnsTypes so that coroutine
 * can resume after it suspends.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteDnsCacheContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final PSDbRequest request;

    /**
     * These fields keep that function's working values, such as a stream type, an iterator and an
     * offset, across suspension points.
     */
    public PSStreamType streamType;
    public Iterator iterator;
    public long offset;
    public PSDbRequest dbRequest;

    public DeleteDnsCacheContinuation(PSDbRequest pSDbRequest, Continuation continuation) {
        super(continuation);
        this.request = pSDbRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.request.deleteCachedDataForChangedDnsTypes(0L, null, this);
    }
}
