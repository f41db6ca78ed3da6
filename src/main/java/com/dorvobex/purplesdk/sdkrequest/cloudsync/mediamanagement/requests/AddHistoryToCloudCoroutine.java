/*
 * Runs a cloud history upload as a coroutine body that takes a scope receiver and a continuation.
 * It builds a new PMediaMCloudPlaylistRequest, hands it the success and error listeners held by
 * the builder, and passes the captured MediaCloudConfig to addHistoryToCloudMediaM. The body never
 * suspends: it finishes in one step and returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.config.MediaCloudConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AddHistoryToCloudCoroutine extends SuspendLambda implements Function2 {
    public final MediaCloudConfig historyData;
    public final PMediaMCloudPlaylistRequest.UpdateHistoryToCloudMediaBuilder builder;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call goes through create, so a fresh instance bound to the given continuation runs
        // the body, not this one.
        return ((AddHistoryToCloudCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest = new PMediaMCloudPlaylistRequest();
        PMediaMCloudPlaylistRequest.UpdateHistoryToCloudMediaBuilder updateHistoryToCloudMediaBuilder = this.builder;
        // The listeners are copied before addHistoryToCloudMediaM runs, so that results reach the
        // builder's callbacks rather than the new request's own listener fields.
        pMediaMCloudPlaylistRequest.hSuccessListener = updateHistoryToCloudMediaBuilder.hSuccessListener;
        pMediaMCloudPlaylistRequest.hErrorListener = updateHistoryToCloudMediaBuilder.hErrorListener;
        pMediaMCloudPlaylistRequest.addHistoryToCloudMediaM(this.historyData);
        return Unit.INSTANCE;
    }

    public AddHistoryToCloudCoroutine(MediaCloudConfig mediaCloudConfig, PMediaMCloudPlaylistRequest.UpdateHistoryToCloudMediaBuilder updateHistoryToCloudMediaBuilder, Continuation continuation) {
        super(2, continuation);
        this.historyData = mediaCloudConfig;
        this.builder = updateHistoryToCloudMediaBuilder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddHistoryToCloudCoroutine(this.historyData, this.builder, continuation);
    }
}
