package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.LoginAnalytics;

import component.KoinComponent;
import component.ScopeComponent;

import functions.Function0;

import internal.Lambda;
import internal.Reflection;

/**
 * Resolves LoginAnalytics through Koin so the login callbacks can track logins.
 */
public final class CountlyEventProvider extends Lambda implements Function0 {
    public final PSLoginRequest this$0;

    public CountlyEventProvider(PSLoginRequest pSLoginRequest) {
        super(0);
        this.this$0 = pSLoginRequest;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.this$0;
        // A scoped component resolves from its own scope, otherwise from the root scope.
        return (LoginAnalytics) (component instanceof ScopeComponent ? ((ScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(LoginAnalytics.class), null, null) : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(LoginAnalytics.class), null, null));
    }
}
