package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * This class provides a lazy-loaded database reference for the PSFetchDataRequest class.
 * It retrieves the PSDatabase instance from the appropriate Koin scope depending on whether
 * the request object implements KoinScopeComponent.
 *
 * The database provider follows these scoping rules:
 * - If the request implements KoinScopeComponent, it uses the request's specific scope
 * - Otherwise, it uses the global root scope
 */
public final class FetchDataDatabaseProvider extends Lambda implements Function0 {

    /**
     * Reference to the PSFetchDataRequest that needs database access
     */
    public final PSFetchDataRequest request;

    /**
     * Retrieves the PSDatabase instance from the appropriate Koin dependency injection container.
     *
     * The method determines which scope to use based on whether the request implements KoinScopeComponent:
     * - For KoinScopeComponent implementers: Uses the request's specific scope
     * - For other implementations: Falls back to the global root scope
     *
     * @return The PSDatabase instance from the appropriate Koin scope
     */
    @Override
    public final Object invoke() {
        KoinComponent component = request;
        // A request that is a KoinScopeComponent resolves from its own scope. Any other request
        // resolves from the root scope. The cast fails with ClassCastException if the binding is
        // not a PSDatabase.
        return (PSDatabase) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null) : ((KoinComponent) component).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null));
    }

    /**
     * Constructor for FetchDataDatabaseProvider.
     *
     * @param request The PSFetchDataRequest that needs database access
     */
    public FetchDataDatabaseProvider(PSFetchDataRequest request) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.request = request;
    }
}
