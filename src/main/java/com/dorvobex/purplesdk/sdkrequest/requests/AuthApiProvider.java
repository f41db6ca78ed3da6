package com.dorvobex.purplesdk.sdkrequest.requests;

import app.remote.ApiRepository;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * This class provides a lazy-loaded API repository reference for the PSAuthRequest class.
 * It retrieves the ApiRepository instance from the appropriate Koin scope depending on whether
 * the request object implements KoinScopeComponent.
 *
 * The API provider follows these scoping rules:
 * - If the request implements KoinScopeComponent, it uses the request's specific scope
 * - Otherwise, it uses the global root scope
 */
public final class AuthApiProvider extends Lambda implements Function0 {
    /**
     * The auth request whose Koin scope, or the root scope, supplies the ApiRepository.
     */
    public final PSAuthRequest request;

    /**
     * Retrieves the ApiRepository instance from the appropriate Koin dependency injection container.
     *
     * The method determines which scope to use based on whether the request implements KoinScopeComponent:
     * - For KoinScopeComponent implementers: Uses the request's specific scope
     * - For other implementations: Falls back to the global root scope
     *
     * @return The ApiRepository instance from the appropriate Koin scope
     */
    @Override
    public final Object invoke() {
        KoinComponent component = request;
        // Uses the request's own scope when it is a KoinScopeComponent, so bindings specific to
        // that scope are picked up. Otherwise it uses the root scope.
        return (ApiRepository) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null) : ((KoinComponent) component).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null));
    }

    /**
     * Constructor for AuthApiProvider.
     *
     * @param request The PSAuthRequest that needs API repository access
     */
    public AuthApiProvider(PSAuthRequest request) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.request = request;
    }
}
