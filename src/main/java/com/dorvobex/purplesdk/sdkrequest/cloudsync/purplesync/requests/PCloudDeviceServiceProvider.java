package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import app.remote.CloudUserService;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy provider that returns the CloudUserService for the device request.
 */
public final class PCloudDeviceServiceProvider extends Lambda implements Function0
{
    public final PCloudDeviceRequest request;

    public PCloudDeviceServiceProvider(final PCloudDeviceRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // Resolve from the component's own scope if it has one, else from the global Koin container
        final rw.a_2 component = this.request;
        // The cast to CloudUserService fails at first access if the binding resolves to another
        // type.
        return (CloudUserService) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).d().p(Reflection.getOrCreateKotlinClass(CloudUserService.class), null, null)
                : component.getKoin().I().h().p(Reflection.getOrCreateKotlinClass(CloudUserService.class), null, null));
    }
}
