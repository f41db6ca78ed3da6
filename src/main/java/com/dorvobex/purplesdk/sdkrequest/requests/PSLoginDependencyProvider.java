/*
 * Supplies the SdkClient used by the login request through a Koin lookup, with that request acting
 * as the Koin component. The scope that answers depends on whether the request has its own scope.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.remote.SdkClient;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PSLoginDependencyProvider extends Lambda implements Function0 {
    public final PSLoginRequest loginRequest;

    @Override
    public final Object invoke() {
        // get is called with no qualifier and no parameters, so the default SdkClient definition
        // is returned, and resolution fails if none is declared.
        KoinComponent owner = loginRequest;
        // Resolve from the component's own scope when it has one, else from the root scope
        return (SdkClient) (owner instanceof KoinScopeComponent ? ((KoinScopeComponent) owner).getScope().get(Reflection.getOrCreateKotlinClass(SdkClient.class), null, null)
                : owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SdkClient.class), null, null));
    }

    public PSLoginDependencyProvider(PSLoginRequest loginRequest) {
        super(0);
        this.loginRequest = loginRequest;
    }
}
