/*
 * Supplies an SdkClient from Koin for a playlist request, using the same scope choice as the other
 * providers. The value is returned as Object and is looked up afresh on each invoke.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import app.remote.SdkClient;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class PCloudPlaylistServiceProvider extends Lambda implements Function0
{
    public final PCloudPlaylistRequest request;

    public PCloudPlaylistServiceProvider(final PCloudPlaylistRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // Resolve from the component's own scope if it has one, else from the global Koin container
        final org.koin.core.component.KoinComponent component = this.request;
        // The request type must implement KoinComponent, since it is assigned to one above; the
        // result is whatever unqualified SdkClient definition the chosen scope resolves.
        return (SdkClient) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(SdkClient.class), null, null)
                : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SdkClient.class), null, null));
    }
}
