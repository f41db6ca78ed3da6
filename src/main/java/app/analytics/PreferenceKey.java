/*
 * Maps each key constant to a fixed lowercase string, returned by getNm. Every constant's string
 * is distinct, so no two keys share a string.
 */
package app.analytics;

import androidx.annotation.NonNull;

public enum PreferenceKey
{
    LOGIN_MODE("login_mode"),
    /**
     * The string drops the app_ prefix, so it is flavour rather than the constant's lowercase
     * name.
     */
    APP_FLAVOUR("flavour"),
    NAME("name"),
    TYPE("type"),
    PLAYER("player"),
    REMOVE_ADS_RESTORE("remove_ads_restore"),
    REMOVE_ADS_PURCHASE("remove_ads_purchase"),
    REMOVE_ADS_PURCHASE_ERROR("remove_ads_purchase_error"),
    REMOVE_ADS_PURCHASE_PACK("remove_ads_purchase_pack"),
    REMOVE_ADS_PURCHASE_SELECTED_PACK("remove_ads_purchase_selected_pack"),
    ADS_TYPE("ads_type"),
    ADS_STATUS("ads_status"),
    ADS_LOCATION("ads_location"),
    ACCOUNT_INFO("account_info"),
    REMINDER("reminder"),
    EPG_GUIDE("epg_guide"),
    REFRESH_DATA("refresh_data"),
    REMOVE_ADS("remove_ads"),
    SWITCH_PROFILE("switch_profile");

    @NonNull
    private final String nm;

    PreferenceKey(String nm) {
        this.nm = nm;
    }

    @NonNull
    public final String getNm() {
        return nm;
    }
}
