/*
 * Wraps a string as a no-argument Kotlin function that, when invoked, returns the PSConnectionType
 * constant with exactly that name.
 */
package app.database.converters;

import com.dorvobex.purplesdk.sdknums.PSConnectionType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectionTypeLookup extends Lambda implements Function0 {
    public final String $value;

    public ConnectionTypeLookup(String str) {
        super(0);
        this.$value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Enum valueOf throws for any unknown name.
        return PSConnectionType.valueOf(this.$value);
    }
}
