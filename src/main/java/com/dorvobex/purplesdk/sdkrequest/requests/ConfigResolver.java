package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.LoginAnalytics;

import component.KoinComponent;
import component.KoinScopeComponent;

import functions.Function0;

import internal.Lambda;
import internal.Reflection;

/**
 * Lazily resolves the LoginAnalytics instance for the wrapped config request from Koin.
 */
public final class ConfigResolver extends Lambda
        implements Function0 {
    public final PSConfigRequest request;

    public ConfigResolver(PSConfigRequest pSConfigRequest) {
        super(0);
        this.request = pSConfigRequest;
    }

    @Override
    public final Object invoke() {
        // The request doubles as the Koin component, so it decides which scope serves the lookup.
        KoinComponent koinScope = this.request;
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        return (LoginAnalytics) ((koinScope instanceof KoinScopeComponent) ? ((KoinScopeComponent) koinScope).getScope() : koinScope.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(LoginAnalytics.class), null, null);
    }
}
