/*
 * Sends app analytics events to the Countly SDK through one lazily created shared tracker that
 * getInstance returns. Each track method builds a log name and passes it to logEvent. It then
 * builds a segmentation map that usually carries the current app flavour. Most methods record the
 * event only when the shared Countly instance is initialized. Video stream and purchase events are
 * timed: startVideoStream or startPurchase opens the event, and trackVideoStream or
 * trackRemoveAdsPurchase ends it under the same key.
 */
package app.analytics

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ly.count.android.sdk.Countly as CountlyVsdk

class AnalyticsTracker {
    private val TAG = AnalyticsTracker::class.java.simpleName
    /**
     * Default flavour added to most events until setAppFlavour replaces it; events already
     * recorded keep the value they were sent with.
     */
    private var appFlavour = "Demo Player"

    companion object {
        private var instance: AnalyticsTracker? = null

        fun setInstance(tracker: AnalyticsTracker?) {
            instance = tracker
        }

        /**
         * Creates the tracker on the first call, and again after setInstance(null), so callers
         * always get a non-null tracker.
         */
        fun getInstance(): AnalyticsTracker {
            if (instance == null) setInstance(AnalyticsTracker())
            return instance!!
        }
    }

    fun trackActivity(activity: Activity?, name: String) {

    }

    fun trackViewClick(view: View, fragment: Fragment?) {
        try {
            // Uses the clicked view's resource entry name as the screen name, and a null fragment
            // gives an empty name. An id with no resource entry makes getResourceEntryName throw;
            // the catch swallows this, so nothing is tracked.
            trackScreen(fragment, (if (fragment != null) fragment.resources.getResourceEntryName(view.id) else "") ?: "")
        } catch (e: Exception) {
        }
    }

    fun trackScreen(fragment: Fragment?, name: String) {
    }

    fun logEvent(name: String) {
    }

    /**
     * Ends the timed event opened by startVideoStream with count 1 and sum 0.0. For name "live"
     * and player "exo", the log name is the VIDEO_STREAM key followed by "_live_exo".
     */
    fun trackVideoStream(name: String, player: String) {
        val event_name = ScreenName.VIDEO_STREAM.nm
        logEvent("${event_name}_$name" + "_$player")
        val segmentation: MutableMap<String, Any> = HashMap()
        segmentation[PreferenceKey.TYPE.nm] = name
        segmentation[PreferenceKey.PLAYER.nm] = player
        segmentation[PreferenceKey.APP_FLAVOUR.nm] = appFlavour
        if (CountlyVsdk.sharedInstance().isInitialized) {
            CountlyVsdk.sharedInstance().events()
                .endEvent(event_name, segmentation, 1, 0.0)
        }
    }

    /**
     * Records under the caller's segment key with a single segmentation entry whose key is uname
     * and whose value is name; it adds no app flavour.
     */
    fun trackSegmentEvent(segment: String, name: String, uname: String) {
        val event_name = segment
        logEvent("${event_name}_$name")
        val segmentation: MutableMap<String, Any> = HashMap()
        segmentation[uname] = name
        if (CountlyVsdk.sharedInstance().isInitialized) {
            CountlyVsdk.sharedInstance().events()
                .recordEvent(event_name, segmentation)
        }
    }

    /**
     * Always records under the fixed key "VASTAD", with location, type and status as segmentation;
     * only the log name joins them, as in "VASTAD_home_banner_shown".
     */
    fun trackVastAd(from: String, adsType: String, adsStatus: String) {
        logEvent("VASTAD_$from" + "_$adsType" + "_$adsStatus")
        val segmentation: MutableMap<String, Any> = HashMap()
        segmentation[PreferenceKey.ADS_STATUS.nm] = adsStatus
        segmentation[PreferenceKey.ADS_TYPE.nm] = adsType
        segmentation[PreferenceKey.ADS_LOCATION.nm] = from
        segmentation[PreferenceKey.APP_FLAVOUR.nm] = appFlavour
        if (CountlyVsdk.sharedInstance().isInitialized) {
            CountlyVsdk.sharedInstance().events()
                .recordEvent("VASTAD", segmentation)

        }
    }

