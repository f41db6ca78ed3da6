package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Shared by the settings screen and its parental-control / hidden-category fragments: the parental
 * step to show, the category lists with their lock and hidden flags, and the VPN server list.
 * Steps: 0 set PIN, 1 enter PIN, 2 change PIN, 3 lock categories, 4 options.
 */
class ParentalControlViewModel : ViewModel() {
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
        addSource(selectedStep) { value = it }
        addSource(passwordSetEvent) { if (it != null) value = 4 }
        addSource(passwordChangedEvent) { if (it != null) value = 4 }
    }
    private val finishScreen = MediatorLiveData<Boolean>().apply {
        addSource(cancelEvent) { value = it }
        addSource(closeRequested) { value = it }
    }

    fun getParentalScreen(): LiveData<Int> = parentalScreen
    fun getFinishScreen(): LiveData<Boolean> = finishScreen
    /** A category lock changed: the screens that list categories must read them again. */
    fun getRefreshNeeded(): LiveData<Boolean> = categoryClicked
    fun getCategoryClicked(): MutableLiveData<Boolean> = categoryClicked
    fun getCategories(): LiveData<List<BaseModel>?> = categories
    fun getCategoryEvent(): MutableLiveData<List<BaseModel>?> = categories
    fun getVpnList(): LiveData<Any?> = vpnListLiveData

    /** Loads all categories of [streamType], hidden and locked ones included. */
    fun loadCategories(streamType: PSStreamType) {
        PurpleSDK.getDb().category().getAllCategory(streamType) { categories.value = it }
    }

    /** Locks or unlocks a category for parental control. */
    fun selectCategory(model: BaseModel) {
        val category = model as? CategoryModel ?: return
        category.parental_control = !category.parental_control
        PurpleSDK.getDb().category().updateParentalControl(category.categoryId ?: "", category.parental_control, category.streamType) {
            selectedItem.value = category
        }
    }

    /** Hides or shows a category. */
    fun selectItem(model: BaseModel) {
        val category = model as? CategoryModel ?: return
        category.hidden = !category.hidden
        PurpleSDK.getDb().category().updateHidden(category.categoryId ?: "", category.hidden, category.streamType) {
            loading.value = false
            selectedItem.value = category
        }
    }

    /** Fetches the VPN servers from the config's VPN list URL; an error posts an empty list. */
    fun loadVpnList(url: String) {
        PurpleSDK.getVpnList(url)
            .onResponse { vpnListLiveData.value = it }
            .onError { vpnListLiveData.value = ArrayList<Any>() }
            .execute()
    }
}
