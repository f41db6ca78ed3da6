package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

/**
 * The favourites of a connection across live TV, movies and series (VodDao implements it through
 * RecordingContract). isExcludeHidden is 1 to leave hidden rows out.
 */
interface MediaDao {
    /**
     * isExcludeHidden is an Int flag here, unlike the Boolean hide flags of the movie and series
     * DAOs.
     */
    suspend fun getFavouriteLive(connectionId: Long, isExcludeHidden: Int): List<LiveChannelModel>
    suspend fun getFavouriteVod(connectionId: Long, isExcludeHidden: Int): List<VodModel>
    suspend fun getFavouriteSeries(connectionId: Long, isExcludeHidden: Int): List<SeriesModel>
    suspend fun getFavouriteLiveTvName(connectionId: Long): MutableList<String>
    suspend fun getFavouriteMovieName(connectionId: Long): MutableList<String>
    suspend fun getFavouriteSeriesName(connectionId: Long): MutableList<String>
    /**
     * These three removals take no connection id, unlike the reads above.
     */
    suspend fun removeAllFavoriteLive()
    suspend fun removeAllFavoriteMovie()
    suspend fun removeAllFavoriteSeries()
}
