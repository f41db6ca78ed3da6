/*
 * Maps each StreamingType ordinal to a small case number (HLS 1, DASH 2, any other 0); catching
 * NoSuchFieldError keeps the table loadable if a constant is absent at run time.
 */
package com.alravo.core.p2p;

import com.alravo.core.tracking.StreamingType;

public abstract class StreamingTypeSwitchMap {
    public static final int[] $SwitchMap$com$alravo$core$tracking$StreamingType;

    static {
        int[] map = new int[StreamingType.values().length];
        try {
            map[StreamingType.HLS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[StreamingType.DASH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alravo$core$tracking$StreamingType = map;
    }
}
