package com.dorvobex.purplesdk.sdkmodels;

import java.util.ArrayList;

/**
 * The app's remote configuration (the config JSON and the main config merged into it by
 * app.convert.LoginParser): backend URLs, DNS list, version check, VPN, announcements and switches.
 * Kotlin callers read the fields, Java callers the getters.
 */
public class ConfigModel extends BaseModel {
    public String main_config_url = "";
    public String app_mode = "";
    public String app_mode_universal = "";
    public boolean isExpired = false;
    public String onlineLogin = "";
    public String onlineRegister = "";
    public String verifyDevice = "";
    public String checkDeviceCode = "";
    public String app_api_endpoint = "";
    public String mackey = "";
    public String playlist = "";
    public String ioQrLoginBaseUrl = "";
    public String ioQrLoginFormBaseUrl = "";
    /**
     * The lists start empty. getDnsArray hands out this same instance, so a caller's changes show
     * in the config.
     */
    public ArrayList<DnsModel> dnsArray = new ArrayList<>();
    public ArrayList<AppAnnounceModel> announceArray = new ArrayList<>();
    public int version_code = 0;
    public String version_name = "";
    public String version_message = "";
    public String version_url = "";
    public String version_url_apk = "";
    public boolean version_force_update = false;
    public boolean is_version_check_on = false;
    public boolean is_vpn_on = false;
    public boolean vpn = false;
    public String vpn_url = "";
    public String vpn_user_name = "";
    public String vpn_password = "";
    public boolean multi_profile = false;
    public boolean auto_login = false;
    public boolean server_selection = false;
    public boolean app_img = false;
    public String app_logo = "";
    public String back_image = "";
    public boolean catchup = false;
    public boolean time_format = false;
    public String sport_guide_url = "";
    public String web_privacy_policy = "";
    public String legal_msg = "";
    public String defult_language = "";
    /**
     * Unlike the switches above, this is held as text, so callers compare strings rather than read
     * a boolean.
     */
    public String isp2penabled = "";
    public String p2p_signal = "";
    public boolean logging_disabled = false;
    public String loginCode = "";

    /**
     * A ConfigModel built directly holds "", false, 0 and empty lists, never null. Java callers
     * use these getters; Kotlin callers read the fields.
     */
    public boolean isExpired() { return isExpired; }
    public String getApp_mode() { return app_mode; }
    public String getApp_mode_universal() { return app_mode_universal; }
    public ArrayList<DnsModel> getDnsArray() { return dnsArray; }
    public String getIoQrLoginBaseUrl() { return ioQrLoginBaseUrl; }
    public String getIoQrLoginFormBaseUrl() { return ioQrLoginFormBaseUrl; }
    public String getVpn_user_name() { return vpn_user_name; }
    public String getVpn_password() { return vpn_password; }
    public String getDefult_language() { return defult_language; }
    /**
     * This reads is_vpn_on only. The separate vpn field is not consulted.
     */
    public boolean is_vpn_on() { return is_vpn_on; }
    /**
     * True means logging is switched off.
     */
    public boolean isLoggingDisabled() { return logging_disabled; }
}
