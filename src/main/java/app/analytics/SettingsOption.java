/*
 * Pairs each settings entry with a lowercase string and an integer index. Both are fixed at
 * construction and read through getNm and getIndex.
 */
package app.analytics;

import androidx.annotation.NonNull;

public enum SettingsOption
{
    ACCOUNT_INFO("account_info", 0),
    STREAM_FORMAT("stream_format", 1),
    PARENTAL_CONTROL("parental_control", 2),
    PLAYER_SELECTION("player_selection", 3),
    EXTERNAL_PLAYER("external_player", 4),
    TIME_FORMAT("time_format", 5),
    CLEAR_CACHE("clear_cache", 6),
    CHANGE_LANGUAGE("change_language", 7),
    PRIVACY_POLICY("privacy_policy", 8),
    CHECK_UPDATE("check_update", 9),
    SPEED_TEST("speed_test", 10),
    GENERAL_SETTING("general_setting", 11),
    REFRESH_DATA("refresh_data", 12),
    SYSTEM_SETTING("system_setting", 13),
    DEVICE_TYPE("device_type", 14),
    REMOVE_ADS("remove_ads", 15),
    USER_CONSENT("user_consent", 16),
    USER_FEEDBACK("user_feedback", 17);

    /**
     * Each index equals the constant's declaration position, running 0 to 17 without gaps, so
     * reordering or inserting constants breaks that match unless the numbers change too.
     */
    private final int index;
    @NonNull
    private final String nm;

    SettingsOption(String nm, int index) {
        this.nm = nm;
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    @NonNull
    public final String getNm() {
        return nm;
    }
}
