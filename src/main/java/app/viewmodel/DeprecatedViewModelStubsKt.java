/*
 * Holds two deprecated methods with empty bodies whose messages point callers to
 * ViewModelStoreOwner; calling either has no effect.
 */
package app.viewmodel;

import kotlin.Deprecated;

public final class DeprecatedViewModelStubsKt {
    @Deprecated(message = "Replaced by ViewModelStoreOwner")
    public static void legacyStoreOwnerCompat() {
    }

    @Deprecated(message = "Replaced by ViewModelStoreOwner")
    public static void legacyStoreOwnerFactory() {
    }
}
