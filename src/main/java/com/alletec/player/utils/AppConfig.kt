package com.alletec.player.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.alletec.player.models.LanguageModel
import com.dorvobex.purplesdk.sdkmodels.VPN
import de.blinkt.openvpn.core.VpnStatus
import android.util.DisplayMetrics
import app.player.PreferenceStore
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import config.TvDetector
import helpers.isPurchased
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import managers.PurchaseManager
import prefs.PrefKeys

/**
 * The app's session state shared by its screens (BaseActivity.appSettings, BaseFragment.settings):
 * the panel's config, the connection in use, the item being opened, the layout kind and the
 * events screens listen to. One instance per process; the callers reach the same value under
 * several names (config / remoteConfig / appConfig, connectionInfo / serverInfo / getConnection ...).
 */
class AppConfig private constructor() {

    /** The app's remote config, as the SDK loaded it (empty until then). */
    val config: ConfigModel get() = PurpleSDK.getConfig() ?: ConfigModel()
    val remoteConfig: ConfigModel get() = config
    val appConfig: ConfigModel get() = config
    val appVersionModel: ConfigModel get() = config
    val legal: ConfigModel get() = config

    var connectionInfo: ConnectionInfoModel = ConnectionInfoModel()
    val serverInfo: ConnectionInfoModel get() = connectionInfo
    fun getConnection(): ConnectionInfoModel = connectionInfo
    fun getActiveConnection(): ConnectionInfoModel = connectionInfo
    fun setConnection(model: ConnectionInfoModel) { connectionInfo = model }
    fun saveConnectionInfo(model: ConnectionInfoModel) { connectionInfo = model }
    fun updateConnection(model: ConnectionInfoModel) { connectionInfo = model }
    fun getLoginInfo(): ConnectionInfoModel = connectionInfo
    fun hasCodeLogin(model: ConnectionInfoModel): Boolean = !model.codeLoginData.isNullOrEmpty()
    fun isM3uLogin(): Boolean = connectionInfo.loginType.name == "M3U"
    fun isLoggedIn(): Boolean = connectionInfo.uid != 0L

    var baseModel: BaseModel? = null
    var mediaInfo: MediaInfoModel? = null
    fun setMediaInfoModel(model: MediaInfoModel?) { mediaInfo = model }

    /** "L1" (DashboardActivity) or "L2" (NewDashboardActivity), see ActivityExtKt.openDashboard. */
    var dashboardLayout: String = "L1"
    var liveTvLayout: String = "LL1"

    val isTv: Boolean get() = TvDetector.isTv()
    fun isTvMode(): Boolean = isTv
    fun isTvLayout(): Boolean = isTv
    fun isLargeScreen(): Boolean = isTv
    fun currentSettings(): Boolean = isTv
    fun useLegacyView(): Boolean = isTv
    fun useCompactTabs(): Boolean = isTv
    fun shouldScaleViews(): Boolean = isTv
    val isLegalVisible: Boolean get() = isTv

    private var parentalLocked = true
    fun isParentalLocked(): Boolean = parentalLocked
    fun setParentalLocked(locked: Boolean) { parentalLocked = locked; parentalControlEvents.onNext(locked) }

