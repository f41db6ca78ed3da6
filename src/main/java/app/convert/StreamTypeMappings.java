/*
 * Builds a table from the stream type enum's ordinals to switch case numbers: VOD 1, SERIES 2,
 * CATCHUP 3.
 */
package app.convert;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

// Ordinal lookup table for switching over PSStreamType values.
public abstract class StreamTypeMappings {
    /**
     * Indexed by ordinal; any other constant's slot stays 0.
     */
    public static final int[] $SwitchMap$com$purple$purplesdk$sdknums$PSStreamType;

    static {
        // Each assignment is guarded, so a NoSuchFieldError leaves only its own slot at 0.
        int[] mapping = new int[PSStreamType.values().length];
        try {
            mapping[PSStreamType.VOD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PSStreamType.SERIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PSStreamType.CATCHUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$purple$purplesdk$sdknums$PSStreamType = mapping;
    }
}
