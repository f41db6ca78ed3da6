/*
 * Saved state of setLocalFavourite across suspension points: the owning request, a spilled request
 * reference, the favourite flag and the latest resume result.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetLocalFavouriteCoroutine extends ContinuationImpl {
    public PMediaMCloudPlaylistRequest spilledRequest;
    public boolean favourite;
    public Object result;
    public int label;
    public final PMediaMCloudPlaylistRequest request;

    public SetLocalFavouriteCoroutine(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(continuation);
        this.request = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Resuming stores the result, sets the high bit of label and re-enters setLocalFavourite
        // with null and false, while the real flag stays in favourite.
        this.label |= Integer.MIN_VALUE;
        return this.request.setLocalFavourite(null, false, this);
    }
}