    // ---- what the browse screens read and set
    var isClosing = false
    var isLoadedFromIntent = false
    var usesPlayingLinks = false
    fun isUsePlayingLink(): Boolean = usesPlayingLinks
    private var restoreFocus = false
    fun isRestoreFocus(): Boolean = restoreFocus
    fun setRestoreFocus(value: Boolean) { restoreFocus = value }
    fun isCompactLayout(): Boolean = !isTv
    fun isBackEnabled(): Boolean = !isTv
    fun isClickEnabled(): Boolean = true
    /** true: lists load whole; false: page by page (50 rows). */
    fun isLoadAllEnabled(): Boolean = false
    fun isParentalControlEnabled(): Boolean = PreferenceStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD, "").isNotEmpty()
    fun needsPin(): Boolean = isParentalControlEnabled() && parentalLocked
    fun currentUser(): ConnectionInfoModel = connectionInfo
    private val parentalControlEvents = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(true)
    fun parentalControlChanges(): Observable<Boolean> = parentalControlEvents
    private val favouriteEvents = PublishSubject.create<BaseModel>()
    fun getFavouriteSubject(): PublishSubject<BaseModel> = favouriteEvents
    fun favoriteChangeEvents(): Observable<BaseModel> = favouriteEvents
    private val favouriteCountEvents = PublishSubject.create<Any>()
    fun favoriteCountEvents(): Observable<Any> = favouriteCountEvents
    private var loadingState = false
    private var firstLoadState = false
    private var playerCallbackRef: Any? = null
    fun setLoading(value: Boolean) { loadingState = value }
    fun setFirstLoad(value: Boolean) { firstLoadState = value }
    fun setPlayerCallback(callback: Any?) { playerCallbackRef = callback }

    // ---- what the settings, VPN and activation screens read and set
    /** The languages the settings offer (AppConfig2.AppLanguage). */
    fun getLanguageList(): ArrayList<LanguageModel> =
        ArrayList(AppConfig2.AppLanguage.values().map { LanguageModel(it.languageName, it.languageCode) })
    fun isCompactMode(): Boolean = isCompactLayout()
    val isTablet: Boolean get() = false
    fun isTabletLayout(): Boolean = isTablet
    fun isTvDevice(): Boolean = isTv
    /** No row of the general settings is hidden in this build. */
    fun isRestricted(): Boolean = false
    fun defaultPressOkToPlay(): Boolean = true
    /** A purchase is required while the store reports none (as PlayerActivity's PiP gate reads it). */
    fun isPurchaseRequired(): Boolean = !isPurchased(PurchaseManager.activePurchase)
    fun requiresPurchase(): Boolean = isPurchaseRequired()
    /** The device counts as activated once an activation code was stored. */
    fun isActivated(): Boolean = PreferenceStore.getString(PrefKeys.KEY_ACTIVATION_CODE, "").isNotEmpty()
    /** With a PIN set, the parental section asks for it first. */
    fun isParentalPasswordRequired(): Boolean = isParentalControlEnabled()
    val parentalBehaviourSubject: PublishSubject<Boolean> = PublishSubject.create()
    fun isM3uEnabled(): Boolean = isM3uLogin()
    fun isExoPlayerDefault(): Boolean = AppConfig2.PLAYER_ENGINE == "EXO"
    private var mobileDevice = false
    fun setMobileDevice(mobile: Boolean) { mobileDevice = mobile }
    fun isMobileDevice(): Boolean = mobileDevice
    /** A changed time zone refreshes the header's date and clock. */
    fun notifyChanged(changed: Boolean) { if (changed) notifyTimeFormatChanged() }
    val clock: Date get() = Date()
    fun showKeyboard(activity: Activity, view: View) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
    }
    fun hideKeyboard(activity: Activity, view: View) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
    /** Where the device's IP is (unknown until looked up). */
    class IpInfo(val country: String = "", val city: String = "")
    private var ipLocation = IpInfo()
    fun ipInfo(): IpInfo = ipLocation
    /** The OpenVPN status broadcast the VPN screens listen to. */
    fun vpnStateAction(): String = VpnStatus.ACTION_VPN_STATUS
    val vpnStatusAction: String get() = vpnStateAction()
    /** The VPN server chosen / connected. */
    var connectedVpnModel: VPN = VPN()
    fun getCurrentVpn(): VPN = connectedVpnModel
    fun currentVpn(): VPN = connectedVpnModel
    fun setVpn(vpn: VPN) { connectedVpnModel = vpn }
    fun updateVpn(vpn: VPN) { connectedVpnModel = vpn }

    private var appRunning = false
    private var dataFetching = false
    private var refreshing = false
    private var processing = false
    private var oneStream = false
    fun setAppRunning(appIsRunning: Boolean) { appRunning = appIsRunning }
    fun setDataFetching(fetching: Boolean) { dataFetching = fetching }
    fun setRefreshing(value: Boolean) { refreshing = value }
    fun setProcessing(value: Boolean) { processing = value }
    fun setOneStream(value: Boolean) { oneStream = value }
    fun isOneStream(): Boolean = oneStream

    val unknownSourcesRequestCode: Int = 1001
    val marketRequestCode: Int = 1002
    fun requestCodeInstall(): Int = unknownSourcesRequestCode
    fun requestCodeMarket(): Int = marketRequestCode

    /** Reads the screen size into AppConfig2 (the sizes the layouts scale by). */
    fun updateScreenSize(activity: Activity) {
        val metrics: DisplayMetrics = activity.resources.displayMetrics
        AppConfig2.INSTANCE.setScreenWidth(metrics.widthPixels)
        AppConfig2.INSTANCE.setScreenHeight(metrics.heightPixels)
    }

    private val refreshedMediaType = PublishSubject.create<String>()
    private val sessionEvents = PublishSubject.create<Boolean>()
    private val billingReleaseEvents = PublishSubject.create<Boolean>()
    private val timeFormatEvents = PublishSubject.create<String>()
    fun refreshedMediaType(): PublishSubject<String> = refreshedMediaType
    fun sessionEvents(): PublishSubject<Boolean> = sessionEvents
    fun billingReleaseEvents(): PublishSubject<Boolean> = billingReleaseEvents
    fun notifyTimeFormatChanged() = timeFormatEvents.onNext("update_time_format_setting")

    /** The header clock: the current time each minute, and "update_time_format_setting" when the format changes. */
    fun analyticsEvents(): Observable<String> =
        Observable.interval(0, 1, TimeUnit.MINUTES)
            .map { formatClock() }
            .mergeWith(timeFormatEvents)
            .observeOn(AndroidSchedulers.mainThread())

    private fun formatClock(): String {
        val pattern = if (PreferenceStore.getString(PrefKeys.KEY_SETTINGS_TIME_FORMAT, defaultTimeFormat()).contains("24")) "HH:mm" else "hh:mm a"
        val format = SimpleDateFormat(pattern, java.util.Locale(currentLanguageCode()))
        format.timeZone = TimeZone.getTimeZone(PreferenceStore.getString(PrefKeys.KEY_SETTINGS_TIME_ZONE, defaultTimeZone()))
        return format.format(Date())
    }

    /** Clears what belongs to the connection when the user leaves it. */
    fun resetSession() {
        baseModel = null
        mediaInfo = null
        dataFetching = false
        refreshing = false
    }

    fun loadSettings() {
        PurpleSDK.getConnection()?.let { connectionInfo = it }
    }

    companion object {
        private val shared = AppConfig()

        @JvmStatic fun instance(): AppConfig = shared
        /** Re-reads the stored connection into the shared settings (the details screen calls it on open). */
        @JvmStatic fun syncSettings(config: AppConfig) = config.loadSettings()
        @JvmStatic fun get(): AppConfig = shared
        @JvmStatic fun getInstance(): AppConfig = shared
        fun getConfig(): ConfigModel = shared.config

        @JvmStatic fun defaultTimeFormat(): String = get24HourFormat()
        @JvmStatic fun getDefaultTimeFormat(): String = defaultTimeFormat()
        @JvmStatic fun get24HourFormat(): String = "24"
        @JvmStatic fun get12HourFormat(): String = "12"
        @JvmStatic fun defaultTimeZone(): String = TimeZone.getDefault().id
        @JvmStatic fun getDefaultTimeZone(): String = defaultTimeZone()

        @JvmStatic fun getDefaultLanguage(): String = AppConfig2.DEFAULT_LANGUAGE_CODE
        @JvmStatic fun getDefaultLanguageCode(): String = AppConfig2.DEFAULT_LANGUAGE_CODE
        @JvmStatic fun currentLanguageCode(): String =
            PreferenceStore.getString(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, AppConfig2.DEFAULT_LANGUAGE_CODE)
        @JvmStatic fun currentLanguage(): String = currentLanguageCode()
        @JvmStatic fun getLanguageCode(): String = currentLanguageCode()

        @JvmStatic val platformStoreCode: String get() = AppConfig2.PLATFORM_STORE_CODE
        @JvmStatic val playerEngine: String get() = AppConfig2.PLAYER_ENGINE
        @JvmStatic val menuIconIds: Array<Int> get() = AppConfig2.MENU_ICON_IDS
        @JvmStatic val bannerIconIds: Array<Int> get() = AppConfig2.BANNER_ICON_IDS
    }
}
