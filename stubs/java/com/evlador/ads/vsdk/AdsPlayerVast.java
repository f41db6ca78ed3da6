// Stand-in for the ad SDK's VAST player (com.evlador.ads.vsdk, not served by any registry here):
// it loads and shows no ad, reports no ad event, and every tag parameter is empty.
package com.evlador.ads.vsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.evlador.ads.vsdk.adsModel.BlueModel;
import com.google.ads.interactivemedia.v3.api.AdEvent;

public class AdsPlayerVast {
    public interface OnPlayerEventChangeListener {
        void onAdBufferingOrProgress(boolean isBuffering);
        void onAdCompletion();
        void onAdError(String errorMessage);
        void onAdLoaded();
        void onAdPreLoaded();
        void onAdsApiCall(String status);
        void onAdsLoadedJson(String status);
        void onAdsStatusChanged(String status);
        void onAdType(AdEvent adType);
        void onNaBenCompletion();
        /** The host hides (true) or brings back (false) its own player while an ad plays. */
        default void pauseLivePlayer(boolean isShowAd) {}
    }

    public void initListener(ViewGroup container, Activity activity, String appName, String version,
                             String packageName, View overlay, OnPlayerEventChangeListener listener) {}

    public void playHaNaBen(boolean a, String b, String c, boolean d, String mode, String type,
                            String method, String quality, String appName, String storeCode) {}

    public boolean isAdsPlaying() { return false; }
    public void pauseAds() {}
    public void resumeAds() {}
    public void onDestroy() {}

    public static String getMainParamsUA(Context context, String appName, String extra) { return ""; }
    public static String getMainParamsAPP_BUNDLE(Context context, BlueModel blueModel) { return ""; }
    public static String getMainParamsAPP_NAME(Context context, String appName) { return ""; }
    public static String getMainParamsAD_duration(Context context) { return ""; }
    public static String getMainParamsAPI(Context context) { return ""; }
    public static String getMainParamsCARRIER(Context context) { return ""; }
    public static String getMainParamsCATEGORY(Context context) { return ""; }
    public static String getMainParamsCB(Context context) { return ""; }
    public static String getMainParamsCCPA(Context context) { return ""; }
    public static String getMainParamsDEVICE_MAKE(Context context) { return ""; }
    public static String getMainParamsDEVICE_MODEL(Context context) { return ""; }
    public static String getMainParamsDEVICE_TYPE(Context context) { return ""; }
    public static String getMainParamsDID(Context context) { return ""; }
    public static String getMainParamsDNT(Context context) { return ""; }
    public static String getMainParamsDeviceAppVersion(Context context) { return ""; }
    public static String getMainParamsDeviceID(Context context) { return ""; }
    public static String getMainParamsDeviceLang(Context context) { return ""; }
    public static String getMainParamsDeviceOS(Context context) { return ""; }
    public static String getMainParamsGDPR(Context context) { return ""; }
    public static String getMainParamsGDPR_CONSENT(Context context) { return ""; }
    public static String getMainParamsGeo_country(Context context) { return ""; }
    public static String getMainParamsHEIGHT(Context context) { return ""; }
    public static String getMainParamsIDFA(Context context) { return ""; }
    public static String getMainParamsIDFV(Context context) { return ""; }
    public static String getMainParamsIFA(Context context) { return ""; }
    public static String getMainParamsIP(Context context) { return ""; }
    public static String getMainParamsLMT(Context context) { return ""; }
    public static String getMainParamsLOCATION_LAT(Context context) { return ""; }
    public static String getMainParamsLOCATION_LON(Context context) { return ""; }
    public static String getMainParamsMAX_DURATION(Context context) { return ""; }
    public static String getMainParamsMIN_DURATION(Context context) { return ""; }
    public static String getMainParamsOS(Context context) { return ""; }
    public static String getMainParamsOSV(Context context) { return ""; }
    public static String getMainParamsPID(Context context) { return ""; }
    public static String getMainParamsPLAYER_HEIGHT(Context context) { return ""; }
    public static String getMainParamsPLAYER_WIDTH(Context context) { return ""; }
    public static String getMainParamsPOD_DURATION(Context context) { return ""; }
    public static String getMainParamsPolicy(Context context) { return ""; }
    public static String getMainParamsREF_URL(Context context) { return ""; }
    public static String getMainParamsSCHAIN(Context context) { return ""; }
    public static String getMainParamsS_ID(Context context) { return ""; }
    public static String getMainParamsWIDTH(Context context) { return ""; }
    public static String getMainParams_APP_CATEGORY(Context context) { return ""; }
    public static String getMainParams_APP_DOMAIN(Context context) { return ""; }
    public static String getMainParams_LIMITED_AD_TRACKING(Context context) { return ""; }
}
