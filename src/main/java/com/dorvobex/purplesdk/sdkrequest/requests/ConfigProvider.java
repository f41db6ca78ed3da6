/*
 * Returns the ClientSession resolved through Koin for a PSFetchDataRequest when invoked. Every
 * call performs its own lookup.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.ClientSession;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ConfigProvider extends Lambda implements Function0 {
    public final PSFetchDataRequest this$0;

    public ConfigProvider(PSFetchDataRequest pSFetchDataRequest) {
        super(0);
        this.this$0 = pSFetchDataRequest;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.this$0;
        // A request that implements KoinScopeComponent resolves from its own scope. Any other
        // request resolves from Koin's root scope. The lookup uses no qualifier and no parameters.
        return (ClientSession) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null) : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null));
    }
}
