/*
 * Creates the LocalStore over the PSDatabase found in the scope Koin passes in. AppModule
 * registers INSTANCE as a root-scope singleton, so the store is built on its first request and
 * then reused. If no PSDatabase is registered, the lookup fails and no store is made.
 */
package app.di2;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import app.local.LocalStore;

public final class LocalStoreDefinition extends Lambda<LocalStore> implements Function2<Scope, ParametersHolder, LocalStore> {
    public static final LocalStoreDefinition INSTANCE = new LocalStoreDefinition();
    public LocalStoreDefinition() {
        super(2);
    }

    @Override
    public LocalStore invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LocalStore(($this$single.get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null)));
    }
}
