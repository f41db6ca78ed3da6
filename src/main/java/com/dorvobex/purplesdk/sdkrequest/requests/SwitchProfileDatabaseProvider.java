package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * A lazy provider class that retrieves the PSDatabase instance from the appropriate Koin scope.
 *
 * This class implements the lazy delegation pattern for database access by the
 * PSSwitchProfileRequest. It uses the request's own scope if the request implements
 * KoinScopeComponent, or the root Koin scope otherwise.
 *
 * @see PSSwitchProfileRequest
 * @see PSDatabase
 * @see KoinScopeComponent
 */
public final class SwitchProfileDatabaseProvider extends Lambda implements Function0 {

    /**
     * The request whose Koin scope, or the root scope, supplies the database.
     */
    public final PSSwitchProfileRequest request;

    @Override
    public final Object invoke() {
        KoinComponent component = request;
        // A request that is a KoinScopeComponent resolves from its own scope. Any other request
        // resolves from the root scope. The lookup uses no qualifier and no parameters.
        return (PSDatabase) (component instanceof KoinScopeComponent ?
                ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null) :
                ((KoinComponent) component).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null));
    }

    /**
     * Creates a new SwitchProfileDatabaseProvider instance.
     *
     * @param pSSwitchProfileRequest The PSSwitchProfileRequest that requires database access
     */
    public SwitchProfileDatabaseProvider(PSSwitchProfileRequest pSSwitchProfileRequest) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.request = pSSwitchProfileRequest;
    }
}
