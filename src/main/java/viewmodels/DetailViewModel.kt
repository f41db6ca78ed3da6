package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/** The details screen's loads: the panel's movie or series info and TMDB's info; a failed load posts null. */
class DetailViewModel : ViewModel() {
    private val vodInfoMutable = MutableLiveData<MediaInfoModel?>()
    val vodInfo: LiveData<MediaInfoModel?> = vodInfoMutable

    private val seriesInfoMutable = MutableLiveData<MediaInfoModel?>()
    val seriesInfo: LiveData<MediaInfoModel?> = seriesInfoMutable

    private val tmdbInfoMutable = MutableLiveData<TmdbModel?>()
    val tmdbInfo: LiveData<TmdbModel?> = tmdbInfoMutable

    fun loadVodInfo(streamId: String) {
        // postValue is used because the SDK may answer off the main thread.
        PurpleSDK.getVodDetails(streamId)
            .onDescriptionResponse { vodInfoMutable.postValue(it) }
            .onError { vodInfoMutable.postValue(null) }
            .execute()
    }

    /**
     * A later load replaces the earlier value. Overlapping loads post in the order the answers
     * arrive.
     */
    fun loadSeriesInfo(seriesId: String) {
        PurpleSDK.getSeriesDetails(seriesId)
            .onDescriptionResponse { seriesInfoMutable.postValue(it) }
            .onError { seriesInfoMutable.postValue(null) }
            .execute()
    }

    fun loadTmdbInfo(tmdbId: String, streamType: PSStreamType) {
        // Any stream type other than SERIES, LIVE included, is looked up as a movie. Only the TMDB
        // id is passed.
        val request = if (streamType == PSStreamType.SERIES) PurpleSDK.getSeriesTMDBDetails("", tmdbId, "")
        else PurpleSDK.getVodTMDBDetails("", tmdbId, "")
        // Failure posts null, which observers cannot tell apart from an answer that carried null.
        request.onTmdbResponse { tmdbInfoMutable.postValue(it) }
            .onError { tmdbInfoMutable.postValue(null) }
            .execute()
    }
}
