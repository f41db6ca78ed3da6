package app.viewmodel;

import xo.o_2;

public final class DeprecatedViewModelStubsKt {
    /**
     * Both bodies are empty, so calling either has no effect.
     */
    @o_2(message = "Replaced by ViewModelStoreOwner")
    public static void legacyStoreOwnerCompat() {
    }

    @o_2(message = "Replaced by ViewModelStoreOwner")
    public static void legacyStoreOwnerFactory() {
    }
}
