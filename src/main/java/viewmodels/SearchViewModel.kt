package viewmodels

import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

/**
 * Searches live TV, movies and series in turn and posts all three results together as one Triple.
 */
class SearchViewModel : BaseViewModel() {
    private val mutableResults = MutableLiveData<Triple<List<LiveChannelModel>, List<VodModel>, List<SeriesModel>>>()
    val results: LiveData<Triple<List<LiveChannelModel>, List<VodModel>, List<SeriesModel>>> = mutableResults

    fun search(query: String) {
        // The searches are chained so each runs only after the one before has answered, and the
        // Triple is posted once at the end.
        PurpleSDK.db.liveTv()
            .searchAndSort(query) { live ->
                searchVod(query, live)
            }
    }

    private fun searchVod(query: String, live: List<LiveChannelModel>?) {
        PurpleSDK.db.vod()
            .searchAndSort(query) { vod ->
                searchSeries(query, live, vod)
            }
    }

    private fun searchSeries(
        query: String,
        live: List<LiveChannelModel>?,
        vod: List<VodModel>?
    ) {
        PurpleSDK.db.series()
            .searchAndSort(query) { series ->
                postResults(live, vod, series)
            }
    }

    private fun postResults(
        live: List<LiveChannelModel>?,
        vod: List<VodModel>?,
        series: List<SeriesModel>?
    ) {
        // A null list from any search becomes empty, so observers never see null parts.
        mutableResults.o(Triple(live ?: emptyList(), vod ?: emptyList(), series ?: emptyList()))
    }
}
