/*
 * Searches live channels, VOD and series in the SDK's local database for one query. The three
 * searches are chained, each starting inside the previous one's callback. All three lists are
 * posted together as one Triple only after the series search returns, so observers never see
 * partial results.
 */
package viewmodels

import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSSortOption

class SearchViewModel : BaseViewModel() {
    private val mutableResults = MutableLiveData<Triple<List<LiveChannelModel>, List<VodModel>, List<SeriesModel>>>()
    val results: LiveData<Triple<List<LiveChannelModel>, List<VodModel>, List<SeriesModel>>> = mutableResults

    fun search(query: String) {
        // Live TV is searched first, and its list is carried through the next two callbacks.
        PurpleSDK.getDb().liveTv()
            .searchAndSort(query, PSSortOption.DEFAULT, true, false, false, -1) { live ->
                searchVod(query, live)
            }
    }

    private fun searchVod(query: String, live: List<LiveChannelModel>?) {
        PurpleSDK.getDb().vod()
            .searchAndSort(query, PSSortOption.DEFAULT, true, -1) { vod ->
                searchSeries(query, live, vod)
            }
    }

    private fun searchSeries(
        query: String,
        live: List<LiveChannelModel>?,
        vod: List<VodModel>?
    ) {
        PurpleSDK.getDb().series()
            .searchAndSort(query, PSSortOption.DEFAULT, true, -1) { series ->
                postResults(live, vod, series)
            }
    }

    private fun postResults(
        live: List<LiveChannelModel>?,
        vod: List<VodModel>?,
        series: List<SeriesModel>?
    ) {
        // Null lists become empty lists, so observers always get three non-null lists.
        mutableResults.postValue(Triple(live ?: emptyList(), vod ?: emptyList(), series ?: emptyList()))
    }
}
