/*
 * Holds app-wide player configuration: groups of int codes, labels, delays and resource id arrays,
 * plus a few mutable static settings (screen size, enabled flag, user agent, stream type). The
 * single INSTANCE exposes getters and setters that read and write those same static fields. A
 * value set through INSTANCE is therefore seen by code that reads the field directly, and the
 * reverse. Both store codes are fixed once, at class initialization, from TvDetector.isTv(). A
 * nested enum pairs each supported language's display name with its code.
 */
package com.alletec.player.utils;

import com.example.purpleiptv.R;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import config.TvDetector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfig2 {

    /**
     * Carries no state of its own; every instance getter and setter below goes to a static field.
     */
    @NotNull
    public static final AppConfig2 INSTANCE = new AppConfig2();

    public static final int ANIMATION_DURATION = 25;

    /**
     * Evaluated once at class load: a TV yields "gp", any other device "rb", and a later change in
     * what TvDetector reports is not picked up.
     */
    @NotNull public static final String PLATFORM_STORE_CODE = TvDetector.isTv() ? "gp" : "rb";

    /**
     * Mutable, default true; read and written through isEnabled and setEnabled.
     */
    public static boolean enabled = true;

    @NotNull
    public static final String BILLING_STORE_CODE = !TvDetector.isTv() ? "rb" : "gp";

    /**
     * Defaults equal MAX_WIDTH by MAX_HEIGHT (1920 by 1080) until setScreenWidth or
     * setScreenHeight replace them; no zero or negative check is made anywhere here.
     */
    public static int screenHeight = 1080, screenWidth = 1920;

    /** The apps a trailer (a YouTube video) is opened in, first installed one wins (MovieSeriesInfoActivity). */
    public static final java.util.List<String> youtubePackages = java.util.Arrays.asList("com.google.android.youtube.tv", "com.google.android.youtube");

    /**
     * Int codes are unique only inside their own group: VIEW_MODE_COMPACT and ASPECT_MODE_AUTO are
     * both 5, and CONTENT_TYPE_LIVE and ASPECT_MODE_FOUR_THREE are both 6. Compare a value only
     * with constants of the group it came from.
     */
    public static final int SORT_MODE_NAME = 1;
    /**
     * Delays and intervals in this class are milliseconds, consistent with ONE_SECOND_DELAY being
     * 1000 and the hour notes on the cache durations, so SPLASH_DELAY is 5 seconds.
     */
    public static final int SPLASH_DELAY = 5000;

    public static final int SORT_MODE_DATE = 2;
    public static final int MAX_ITEMS = 30;
    public static final int VIEW_MODE_COMPACT = 5;
    public static final int VIEW_MODE_LIST = 4;
    public static final int VIEW_MODE_GRID = 3;
    public static final int MAX_WIDTH = 1920;
    public static final int MAX_HEIGHT = 1080;
    public static final int SORT_MODE_NONE = 0;

    // === Content Type ===
    public static final int CONTENT_TYPE_LIVE   = 6;
    public static final int CONTENT_TYPE_MOVIE  = 7;
    public static final int CONTENT_TYPE_SERIES = 8;
    public static final int FILTER_MODE_ALL         = 9;
    public static final int FILTER_MODE_FAVORITES   = 10;
    public static final int FILTER_MODE_RECENT      = 11;
    public static final int FILTER_MODE_WATCHED     = 12;
    public static final int FILTER_MODE_CATEGORY    = 13;
    public static final int FILTER_MODE_SEARCH      = 14;

    // === Sorting ===
    public static final int SORT_ORDER_ASC  = 15;
    public static final int SORT_ORDER_DESC = 16;
    public static final int ITEM_POSITION_17 = 17;
    public static final int ITEM_POSITION_18 = 18;
    public static final int ITEM_POSITION_19 = 19;
    public static final int ITEM_POSITION_20 = 20;
    public static final int ITEM_POSITION_21 = 21;
    /**
     * Zoom modes restart at 0 and reuse the values 0 to 4, which are also held by SORT_MODE_NONE,
     * SORT_MODE_NAME, SORT_MODE_DATE and the LAYOUT_* constants.
     */
    public static final int ZOOM_MODE_FIT       = 0;
    public static final int ZOOM_MODE_FILL      = 1;
    public static final int ZOOM_MODE_STRETCH   = 2;
    public static final int ZOOM_MODE_CROP      = 3;
    public static final int ZOOM_MODE_ORIGINAL  = 4;

    // === Aspect Ratios ===
    public static final int ASPECT_MODE_AUTO           = 5;
    public static final int ASPECT_MODE_FOUR_THREE     = 6;
    public static final int ASPECT_MODE_SIXTEEN_NINE   = 7;
    public static final int ASPECT_MODE_STRETCH        = 8;

    public static final int ASPECT_MODE_ZOOM    = 9;
    public static final int ASPECT_MODE_CUSTOM  = 10;
    /**
     * Scale factors are multipliers: SCALE_NORMAL leaves a size unchanged, while SCALE_LARGE turns
     * 100 into 140.
     */
    public static final float SCALE_NORMAL      = 1.0f;
    public static final float SCALE_SMALL       = 1.1f;
    public static final float SCALE_MEDIUM      = 1.2f;
    public static final float SCALE_LARGE       = 1.4f;

    // === Layouts ===
    public static final int LAYOUT_LIST     = 0;
    public static final int LAYOUT_GRID     = 1;
    public static final int LAYOUT_CARD     = 2;
    public static final int LAYOUT_BANNER   = 3;
    public static final int LAYOUT_COMPACT  = 4;


    // === Filter Labels ===
    @NotNull public static final String FILTER_LABEL_ALL             = "All";
    @NotNull public static final String FILTER_LABEL_FAVORITES       = "Favorites";
    @NotNull public static final String FILTER_LABEL_RECENT_ADDED    = "Recently Added";
    @NotNull public static final String FILTER_LABEL_RECENT_WATCHED  = "Recently Watched";

    // === Convenience Variables ===
    @NotNull public static final String NOT_AVAILABLE_LABEL = "N/A";
    @NotNull public static final String TRUE_VALUE          = "true";
    @NotNull public static final String FALSE_VALUE         = "false";

    public static final long ONE_SECOND_DELAY            = 1000;

    @NotNull
    public static final String BULLET_SEPARATOR = "  •  ";

    @NotNull
    public static final String STAR_SEPARATOR   = " ⭐ ";
    public static final double SCROLL_THRESHOLD = 50;
    public static final double FOCUS_THRESHOLD = 50;

    @Nullable
    public static String customUserAgent = null;

    // === Async / Caching ===
    public static final long RETRY_LIMIT                = 10;
    /**
     * Worked value: 6 h × 3600 s × 1000 ms = 21600000; the four- and two-hour entries follow the
     * same formula (4 × 3600000, 2 × 3600000).
     */
    public static final long CACHE_DURATION_SIX_HOURS  = 21600000; // 6h
    public static final long CACHE_DURATION_FOUR_HOURS = 14400000; // 4h
    public static final long CACHE_DURATION_TWO_HOURS  =  7200000; // 2h
    public static final long LONG_TIMEOUT              =    10000;
    public static final long SHORT_DELAY               =      700;
    public static final long MEDIUM_DELAY              =     1500;
    public static final long HALF_SECOND_DELAY         =      500;
    public static final long TWO_SECOND_DELAY          =     2000;
    public static final long SHORT_INTERVAL            =      200;

    // === Misc / Defaults ===
    @NotNull public static final String DEVICE_TYPE_TV                 = "TV";
    @NotNull public static final String DEVICE_TYPE_MOBILE             = "Mobile";
    @NotNull public static final String CATEGORY_UNCATEGORIZED         = "Uncategorized";
    /**
     * Both are -1, outside any real duration, so they work as sentinels; being equal, a check
     * cannot tell one from the other.
     */
    public static final long NO_EXPIRY                          = -1;
    public static final long UNSET_VALUE                        = -1;
    public static final long HALF_SECOND_INTERVAL               = 500;
    public static final long ONE_SECOND_INTERVAL                = 1000;
    public static final long TEN_SECOND_INTERVAL                = 10000;

    // === Paging / Layout ===
           public static final int STATUS_IDLE = 0, STATUS_LOADING = 1, STATUS_READY = 2;
           public static final int   PAGE_SIZE_SMALL = 20, PAGE_SIZE_LARGE = 30;
    public static final long  CACHE_TIMEOUT = 5000;

    // === Defaults & Misc ===
    @NotNull public static final String PIN_DEFAULT          = "1234";
    @NotNull public static final String APP_IDENTIFIER       = "PurpleSmartTVAndroid";
    @NotNull public static final String ADD_PLAYLIST_LABEL   = "Add Playlist";
    @NotNull public static final String DEFAULT_LANGUAGE_CODE= "en";

    @NotNull public static final String PLAN_SIX_MONTH     = "sixmonth";
    @NotNull public static final String PLAN_YEARLY        = "yearly";
    @NotNull public static final String PLAN_LIFETIME      = "lifetime";

    // === Player states ===
    public static final int PLAYER_STATE_IDLE     = 0;
    public static final int PLAYER_STATE_PLAYING  = 1;
    public static final int PLAYER_STATE_PAUSED   = 2;
    public static final int PLAYER_STATE_BUFFERING= 3;
    public static final int PLAYER_STATE_ENDED    = 4;
    public static final int PLAYER_STATE_ERROR    = 5;
    public static final int PLAYER_STATE_SEEKING  = 6;
    public static final int PLAYER_STATE_STOPPED  = 7;
    public static final int PLAYER_STATE_RETRY    = 8;
    public static final int PLAYER_STATE_LOADED   = 9;
    public static final int PLAYER_STATE_SWITCH   = 10;
    public static final int PLAYER_STATE_CLOSED   = 11;
    public static final int PLAYER_STATE_HIDDEN   = 12;
    public static final int PLAYER_STATE_FULL     = 13;

    /**
     * These codes are strings rather than ints, so they are compared with equals against other
     * string values.
     */
    @NotNull
    public static final String FIRST_CODE = "1";

    @NotNull
    public static final String SECOND_CODE = "2";

    @NotNull public static final String RECORD_PLUGIN_PACKAGE = "com.dorvobex.video.record.plugin";
    @NotNull public static final String MX_PLAYER_PLUGIN_PACKAGE = "com.dorvobex.mxplayer.plugin";

    /**
     * Has three entries, one more than the youtubePackages list above; getYoutubePackages returns
     * this array, not the list.
     */
    @NotNull
    public static final String[] YOUTUBE_PACKAGES = {
            "com.google.android.youtube.tv",
            "com.google.android.youtube",
            "com.amazon.firetv.youtube"
    };

    /**
     * Holds 22 drawable ids, and some slots repeat an icon: index 15 holds the twelfth drawable
     * and index 21 the seventeenth. getMenuIconIds hands out this array object itself, so a caller
     * writing into it changes it for every reader.
     */
    @NotNull
    public static final Integer[] MENU_ICON_IDS = {
            R.drawable.ic_menu_first,
            R.drawable.ic_menu_second,
            R.drawable.ic_menu_third,
            R.drawable.ic_menu_fourth,
            R.drawable.ic_menu_fifth,
            R.drawable.ic_menu_sixth,
            R.drawable.ic_menu_seventh,
            R.drawable.ic_menu_eighth,
            R.drawable.ic_menu_ninth,
            R.drawable.ic_menu_tenth,
            R.drawable.ic_menu_eleventh,
            R.drawable.ic_menu_twelfth,
            R.drawable.ic_menu_thirteenth,
            R.drawable.ic_menu_fourteenth,
            R.drawable.ic_menu_fifteenth,
            R.drawable.ic_menu_twelfth,
            R.drawable.ic_menu_seventeenth,
            R.drawable.ic_menu_eighteenth,
            R.drawable.ic_menu_nineteenth,
            R.drawable.ic_menu_twentieth,
            R.drawable.ic_menu_twenty_first,
            R.drawable.ic_menu_seventeenth
    };

    /**
     * Holds string resource ids, not drawables, despite the field name. It has 22 entries, the
     * same count as MENU_ICON_IDS, so an index valid for one is valid for the other.
     */
    @NotNull
    public static final Integer[] BANNER_ICON_IDS = {
            R.string.menu_label_first,
            R.string.menu_label_second,
            R.string.menu_label_third,
            R.string.menu_label_fourth,
            R.string.menu_label_fifth,
            R.string.menu_label_sixth,
            R.string.menu_label_seventh,
            R.string.menu_label_eighth,
            R.string.menu_label_ninth,
            R.string.menu_label_tenth,
            R.string.menu_label_eleventh,
            R.string.menu_label_twelfth,
            R.string.menu_label_thirteenth,
            R.string.menu_label_fourteenth,
            R.string.menu_label_fifteenth,
            R.string.menu_label_sixteenth,
            R.string.menu_label_seventeenth,
            R.string.menu_label_eighteenth,
            R.string.menu_label_nineteenth,
            R.string.menu_label_twentieth,
            R.string.menu_label_twenty_first,
            R.string.menu_label_twenty_second
    };

    /**
     * Lists fourteen languages, each with an English display name and a lower-case code; the code
     * of LANGUAGE_ENGLISH equals DEFAULT_LANGUAGE_CODE.
     */
    public enum AppLanguage {
        LANGUAGE_ENGLISH    ("English",     "en"),
        LANGUAGE_HINDI      ("Hindi",       "hi"),
        LANGUAGE_GUJARATI   ("Gujarati",    "gu"),
        LANGUAGE_FRENCH     ("French",      "fr"),
        LANGUAGE_SPANISH    ("Spanish",     "es"),
        LANGUAGE_CHINESE    ("Chinese",     "zh"),
        LANGUAGE_ARABIC     ("Arabic",      "ar"),
        LANGUAGE_PORTUGUESE ("Portuguese",  "pt"),
        LANGUAGE_GERMAN     ("German",      "de"),
        LANGUAGE_ROMANIAN   ("Romanian",    "ro"),
        LANGUAGE_ITALIAN    ("Italian",     "it"),
        LANGUAGE_DUTCH      ("Dutch",       "nl"),
        LANGUAGE_CROATIAN   ("Croatian",    "hr"),
        LANGUAGE_TURKISH    ("Turkish",     "tr"),
        ;

        @NotNull private final String languageName;
        @NotNull private final String languageCode;

        /**
         * Built once from values() when the enum initializes, so getEntries returns the same list,
         * in declaration order, on every call.
         */
        private static final kotlin.enums.EnumEntries<AppLanguage> ENTRIES =
                kotlin.enums.EnumEntriesKt.enumEntries(
                        values()
                );

        @NotNull
        public static kotlin.enums.EnumEntries<AppLanguage> getEntries() {
            return ENTRIES;
        }

        AppLanguage(String name, String code) {
            languageName = name;
            languageCode = code;
        }

        @NotNull
        public final String getLanguageCode() {
            return languageCode;
        }

        @NotNull
        public final String getLanguageName() {
            return languageName;
        }
    }

    /**
     * The instance getters from here on only return static fields, so each gives the same result
     * as reading its field directly.
     */
    @NotNull
    public final String getBILLING_STORE_CODE() {
        return BILLING_STORE_CODE;
    }

    @NotNull
    public final String getPLATFORM_STORE_CODE() {
        return PLATFORM_STORE_CODE;
    }

    @Nullable
    public final String getCustomUserAgent() {
        return customUserAgent;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @NotNull
    public final String getSecondCode() {
        return SECOND_CODE;
    }

    @NotNull
    public final String getNotAvailableLabel() {
        return NOT_AVAILABLE_LABEL;
    }

    public final int getScreenWidth() {
        return screenWidth;
    }

    public final int getScreenHeight() {
        return screenHeight;
    }

    @NotNull
    public final Integer[] getMenuIconIds() {
        return MENU_ICON_IDS;
    }

    @NotNull
    public final Integer[] getBannerIconIds() {
        return BANNER_ICON_IDS;
    }

    @NotNull
    public final PSStreamType getStreamType() {
        return streamType;
    }

    @NotNull
    public final String getFirstCode() {
        return FIRST_CODE;
    }

    @NotNull
    public final String[] getYoutubePackages() {
        return YOUTUBE_PACKAGES;
    }

    @NotNull
    public final String getPlayerEngine() {
        return PLAYER_ENGINE;
    }

    /**
     * The setters write static fields, so a change made through INSTANCE affects every reader of
     * that field; no value is checked or bounded.
     */
    public final void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public final void setCustomUserAgent(@Nullable String userAgent) {
        customUserAgent = userAgent;
    }

    public final void setScreenWidth(int width) {
        screenWidth = width;
    }

    public final void setScreenHeight(int height) {
        screenHeight = height;
    }

    /**
     * Rejects null through Intrinsics.checkNotNullParameter before storing, so streamType is never set to null here.
     */
    public final void setStreamType(@NotNull PSStreamType nsStreamType) {
        Intrinsics.checkNotNullParameter(nsStreamType, "<set-?>");
        streamType = nsStreamType;
    }

    /**
     * Although it is declared after the methods, it is still assigned during class initialization,
     * so it holds LIVE before any getter runs; only setStreamType or a direct write changes it.
     */
    @NotNull public static PSStreamType streamType = PSStreamType.LIVE;

    /**
     * Fixed engine name returned by getPlayerEngine.
     */
    @NotNull
    public static final String PLAYER_ENGINE = "EXO";
}
