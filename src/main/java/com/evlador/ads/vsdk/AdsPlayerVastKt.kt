/*
 * Fills in ad tag URL templates for a video ad player. Square-bracket placeholder strings such as
 * [CB] or [WIDTH] mark where request data goes. buildTagUrl pairs each placeholder with a value
 * from the matching AdsPlayerVast getter and swaps them into the template. Because the
 * placeholders are mutable module-level vars, whatever they hold when buildTagUrl runs is what
 * gets matched. Reassigning a placeholder beforehand changes which text the next call replaces.
 */
package com.evlador.ads.vsdk

import android.content.Context

import androidx.annotation.Keep

import com.evlador.ads.vsdk.adsModel.BlueModel

@Keep
const val MODE_MOVIES: String = "movie"

@Keep
const val MODE_LIVE: String = "live"

@Keep
const val MODE_SHOWS: String = "shows"

@Keep
const val MODE_GN: String = "gn"

@Keep
const val MODE_INFO: String = "info"

@Keep
const val METHODS_VB: String = "lv"

@Keep
const val METHODS_BLUEPLAYER: String = "bp"

@Keep
const val METHODS_HD: String = "hd"

@Keep
const val KEE: String = "YlYYj4zC655KhNk5AQ5cWwmFip10UUCbopFFanQMdQE="

/**
 * Placeholder text searched for in tag templates. Each one is an internal var rather than a const,
 * so code in this module can change the marker before calling buildTagUrl. Setting one to an empty
 * string makes buildTagUrl skip it.
 */
internal var macroCb: String = "[CB]"

internal var macroUa: String = "[UA]"

internal var macroIp: String = "[IP]"

internal var macroWidth: String = "[WIDTH]"

internal var macroHeight: String = "[HEIGHT]"

internal var macroDnt: String = "[DNT]"

internal var macroLocationLon: String = "[LOCATION_LON]"

internal var macroLocationLat: String = "[LOCATION_LAT]"

internal var macroCategory: String = "[CATEGORY]"

internal var macroRefUrl: String = "[REF_URL]"

internal var macroAppBundle: String = "[APP_BUNDLE]"

internal var macroDeviceMake: String = "[DEVICE_MAKE]"

internal var macroDeviceModel: String = "[DEVICE_MODEL]"

internal var macroOsv: String = "[OSV]"

internal var macroDeviceType: String = "[DEVICE_TYPE]"

internal var macroCcpa: String = "[CCPA]"

internal var macroGdpr: String = "[GDPR]"

internal var macroApi: String = "[API]"

internal var macroIfa: String = "[IFA]"

internal var macroCarrier: String = "[CARRIER]"

internal var macroMaxDuration: String = "[MAX_DURATION]"

internal var macroMinDuration: String = "[MIN_DURATION]"

internal var macroPlayerWidth: String = "[PLAYER_WIDTH]"

internal var macroPlayerHeight: String = "[PLAYER_HEIGHT]"

internal var macroGdprConsent: String = "[GDPR_CONSENT]"

internal var macroPid: String = "[PID]"

internal var macroAppName: String = "[APP_NAME]"

internal var macroOs: String = "[OS]"

internal var macroSchain: String = "[SCHAIN]"

internal var macroDeviceId: String = "[DEVICE_ID]"

internal var macroSid: String = "[S_ID]"

internal var macroAdDuration: String = "[AD_DURATION]"

internal var macroGeoCountry: String = "[GEO_COUNTRY]"

internal var macroIdfa: String = "[IDFA]"

internal var macroDeviceLang: String = "[DEVICE_LANG]"

internal var macroDeviceOs: String = "[DEVICE_OS]"

internal var macroAppVersion: String = "[APP_VERSION]"

internal var macroLmt: String = "[LMT]"

internal var macroPolicy: String = "[POLICY]"

internal var macroIdfv: String = "[IDFV]"

internal var macroDid: String = "[DID]"

internal var macroPodDuration: String = "[POD_DURATION]"

internal var macroLimitedAdTracking: String = "[LIMITED_AD_TRACKING]"

internal var macroAppCategory: String = "[APP_CATEGORY]"

internal var macroAppDomain: String = "[APP_DOMAIN]"

internal var macroContentId: String = "[CONTENT_ID]"

internal var macroContentCat: String = "[CONTENT_CAT]"

internal var macroContentChannel: String = "[CONTENT_CHANNEL]"

internal var macroContentGenre: String = "[CONTENT_GENRE]"

internal var macroContentLang: String = "[CONTENT_LANG]"

internal var macroContentEpisode: String = "[CONTENT_EPISODE]"

internal var macroContentSeries: String = "[CONTENT_SERIES]"

internal var macroContentSeason: String = "[CONTENT_SEASON]"

internal var macroContentProducerName: String = "[CONTENT_PRODUCER_NAME]"

internal var macroContentLiveStream: String = "[CONTENT_LIVE_STREAM]"

internal var macroContentRating: String = "[CONTENT_RATING]"

internal var macroChannelName: String = "[CHANNEL_NAME]"

internal var macroContentTitle: String = "[CONTENT_TITLE]"

internal var macroContentUrl: String = "[CONTENT_URL]"

internal var macroMute: String = "[MUTE]"

internal var macroAutoplay: String = "[AUTOPLAY]"

internal var macroContentContext: String = "[CONTENT_CONTEXT]"

internal var macroContentKeywords: String = "[CONTENT_KEYWORDS]"

/**
 * Deletes every question mark, equals sign and ampersand, so a value cannot add or split query
 * parameters. For example, "a=b&c?" becomes "abc". Each replace call scans the whole string again.
 */
