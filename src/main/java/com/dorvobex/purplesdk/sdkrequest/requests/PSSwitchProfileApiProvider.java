/*
 * Supplies the ApiRepository for the switch-profile request through a Koin lookup, with that
 * request acting as the Koin component. The scope that answers depends on whether the request has
 * its own scope.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.remote.ApiRepository;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PSSwitchProfileApiProvider extends Lambda implements Function0 {
    public final PSSwitchProfileRequest switchRequest;

    @Override
    public final Object invoke() {
        // get is called with no qualifier and no parameters, so the default ApiRepository
        // definition is returned, and resolution fails if none is declared.
        KoinComponent owner = switchRequest;
        // Resolve from the component's own scope when it has one, else from the root scope
        return (ApiRepository) (owner instanceof KoinScopeComponent ? ((KoinScopeComponent) owner).getScope().get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null)
                : owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null));
    }

    public PSSwitchProfileApiProvider(PSSwitchProfileRequest switchProfileRequest) {
        super(0);
        this.switchRequest = switchProfileRequest;
    }
}