    fun trackSetting(name: String) {
        val event_name = ScreenName.SETTING.nm
        logEvent("${event_name}_$name")
        val segmentation: MutableMap<String, Any> = HashMap()
        segmentation[PreferenceKey.NAME.nm] = name
        segmentation[PreferenceKey.APP_FLAVOUR.nm] = appFlavour
        if (CountlyVsdk.sharedInstance().isInitialized) {
            CountlyVsdk.sharedInstance().events()
                .recordEvent(event_name, segmentation)

        }
    }

    /**
     * Ends the timed event opened by startPurchase, storing the three flags as independent
     * booleans beside both product ids.
     */
    fun trackRemoveAdsPurchase(
        isRestore: Boolean,
        isSuccess: Boolean,
        isFailed: Boolean,
        productId: String,
        productIDSelected: String
    ) {
        val event_name = ScreenName.PURCHASE.nm
        logEvent(event_name)
        val segmentation: MutableMap<String, Any> = HashMap()
        segmentation[PreferenceKey.REMOVE_ADS_RESTORE.nm] = isRestore
        segmentation[PreferenceKey.REMOVE_ADS_PURCHASE.nm] = isSuccess
        segmentation[PreferenceKey.REMOVE_ADS_PURCHASE_ERROR.nm] = isFailed
        segmentation[PreferenceKey.REMOVE_ADS_PURCHASE_PACK.nm] = productId
        segmentation[PreferenceKey.REMOVE_ADS_PURCHASE_SELECTED_PACK.nm] = productIDSelected
        segmentation[PreferenceKey.APP_FLAVOUR.nm] = appFlavour
        if (CountlyVsdk.sharedInstance().isInitialized) {
            CountlyVsdk.sharedInstance().events()
                .endEvent(event_name, segmentation, 1, 0.0)
        }
    }

    fun trackDashboard(name: String) {
        val event_name = ScreenName.DASHBOARD.nm
        logEvent("${event_name}_$name")
        val segmentation: MutableMap<String, Any> = HashMap()
        segmentation[PreferenceKey.NAME.nm] = name
        segmentation[PreferenceKey.APP_FLAVOUR.nm] = appFlavour
        if (CountlyVsdk.sharedInstance().isInitialized) {
            CountlyVsdk.sharedInstance().events()
                .recordEvent(event_name, segmentation)
        }
    }

    fun trackLogin(name: String) {
        val event_name = ScreenName.LOGIN.nm
        logEvent("${event_name}_$name")
        val segmentation: MutableMap<String, Any> = HashMap()
        segmentation[PreferenceKey.LOGIN_MODE.nm] = name
        segmentation[PreferenceKey.APP_FLAVOUR.nm] = appFlavour
        if (CountlyVsdk.sharedInstance().isInitialized) {
            CountlyVsdk.sharedInstance().events()
                .recordEvent(event_name, segmentation)
        }
    }

    fun startVideoStream() {
        if (CountlyVsdk.sharedInstance().isInitialized) {
            CountlyVsdk.sharedInstance().events()
                .startEvent(ScreenName.VIDEO_STREAM.nm)
        }
    }

    fun startPurchase() {
        if (CountlyVsdk.sharedInstance().isInitialized) {
            CountlyVsdk.sharedInstance().events()
                .startEvent(ScreenName.PURCHASE.nm)
        }
    }

    fun setAppFlavour(name: String) {
        appFlavour = name
    }

    /**
     * Prefixes the name with the current flavour, so flavour "Demo Player" and name "open" record
     * "Demo Player_open", with no segmentation.
     */
    fun trackCustomEvent(name: String) {
        logEvent("${appFlavour}_${name}")
        CountlyVsdk.sharedInstance().events().recordEvent("${appFlavour}_${name}")
    }
}
