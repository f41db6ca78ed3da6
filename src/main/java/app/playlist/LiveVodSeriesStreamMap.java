package app.playlist;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

// Maps PSStreamType ordinals to the case numbers of a switch on the stream type.
public abstract class LiveVodSeriesStreamMap {
    public static final int[] $SwitchMap$com$purple$purplesdk$sdknums$PSStreamType;

    static {
        // Ordinals that are never assigned stay 0. No case uses 0, so those values fall to the
        // switch default.
        int[] cases = new int[PSStreamType.values().length];
        // Each catch lets class loading continue when the enum at run time lacks that constant.
        try {
            cases[PSStreamType.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PSStreamType.VOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[PSStreamType.SERIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$purple$purplesdk$sdknums$PSStreamType = cases;
    }
}
