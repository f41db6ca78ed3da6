/*
 * On each call, resolves the PlaylistManager for a login request from Koin. It uses the request's
 * own scope if the request is a scoped component, otherwise the root scope of its Koin instance.
 * No qualifier or parameters are given, and the result is returned uncast, as an Object.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.playlist.PlaylistManager;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LoginSessionProvider extends Lambda implements Function0 {
    public final PSLoginRequest request;

    public LoginSessionProvider(PSLoginRequest psLoginRequest) {
        super(0);
        this.request = psLoginRequest;
    }

    @Override
    public final Object invoke() {
        KoinComponent psLoginRequest = this.request;
        return psLoginRequest instanceof KoinScopeComponent
                ? ((KoinScopeComponent) psLoginRequest).getScope().get(Reflection.getOrCreateKotlinClass(PlaylistManager.class), null, null)
                : psLoginRequest.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PlaylistManager.class), null, null);
    }
}
