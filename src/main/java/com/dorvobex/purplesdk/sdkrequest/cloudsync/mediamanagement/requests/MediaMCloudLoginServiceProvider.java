/*
 * Supplies a ClientSession from Koin on behalf of a login request, which must implement
 * KoinComponent for the assignment below to compile. Nothing is cached; every invoke repeats the
 * lookup with no qualifier and no parameters.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.config.ClientSession;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class MediaMCloudLoginServiceProvider extends Lambda implements Function0
{
    public final PMediaMCloudLoginRequest request;

    public MediaMCloudLoginServiceProvider(final PMediaMCloudLoginRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // Resolve from the component's own scope if it has one, else from the global Koin container
        final org.koin.core.component.KoinComponent component = this.request;
        // Koin's get throws if no ClientSession definition is visible in the chosen scope.
        return (ClientSession) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null)
                : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null));
    }
}
