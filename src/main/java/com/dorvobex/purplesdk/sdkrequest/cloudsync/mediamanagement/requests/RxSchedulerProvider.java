/*
 * Factory that resolves the RxScheduler bound in Koin for the captured playlist request and
 * returns it cast to that type. The null qualifier and null parameters select the unnamed binding.
 * Nothing is cached, so every invoke performs a new lookup.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import scheduling.RxScheduler;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RxSchedulerProvider extends Lambda implements Function0 {
    public final PMediaMCloudPlaylistRequest request;

    public RxSchedulerProvider(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest) {
        super(0);
        this.request = pMediaMCloudPlaylistRequest;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The field is read once into a local, so the type test and the lookup use one reference.
        PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest = this.request;
        // Resolves from the component's own scope when it has one, otherwise from the root scope.
        return (RxScheduler) (pMediaMCloudPlaylistRequest instanceof KoinScopeComponent ? ((KoinScopeComponent) pMediaMCloudPlaylistRequest).getScope().get(Reflection.getOrCreateKotlinClass(RxScheduler.class), null, null) : pMediaMCloudPlaylistRequest.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(RxScheduler.class), null, null));
    }
}
