/*
 * Holds the suspended state of setBulkLocalFavourite between resumptions: the request it runs on,
 * a spilled request reference, an iterator and the last result.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetBulkLocalFavouriteCoroutine extends ContinuationImpl {
    public PMediaMCloudPlaylistRequest spilledRequest;
    public Iterator iterator;
    public Object result;
    public int label;
    public final PMediaMCloudPlaylistRequest request;

    public SetBulkLocalFavouriteCoroutine(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(continuation);
        this.request = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as resumed. setBulkLocalFavourite is
        // re-entered with null as its first argument, so the values it needs come from these
        // fields.
        this.label |= Integer.MIN_VALUE;
        return this.request.setBulkLocalFavourite(null, this);
    }
}
