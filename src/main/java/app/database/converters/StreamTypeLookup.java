/*
 * Wraps a string as a no-argument Kotlin function that, when invoked, returns the PSStreamType
 * constant with exactly that name.
 */
package app.database.converters;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StreamTypeLookup extends Lambda implements Function0 {
    public final String $value;

    public StreamTypeLookup(String str) {
        super(0);
        this.$value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Enum valueOf throws for any unknown name.
        return PSStreamType.valueOf(this.$value);
    }
}