internal fun String.stripQueryChars(): String = this.replace("?", "").replace("=", "").replace("&", "")

// Replaces every non-empty macro found in the tag URL with its current parameter value.
fun buildTagUrl(
    tagMainUrl: String?, context: Context, appName: String?, blueModel: BlueModel?
): String? {
    // Both a null and an empty template give back an empty string, never null, even though the
    // return type allows null. None of the getters below are called in that case.
    if (tagMainUrl.isNullOrEmpty()) return ""

    // Every getter runs on each call, whether or not its placeholder appears in the template. A
    // null appName becomes "APP" for both the user agent and the app name values. If two
    // placeholder vars hold the same text, mapOf keeps only the value of the later pair for that
    // key.
    val macroValues = mapOf(
        macroCb to AdsPlayerVast.getMainParamsCB(context),
        macroUa to AdsPlayerVast.getMainParamsUA(context, appName ?: "APP", ""),
        macroIp to AdsPlayerVast.getMainParamsIP(context),
        macroWidth to AdsPlayerVast.getMainParamsWIDTH(context),
        macroHeight to AdsPlayerVast.getMainParamsHEIGHT(context),
        macroDnt to AdsPlayerVast.getMainParamsDNT(context),
        macroLocationLon to AdsPlayerVast.getMainParamsLOCATION_LON(context),
        macroLocationLat to AdsPlayerVast.getMainParamsLOCATION_LAT(context),
        macroCategory to AdsPlayerVast.getMainParamsCATEGORY(context),
        macroRefUrl to AdsPlayerVast.getMainParamsREF_URL(context),
        macroAppBundle to AdsPlayerVast.getMainParamsAPP_BUNDLE(context, blueModel),
        macroDeviceMake to AdsPlayerVast.getMainParamsDEVICE_MAKE(context),
        macroDeviceModel to AdsPlayerVast.getMainParamsDEVICE_MODEL(context),
        macroOsv to AdsPlayerVast.getMainParamsOSV(context),
        macroDeviceType to AdsPlayerVast.getMainParamsDEVICE_TYPE(context),
        macroCcpa to AdsPlayerVast.getMainParamsCCPA(context),
        macroGdpr to AdsPlayerVast.getMainParamsGDPR(context),
        macroApi to AdsPlayerVast.getMainParamsAPI(context),
        macroIfa to AdsPlayerVast.getMainParamsIFA(context),
        macroCarrier to AdsPlayerVast.getMainParamsCARRIER(context),
        macroMaxDuration to AdsPlayerVast.getMainParamsMAX_DURATION(context),
        macroMinDuration to AdsPlayerVast.getMainParamsMIN_DURATION(context),
        macroPlayerWidth to AdsPlayerVast.getMainParamsPLAYER_WIDTH(context),
        macroPlayerHeight to AdsPlayerVast.getMainParamsPLAYER_HEIGHT(context),
        macroGdprConsent to AdsPlayerVast.getMainParamsGDPR_CONSENT(context),
        macroPid to AdsPlayerVast.getMainParamsPID(context),
        macroAppName to AdsPlayerVast.getMainParamsAPP_NAME(context, appName ?: "APP"),
        macroOs to AdsPlayerVast.getMainParamsOS(context),
        macroSchain to AdsPlayerVast.getMainParamsSCHAIN(context),
        macroDeviceId to AdsPlayerVast.getMainParamsDeviceID(context),
        macroSid to AdsPlayerVast.getMainParamsS_ID(context),
        macroAdDuration to AdsPlayerVast.getMainParamsAD_duration(context),
        macroGeoCountry to AdsPlayerVast.getMainParamsGeo_country(context),
        macroIdfa to AdsPlayerVast.getMainParamsIDFA(context),
        macroDeviceLang to AdsPlayerVast.getMainParamsDeviceLang(context),
        macroDeviceOs to AdsPlayerVast.getMainParamsDeviceOS(context),
        macroAppVersion to AdsPlayerVast.getMainParamsDeviceAppVersion(context),
        macroLmt to AdsPlayerVast.getMainParamsLMT(context),
        macroPolicy to AdsPlayerVast.getMainParamsPolicy(context),
        macroIdfv to AdsPlayerVast.getMainParamsIDFV(context),
        macroDid to AdsPlayerVast.getMainParamsDID(context),
        macroPodDuration to AdsPlayerVast.getMainParamsPOD_DURATION(context),
        macroLimitedAdTracking to AdsPlayerVast.getMainParams_LIMITED_AD_TRACKING(context),
        macroAppCategory to AdsPlayerVast.getMainParams_APP_CATEGORY(context),
        macroAppDomain to AdsPlayerVast.getMainParams_APP_DOMAIN(context)
    )

    // Kotlin Strings are immutable, so each replace returns a new string, and the var is rebound
    // after every step.
    var buildUrl: String = tagMainUrl
    // mapOf keeps insertion order, so placeholders are handled in the order written above. A value
    // that itself contains a later placeholder would be replaced again. For example, if the [CB]
    // value held "[UA]", that text would become the user agent on a later step.
    for ((macro, value) in macroValues) {
        // This check stops an empty placeholder from being used as a search key.
        if (macro.isNotEmpty()) {
            // String.replace substitutes every occurrence, not just the first. For example,
            // "cb=[CB]&w=[WIDTH]" with values "123" and "1080" gives "cb=123&w=1080". Values are
            // inserted exactly as the getters return them.
            buildUrl = buildUrl.replace(macro, value)
        }
    }
    // Any bracketed text that has no entry in the map is still present in the returned string.
    return buildUrl
}
