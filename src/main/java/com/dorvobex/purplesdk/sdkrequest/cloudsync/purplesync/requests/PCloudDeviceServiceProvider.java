/*
 * Supplies a CloudUserService from Koin for a device request, choosing the lookup scope by whether
 * the request is a KoinScopeComponent. Unlike the login and playlist providers, its generic type
 * arguments let invoke return CloudUserService directly rather than Object. Each call repeats the
 * lookup and stores nothing.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import app.remote.CloudUserService;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class PCloudDeviceServiceProvider extends Lambda<CloudUserService> implements Function0<CloudUserService>
{
    public final PCloudDeviceRequest request;

    public PCloudDeviceServiceProvider(final PCloudDeviceRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final CloudUserService invoke() {
        // Resolve from the component's own scope if it has one, else from the global Koin container
        final org.koin.core.component.KoinComponent component = this.request;
        // Both branches pass a null qualifier and null parameters, so only the unqualified
        // definition is resolved.
        return (CloudUserService) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(CloudUserService.class), null, null)
                : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(CloudUserService.class), null, null));
    }
}
