package extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import app.extensions.ActivityExtKt
import com.alletec.player.models.FetchDataModel
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

// The navigation and toast helpers as Kotlin callers use them (receiver and named arguments);
// each goes to app.extensions.ActivityExtKt, which holds the intents.

fun Activity.openSplash() = ActivityExtKt.openSplash(this)
@JvmName("openSplashFor")
fun openSplash(activity: Activity) = ActivityExtKt.openSplash(activity)

/** The playlist screen, with the task cleared (ActivityExtKt.openPlaylist always clears it). */
fun Activity.openPlaylist(isFromSetting: Boolean = false, clearStack: Boolean = true, isLogout: Boolean = false) =
    ActivityExtKt.openPlaylist(this, isFromSetting, false, false)
fun openPlaylist(context: Activity, isUpdate: Boolean = false, task: Boolean = true) =
    ActivityExtKt.openPlaylist(context, isUpdate, false, false)

/**
 * loginType defaults to 9. isLogout folds into clearTop, so either one being true clears the top.
 */
fun Activity.openLogin(
    isFromPlaylist: Boolean = false,
    clearTop: Boolean = false,
    loginType: Int = 9,
    connectionInfo: ConnectionInfoModel? = null,
    isLogout: Boolean = false
) = ActivityExtKt.openLogin(this, isFromPlaylist, clearTop || isLogout, loginType, connectionInfo)
fun openLogin(activity: Activity, isFromPlaylist: Boolean, isFromMultiUser: Boolean, loginType: Int, connectionInfo: ConnectionInfoModel?) =
    ActivityExtKt.openLogin(activity, isFromPlaylist, isFromMultiUser, loginType, connectionInfo)

fun Activity.openDashboard(clearTop: Boolean = false) = ActivityExtKt.openDashboard(this, clearTop)
@JvmName("openDashboardFor")
fun openDashboard(activity: Activity, isFromMain: Boolean) = ActivityExtKt.openDashboard(activity, isFromMain)

fun Activity.openFetchData(fetchDataModel: FetchDataModel, clearTop: Boolean = false) =
    ActivityExtKt.openFetchData(this, fetchDataModel, clearTop)
@JvmName("openFetchDataFor")
fun openFetchData(activity: Activity, fetchDataModel: FetchDataModel, clearTop: Boolean) =
    ActivityExtKt.openFetchData(activity, fetchDataModel, clearTop)
/**
 * Another name for openFetchData, with clearTop required.
 */
fun Activity.startDataFetch(fetchDataModel: FetchDataModel, clearTop: Boolean) =
    ActivityExtKt.openFetchData(this, fetchDataModel, clearTop)

fun Activity.openPurchaseOptions() = ActivityExtKt.openPurchaseOptions(this)
@JvmName("openPurchaseOptionsFor")
fun openPurchaseOptions(activity: Activity) = ActivityExtKt.openPurchaseOptions(activity)
fun Activity.openSettings(isFromDashboard: Boolean = false, from: Int = -1) = ActivityExtKt.openSettings(this, isFromDashboard, from)
/**
 * Reuses openSettings, with isFromDashboard false and requestCode passed as from.
 */
fun Activity.openParentalPinSetup(requestCode: Int) = ActivityExtKt.openSettings(this, false, requestCode)
fun Activity.openWifiSettings() = ActivityExtKt.openWifiSettings(this)
fun Activity.openWebUrl(webUrl: String) = ActivityExtKt.openWebUrl(this, webUrl)
/**
 * block receives the Intent that ActivityExtKt.openVpn provides.
 */
fun launchVPNActivity(activity: Activity, block: (Intent) -> Unit) = ActivityExtKt.openVpn(activity, block)
fun openInExternalPlayer(activity: Activity, packageName: String, url: String) = ActivityExtKt.openInExternalPlayer(activity, packageName, url)

fun Activity.openLiveChannel(type: PSStreamType, model: BaseModel? = null) = ActivityExtKt.openLiveChannel(this, type, model)
fun Activity.openLiveTvDefault(streamType: PSStreamType, model: BaseModel? = null) = ActivityExtKt.openLiveTv(this, streamType, model)
/**
 * Position defaults to 0.
 */
fun Activity.openCatchup(type: PSStreamType, model: BaseModel? = null, position: Int = 0) = ActivityExtKt.openCatchup(this, type, model, position)
fun Activity.openMovieSeriesCategory(streamType: PSStreamType, model: BaseModel? = null) = ActivityExtKt.openMovieSeriesCategory(this, streamType, model)
/**
 * openMovieSeriesCategory with no model.
 */
fun Activity.openStreamList(type: PSStreamType) = ActivityExtKt.openMovieSeriesCategory(this, type, null)
fun Activity.openGlobalSearch() = ActivityExtKt.openGlobalSearch(this)
fun openMovieSeriesInfo(activity: Activity, baseModel: BaseModel, streamType: PSStreamType) = ActivityExtKt.openMovieSeriesInfo(activity, baseModel, streamType)
fun Activity.openSeriesDetail(model: BaseModel?, mediaInfo: MediaInfoModel?) = ActivityExtKt.openSeriesDetail(this, model, mediaInfo)
/**
 * Defaults: position 0 and not the last episode.
 */
fun Activity.openPlayer(model: BaseModel?, mediaInfo: MediaInfoModel?, playingUrl: String?, streamType: PSStreamType, position: Int = 0, isLastEpisode: Boolean = false) =
    ActivityExtKt.openPlayer(this, model, mediaInfo, playingUrl, streamType, position, isLastEpisode)
@JvmName("openPlayerFor")
fun openPlayer(activity: Activity, model: BaseModel?, mediaInfo: MediaInfoModel?, playingUrl: String?, streamType: PSStreamType, position: Int = 0, isLastEpisode: Boolean = false) =
    ActivityExtKt.openPlayer(activity, model, mediaInfo, playingUrl, streamType, position, isLastEpisode)
fun getScreenBrightness(activity: Activity): Float = ActivityExtKt.getScreenBrightness(activity)

/**
 * A duration of 0 is the value of Toast.LENGTH_SHORT.
 */
fun Context.showToast(message: String, duration: Int = 0) = ActivityExtKt.showToastText(this, message, duration)
/**
 * Overloaded on Int, so a resource id takes this path and a String the one above.
 */
fun Context.showToast(@StringRes stringRes: Int) = ActivityExtKt.showToastFromResource(this, stringRes, 0)
@JvmName("showToastFor")
fun showToast(context: Context, message: String, duration: Int = 0) = ActivityExtKt.showToastText(context, message, duration)
fun Context.showToastText(message: String, duration: Int = 0) = ActivityExtKt.showToastText(this, message, duration)
fun Context.showToastText(@StringRes stringRes: Int) = ActivityExtKt.showToastFromResource(this, stringRes, 0)
fun showToastText(context: Context, message: String) = ActivityExtKt.showToastText(context, message, 0)
/**
 * Despite its name, this takes a String and shows it as text.
 */
fun Context.showToastFromResource(message: String) = ActivityExtKt.showToastText(this, message, 0)
fun showToastRes(context: Context, @StringRes stringRes: Int) = ActivityExtKt.showToastFromResource(context, stringRes, 0)
/**
 * Always uses the 0 duration.
 */
fun Context.showMessage(message: String) = ActivityExtKt.showToastText(this, message, 0)
