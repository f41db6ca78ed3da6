package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel

/** The download screen's last-update times per content type (the refresh table of the database). */
class FetchDataViewModel : BaseViewModel() {
    private val refreshDataList = MutableLiveData<List<RefreshDataModel>?>()

    /**
     * Exposed read-only. Only loadRefreshData writes to it.
     */
    fun getRefreshDataList(): LiveData<List<RefreshDataModel>?> = refreshDataList

    fun loadRefreshData() {
        // postValue because the callback may run off the main thread. The posted list may be null.
        PurpleSDK.getDb().refreshData().getRefreshModelList { list -> refreshDataList.postValue(list) }
    }
}
