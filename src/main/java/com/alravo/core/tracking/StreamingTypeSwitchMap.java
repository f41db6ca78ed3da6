package com.alravo.core.tracking;

public abstract class StreamingTypeSwitchMap {
    public static final int[] $SwitchMap$com$alravo$core$tracking$StreamingType;

    static {
        int[] mapping = new int[StreamingType.values().length];
        try {
            mapping[StreamingType.HLS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StreamingType.DASH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alravo$core$tracking$StreamingType = mapping;
    }
}
