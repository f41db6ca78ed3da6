/*
 * Continuation state holder for the suspending resetAndSetLocalDBFavourite on a
 * PMediaMCloudPlaylistRequest. When it is resumed, it stores the result and calls that method
 * again with itself as the continuation. The method can then continue from the label and result
 * kept here.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetFavouriteContinuation extends ContinuationImpl {
    public PMediaMCloudPlaylistRequest L$0;
    public List L$1;
    public int label;
    public Object result;
    public final PMediaMCloudPlaylistRequest this$0;

    public ResetFavouriteContinuation(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(continuation);
        this.this$0 = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value is saved before re-entry so that the resumed method can read the result it was
        // waiting on.
        this.result = obj;
        // Mark the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resetAndSetLocalDBFavourite(null, null, 0L, this);
    }
}
