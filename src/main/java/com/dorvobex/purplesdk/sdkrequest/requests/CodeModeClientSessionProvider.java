/*
 * On each call, asks Koin for the ClientSession used by the code-mode request. It uses the
 * request's own scope when the request is a scoped component, and otherwise the root scope of its
 * Koin instance.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.ClientSession;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CodeModeClientSessionProvider extends Lambda implements Function0 {
    public final PSCodeModeConfigurationsRequest request;

    public CodeModeClientSessionProvider(PSCodeModeConfigurationsRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        KoinComponent request = this.request;
        // Null qualifier and parameters ask Koin for the unqualified ClientSession definition. The
        // result is then cast before it is returned.
        return (ClientSession) (request instanceof KoinScopeComponent
                ? ((KoinScopeComponent) request).getScope().get(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null)
                : request.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null));
    }
}
