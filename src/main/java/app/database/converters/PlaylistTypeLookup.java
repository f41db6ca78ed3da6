/*
 * Wraps a string as a no-argument Kotlin function that, when invoked, returns the PSPlaylistType
 * constant with exactly that name.
 */
package app.database.converters;

import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaylistTypeLookup extends Lambda implements Function0 {
    public final String $value;

    public PlaylistTypeLookup(String str) {
        super(0);
        this.$value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Enum valueOf throws for any unknown name.
        return PSPlaylistType.valueOf(this.$value);
    }
}
