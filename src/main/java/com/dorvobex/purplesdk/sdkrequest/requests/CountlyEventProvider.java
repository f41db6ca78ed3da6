/*
 * Returns the LoginAnalytics resolved through Koin for a PSLoginRequest when invoked. The login
 * callbacks use that object when they record a successful login.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.LoginAnalytics;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CountlyEventProvider extends Lambda implements Function0 {
    public final PSLoginRequest this$0;

    public CountlyEventProvider(PSLoginRequest pSLoginRequest) {
        super(0);
        this.this$0 = pSLoginRequest;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.this$0;
        // The scope is chosen by type. A KoinScopeComponent request uses its own scope, and any
        // other request uses the root scope.
        return (LoginAnalytics) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(LoginAnalytics.class), null, null) : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(LoginAnalytics.class), null, null));
    }
}
