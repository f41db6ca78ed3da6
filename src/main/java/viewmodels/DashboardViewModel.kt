package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * The dashboards' data: whether a content type was downloaded (found: open it; not found: offer to
 * download it), the background channel, the movie and series shown on the banners, and the
 * last-update time of each type. DashboardActivity (L1) and NewDashboardActivity (L2) read the
 * same events under their own names.
 */
class DashboardViewModel : BaseViewModel() {
    private val found = MutableLiveData<String>()
    private val notFound = MutableLiveData<String>()
    val liveChannelData = MutableLiveData<LiveChannelModel?>()
    val vodData = MutableLiveData<VodModel?>()
    val seriesData = MutableLiveData<SeriesModel?>()
    val refreshData = MutableLiveData<List<RefreshDataModel>?>()

    /**
     * Each event has two names, because the L1 and L2 dashboards read the same LiveData.
     */
    val streamTypeEvent: LiveData<String> get() = found
    val dialogEvent: LiveData<String> get() = notFound
    fun streamDataFound(): LiveData<String> = found
    fun streamDataNotFound(): LiveData<String> = notFound

    /** streamType is a PSStreamType name; catch-up and the guide count the live channels. */
    fun checkRefresh(streamType: String) {
        // A count of zero or below goes to notFound, anything above to found, and both carry the
        // streamType. postValue is used because the database may answer off the main thread, and
        // several quick posts can collapse into the last one.
        val post: (Long) -> Unit = { count -> (if (count > 0) found else notFound).postValue(streamType) }
        // Matched against the enum's toString. Any other name, catch-up and the guide included,
        // counts the live channels.
        when (streamType) {
            PSStreamType.VOD.toString() -> PurpleSDK.getDb().vod().getAllVodContentCount("", "", false, post)
            PSStreamType.SERIES.toString() -> PurpleSDK.getDb().series().getAllSeriesContentCount("", "", false, post)
            else -> PurpleSDK.getDb().liveTv().getTotalLiveTvCount(post)
        }
    }

    /**
     * Same as checkRefresh.
     */
    fun requestData(streamType: String) = checkRefresh(streamType)

    fun loadDefaultVideo() {
        // An empty result posts null, so observers must handle the case of no channel.
        PurpleSDK.getDb().liveTv().getRandom(1, false) { list -> liveChannelData.postValue(list.firstOrNull()) }
    }

    fun loadNextVod() {
        // The list itself may be null here. Both that and an empty list post null.
        PurpleSDK.getDb().vod().getRandomMovies(1) { list -> vodData.postValue(list?.firstOrNull()) }
    }

    fun loadNextSeries() {
        PurpleSDK.getDb().series().getRandomSeries(1) { list -> seriesData.postValue(list.firstOrNull()) }
    }

    fun load() {
        // A null list is posted as it is.
        PurpleSDK.getDb().refreshData().getRefreshModelList { list -> refreshData.postValue(list) }
    }
}
