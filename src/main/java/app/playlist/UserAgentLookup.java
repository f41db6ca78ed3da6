package app.playlist;

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

/**
 * Lazy lookup that returns the UserAgentProvider from the Koin component passed in at
 * construction.
 */
public final class UserAgentLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final rw.a_2 $this_getKoinLookup;

    public UserAgentLookup(rw.a_2 koinComponent) {
        super(0);
        $this_getKoinLookup = koinComponent;
    }

    @Override
    public final Object invoke() {
        rw.a_2 kc = $this_getKoinLookup;
        // Scoped components resolve from their own scope, others from the root scope
        if (kc instanceof org.koin.core.component.KoinScopeComponent) {
            // The component's own scope is used here, so a provider bound only in that scope is
            // still found.
            return ((org.koin.core.component.KoinScopeComponent) kc).d().p(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserAgentProvider.class), null, null);
        }
        // Components that are not scoped fall back to the root scope of their Koin instance.
        return kc.getKoin().I().h().p(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserAgentProvider.class), null, null);
    }
}
