/*
 * Returns the ClientSession resolved through Koin for a PSConfigRequest when invoked. Every call
 * does a new lookup.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.ClientSession;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ConfigDataProvider extends Lambda implements Function0 {
    public final PSConfigRequest this$0;

    public ConfigDataProvider(PSConfigRequest pSConfigRequest) {
        super(0);
        this.this$0 = pSConfigRequest;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.this$0;
        // The scope is chosen by type. A KoinScopeComponent request uses its own scope, and a
        // plain KoinComponent uses the root scope. Neither lookup passes a qualifier or
        // parameters.
        return (ClientSession) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null) : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null));
    }
}
