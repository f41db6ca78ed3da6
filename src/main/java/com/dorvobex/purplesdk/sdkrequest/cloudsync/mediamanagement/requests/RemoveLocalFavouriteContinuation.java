/*
 * Continuation object for the playlist request's suspend method removeLocalFavourite. It stores
 * the value the coroutine resumes with and a label, then re-enters that method, passing itself as
 * the continuation.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveLocalFavouriteContinuation extends ContinuationImpl {
    /**
     * These are slots for values kept across a suspension; nothing in this class reads them.
     */
    public PMediaMCloudPlaylistRequest savedRequest;
    public String savedValue;
    public Object result;
    public int label;
    public final PMediaMCloudPlaylistRequest request;

    public RemoveLocalFavouriteContinuation(PMediaMCloudPlaylistRequest request, Continuation continuation) {
        super(continuation);
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objRemoveLocalFavourite;
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend method.
        this.label |= Integer.MIN_VALUE;
        objRemoveLocalFavourite = this.request.removeLocalFavourite(null, null, this);
        return objRemoveLocalFavourite;
    }
}
