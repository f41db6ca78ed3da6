/*
 * Supplies the PSDatabase for the login request through a Koin lookup, with that request acting as
 * the Koin component. Which scope answers depends on whether the request has its own scope.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PSLoginDatabaseProvider extends Lambda implements Function0 {
    public final PSLoginRequest loginRequest;

    @Override
    public final Object invoke() {
        // get is called with no qualifier and no parameters, so the default PSDatabase definition
        // is returned, and resolution fails if none is declared.
        KoinComponent owner = loginRequest;
        // Resolve from the component's own scope when it has one, else from the root scope
        return (PSDatabase) (owner instanceof KoinScopeComponent ? ((KoinScopeComponent) owner).getScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null)
                : owner.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null));
    }

    public PSLoginDatabaseProvider(PSLoginRequest loginRequest) {
        // The arity of 0 matches Function0, since the provider takes no arguments.
        super(0);
        this.loginRequest = loginRequest;
    }
}
