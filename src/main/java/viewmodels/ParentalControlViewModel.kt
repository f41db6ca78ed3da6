package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Shared by the settings screen and its parental-control / hidden-category fragments: the parental
 * step to show, the category lists with their lock and hidden flags, and the VPN server list.
 * Steps: 0 set PIN, 1 enter PIN, 2 change PIN, 3 lock categories, 4 options.
 */
class ParentalControlViewModel : ViewModel() {
    /**
     * Holds the step codes from the class comment. A step set here is forwarded to
     * getParentalScreen as it is.
     */
    val selectedStep = MutableLiveData<Int>()
    val passwordSetEvent = MutableLiveData<Int>()
    val passwordChangedEvent = MutableLiveData<Int>()
    val cancelEvent = MutableLiveData<Boolean>()
    val closeRequested = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val selectedItem = MutableLiveData<BaseModel?>()
    val categories = MutableLiveData<List<BaseModel>?>()
    private val categoryClicked = MutableLiveData<Boolean>()
    val vpnListLiveData = MutableLiveData<Any?>()

    /** A PIN just set or changed leads back to the options. */
    private val parentalScreen = MediatorLiveData<Int>().apply {
        // Sources are followed only while the mediator is observed. When it gains an observer, it
        // receives each source's latest value.
        addSource(selectedStep) { value = it }
        // Any non-null value counts. The Int itself is ignored, and step 4 (options) is shown.
        addSource(passwordSetEvent) { if (it != null) value = 4 }
        addSource(passwordChangedEvent) { if (it != null) value = 4 }
    }
    private val finishScreen = MediatorLiveData<Boolean>().apply {
        // The value of either source is passed on as it is, false included.
        addSource(cancelEvent) { value = it }
        addSource(closeRequested) { value = it }
    }

    fun getParentalScreen(): LiveData<Int> = parentalScreen
    fun getFinishScreen(): LiveData<Boolean> = finishScreen
    /** A category lock changed: the screens that list categories must read them again. */
    fun getRefreshNeeded(): LiveData<Boolean> = categoryClicked
    /**
     * This is the same LiveData that getRefreshNeeded exposes, so values set here reach its
     * observers.
     */
    fun getCategoryClicked(): MutableLiveData<Boolean> = categoryClicked
    @JvmName("categoryList") // the public categories property already has the JVM getter getCategories
    fun getCategories(): LiveData<List<BaseModel>?> = categories
    /**
     * The same LiveData as getCategories, but writable.
     */
    fun getCategoryEvent(): MutableLiveData<List<BaseModel>?> = categories
    fun getVpnList(): LiveData<Any?> = vpnListLiveData

    /** Loads the category groups of [streamType] (hidden ones included), each with its channel count and flags. */
    fun loadCategories(streamType: PSStreamType) {
        val db = PurpleSDK.getDb()
        // Other stream types leave categories unchanged.
        when (streamType) {
            // These callbacks use setValue, so they must run on the main thread.
            PSStreamType.LIVE -> db.liveTv().searchAndSortCategory("", PSSortOption.DEFAULT, false, true, false) { categories.value = it }
            PSStreamType.VOD -> db.vod().searchAndSortCategory("", PSSortOption.DEFAULT, false) { categories.value = it }
            PSStreamType.SERIES -> db.series().searchAndSortCategory("", PSSortOption.DEFAULT, false) { categories.value = it }
            else -> {}
        }
    }

    /** Stores the parental lock the adapter has just toggled on a category group. */
    fun selectCategory(model: BaseModel) {
        val db = PurpleSDK.getDb()
        // The model's flag has already been toggled by the adapter, and that value is what gets
        // stored. selectedItem receives the same model once the store is done.
        when (model) {
            is LiveChannelModel -> db.liveTv().updateParentalControl(model.category_id ?: "", model.parental_control) { _, _, _, _ -> selectedItem.value = model }
            is VodModel -> db.vod().updateParentalControl(model.category_id ?: "", model.parental_control) { selectedItem.value = model }
            is SeriesModel -> db.series().updateParentalControl(model.category_id ?: "", model.parental_control) { selectedItem.value = model }
        }
    }

    /** Stores the hidden flag the adapter has just toggled on a category group. */
    fun selectItem(model: BaseModel) {
        val db = PurpleSDK.getDb()
        // loading is cleared before selectedItem is set, so observers of the item already see
        // loading as false.
        val done = { loading.value = false; selectedItem.value = model }
        when (model) {
            is LiveChannelModel -> db.liveTv().updateHidden(model.category_id ?: "", model.hidden) { done() }
            is VodModel -> db.vod().updateHidden(model.category_id ?: "", model.hidden) { done() }
            is SeriesModel -> db.series().updateHidden(model.category_id ?: "", model.hidden) { done() }
        }
    }

    /** Fetches the VPN servers from the config's VPN list URL; an error posts an empty list. */
    fun loadVpnList(url: String) {
        PurpleSDK.getVpnList(url)
            .onResponse { vpnListLiveData.postValue(it) }   // the SDK answers on its own thread
            .onError { vpnListLiveData.postValue(ArrayList<Any>()) }
            .execute()
    }
}
