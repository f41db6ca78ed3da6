/*
 * Sets a mutable property to an object resolved by Koin. The three methods differ only in the
 * scope used: the root scope of the default global Koin, a given scope, or the root scope of a
 * given Koin. Each asks get for the class passed in, with no qualifier and no parameters, and
 * writes the result through the property's setter.
 */
package inject.ext;

import org.koin.core.scope.Scope;
import org.koin.mp.KoinPlatformTools;
import kotlin.reflect.KMutableProperty0;
import org.koin.core.Koin;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PropertyInjectKt {
    /**
     * Needs a Koin started in the default context, because the root scope is read from it at call
     * time.
     */
    public static final <T> void injectGlobal(KMutableProperty0<T> property) {
        Intrinsics.checkNotNullParameter(property, "<this>");
        Scope rootScope = KoinPlatformTools.INSTANCE.defaultContext().get().getScopeRegistry().getRootScope();
        Intrinsics.reifiedOperationMarker(4, "T");
        property.set(rootScope.get(Reflection.getOrCreateKotlinClass(Object.class), null, null));
    }

    public static final <T> void injectFromScope(KMutableProperty0<T> property, Scope scope) {
        Intrinsics.checkNotNullParameter(property, "<this>");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.reifiedOperationMarker(4, "T");
        property.set(scope.get(Reflection.getOrCreateKotlinClass(Object.class), null, null));
    }

    public static final <T> void injectFromKoin(KMutableProperty0<T> property, Koin koin) {
        Intrinsics.checkNotNullParameter(property, "<this>");
        Intrinsics.checkNotNullParameter(koin, "koin");
        Scope rootScope = koin.getScopeRegistry().getRootScope();
        Intrinsics.reifiedOperationMarker(4, "T");
        property.set(rootScope.get(Reflection.getOrCreateKotlinClass(Object.class), null, null));
    }
}
