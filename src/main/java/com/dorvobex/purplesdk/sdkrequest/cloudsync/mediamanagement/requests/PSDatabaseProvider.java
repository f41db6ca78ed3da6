/*
 * Factory that resolves the PSDatabase bound in Koin for the captured playlist request and returns
 * it cast to PSDatabase. The null qualifier and null parameters ask for the unnamed binding of the
 * class. Nothing is cached, so each invoke repeats the lookup.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PSDatabaseProvider extends Lambda implements Function0 {
    public final PMediaMCloudPlaylistRequest request;

    public PSDatabaseProvider(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest) {
        super(0);
        this.request = pMediaMCloudPlaylistRequest;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The field is read once into a local, so the type test and the lookup act on the same
        // reference.
        PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest = this.request;
        // Resolves from the component's own scope when it has one, otherwise from the root scope.
        return (PSDatabase) (pMediaMCloudPlaylistRequest instanceof KoinScopeComponent ? ((KoinScopeComponent) pMediaMCloudPlaylistRequest).getScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null) : pMediaMCloudPlaylistRequest.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null));
    }
}
