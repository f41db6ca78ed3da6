/*
 * Filled once at class load; PORTAL's ordinal maps to 1, ONESTREAM's to 2 and every other slot
 * stays 0, which a switch treats as its default branch.
 */
package app.playlist;

import com.dorvobex.purplesdk.sdknums.PSConnectionType;

// Maps PSConnectionType ordinals to switch case numbers
public abstract class ConnectionTypeSwitchMap {
    public static final int[] $SwitchMap$com$purple$purplesdk$sdknums$PSConnectionType;

    static {
        int[] mapping = new int[PSConnectionType.values().length];
        // If the enum lacks a constant at run time, NoSuchFieldError is swallowed and that slot
        // stays 0.
        try {
            mapping[PSConnectionType.PORTAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PSConnectionType.ONESTREAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$purple$purplesdk$sdknums$PSConnectionType = mapping;
    }
}
