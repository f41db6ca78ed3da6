/*
 * No-argument function that performs a fresh Koin lookup for UserAgentProvider each time it is
 * invoked, with no qualifier and no parameters; whether repeated calls return the same object
 * depends on how that type is registered.
 */
package app.playlist;

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

public final class UserAgentLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * The component whose Koin container is queried; fixed at construction.
     */
    public final org.koin.core.component.KoinComponent $this_getKoinLookup;

    public UserAgentLookup(org.koin.core.component.KoinComponent koinComponent) {
        super(0);
        $this_getKoinLookup = koinComponent;
    }

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent kc = $this_getKoinLookup;
        // Scoped components resolve from their own scope, others from the root scope
        if (kc instanceof org.koin.core.component.KoinScopeComponent) {
            return ((org.koin.core.component.KoinScopeComponent) kc).getScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserAgentProvider.class), null, null);
        }
        return kc.getKoin().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserAgentProvider.class), null, null);
    }
}
