/*
 * Collects the stored stream names for one connection: all streams of a type, favourites, archive
 * channels and parental-control entries. Three of the methods pick a database query by stream
 * type. Each method then walks the rows and keeps the name of every live, VOD or series model
 * whose connectionId equals the requested one. An unmatched or null type gives an empty list.
 */
package app.playlist

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

class StreamNameRepository(private val psDatabase: PSDatabase) {

    suspend fun getStreamNames(connectionId: Long, type: PSStreamType?): List<String> {
        val names = mutableListOf<String>()

        // A null or unlisted type falls to else and returns an empty list without querying the
        // database.
        val list = when(type) {
            PSStreamType.LIVE -> psDatabase.liveChannelDao.getCategoryModel(connectionId, 1)
            PSStreamType.VOD -> psDatabase.liveChannelDao.getVodCategories(connectionId, 1)
            PSStreamType.SERIES -> psDatabase.liveChannelDao.getSeriesCategories(connectionId, 1)
            else -> emptyList()
        }

        // Rows are filtered again by connectionId and by model class, and rows of any other class
        // are skipped silently. For connection 5 and rows with ids 5, 5 and 7, the result holds
        // two names in query order, with duplicates kept.
        for (item in list) {
            when (item) {
                is LiveChannelModel -> {
                    if (item.connectionId == connectionId)
                        // A null name adds an empty string instead of skipping the row, so the
                        // list size equals the number of matching rows.
                        names.add(item.name ?: "")
                }

                is VodModel -> {
                    if (item.connectionId == connectionId)
                        names.add(item.name ?: "")
                }

                is SeriesModel -> {
                    if (item.connectionId == connectionId)
                        names.add(item.name ?: "")
                }
            }
        }
        return names
    }

    /**
     * isParentalControl is only passed through to the favourites query, and the loop below filters
     * the same way as getStreamNames.
     */
    suspend fun getFavouriteStreamNames(connectionId: Long, type: PSStreamType?, isParentalControl: Boolean): List<String> {
        val names = mutableListOf<String>()
        val list = when(type) {
            PSStreamType.LIVE -> psDatabase.vodDao.getFavoritesLiveList(connectionId, isParentalControl)
            PSStreamType.VOD -> psDatabase.vodDao.getFavoritesVodList(connectionId, isParentalControl)
            PSStreamType.SERIES -> psDatabase.vodDao.getFavoritesSeriesList(connectionId, isParentalControl)
            else -> emptyList()
        }
        for (item in list) {
            when (item) {
                is LiveChannelModel -> {
                    if (item.connectionId == connectionId) names.add(item.name ?: "")
                }
                is VodModel -> {
                    if (item.connectionId == connectionId) names.add(item.name ?: "")
                }
                is SeriesModel -> {
                    if (item.connectionId == connectionId) names.add(item.name ?: "")
                }
            }
        }
        return names
    }

    suspend fun getArchiveChannelNames(connectionId: Long): List<String> {
        val names = mutableListOf<String>()
        val list = psDatabase.liveChannelDao.getTvArchiveChannels(connectionId, 1)
        for (item in list) {
            // Only LiveChannelModel rows with the matching connectionId are kept, and any other
            // row class is dropped.
            if (item is LiveChannelModel && item.connectionId == connectionId) {
                names.add(item.name ?: "")
            }
        }
        return names
    }

    /**
     * Picks the parental-control query for the type, where a null type gives an empty list, and
     * the loop then filters as in getStreamNames.
     */
    suspend fun getParentalControlNames(connectionId: Long, type: PSStreamType?) : List<String> {
        val names = mutableListOf<String>()

        val list = when(type) {
            PSStreamType.LIVE -> psDatabase.seriesDao.getLiveParentalControlList(connectionId, 1)
            PSStreamType.VOD -> psDatabase.seriesDao.getVodParentalControlList(connectionId, 1)
            PSStreamType.SERIES -> psDatabase.seriesDao.getSeriesParentalControlList(connectionId, 1)
            else -> emptyList()
        }

        for (item in list) {
            when (item) {
                is LiveChannelModel -> {
                    if (item.connectionId == connectionId)
                        names.add(item.name ?: "")
                }

                is VodModel -> {
                    if (item.connectionId == connectionId)
                        names.add(item.name ?: "")
                }

                is SeriesModel -> {
                    if (item.connectionId == connectionId)
                        names.add(item.name ?: "")
                }
            }
        }
        return names
    }
}
