/*
 * Supplies a CloudUserService from Koin for a login request, using the request's scope if it is a
 * KoinScopeComponent and its Koin root scope otherwise. invoke is declared to return Object, so
 * callers must cast; the lookup is repeated on every call.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import app.remote.CloudUserService;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class PCloudLoginServiceProvider extends Lambda implements Function0
{
    public final PCloudLoginRequest request;

    public PCloudLoginServiceProvider(final PCloudLoginRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // Resolve from the component's own scope if it has one, else from the global Koin container
        final org.koin.core.component.KoinComponent component = this.request;
        // Koin's get throws if no CloudUserService definition is found in the chosen scope.
        return (CloudUserService) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(CloudUserService.class), null, null)
                : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(CloudUserService.class), null, null));
    }
}
