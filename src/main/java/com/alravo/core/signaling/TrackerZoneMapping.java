/*
 * Builds a lookup from TrackerZone ordinal to the case number used by switch statements over
 * TrackerZone; zones without an entry map to 0.
 */
package com.alravo.core.signaling;

import com.alravo.core.tracking.TrackerZone;

public abstract class TrackerZoneMapping {
    public static final int[] $SwitchMap$com$alravo$core$tracking$TrackerZone;

    static {
        int[] is = new int[TrackerZone.values().length];
        // Each store is wrapped separately, so a constant that the TrackerZone loaded at run time
        // lacks (NoSuchFieldError) leaves only its own slot at 0.
        try {
            is[TrackerZone.USA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TrackerZone.Europe.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TrackerZone.HongKong.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TrackerZone.China.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alravo$core$tracking$TrackerZone = is;
    }
}
