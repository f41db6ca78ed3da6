/*
 * Returns the PlaylistManager resolved through Koin for a PSAuthRequest when invoked. Every call
 * does a new lookup.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.playlist.PlaylistManager;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AuthDataProvider extends Lambda implements Function0 {
    public final PSAuthRequest this$0;

    public AuthDataProvider(PSAuthRequest pSAuthRequest) {
        super(0);
        this.this$0 = pSAuthRequest;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.this$0;
        // The scope is chosen by type. A KoinScopeComponent request uses its own scope, and a
        // plain KoinComponent uses the root scope. Neither lookup passes a qualifier or
        // parameters.
        return (PlaylistManager) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(PlaylistManager.class), null, null) : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PlaylistManager.class), null, null));
    }
}
