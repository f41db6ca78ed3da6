package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Each operation runs a database call on a coroutine and passes the result back on the main thread.
class SeriesDaoBuilder constructor(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    /**
     * The model is null when no series in this connection matches the TMDB id; the callback still
     * runs with null.
     */
    fun searchSeriesByTMDB(
        tmdbId: String,
        onDbOperation: ((SeriesModel?) -> Unit)
    ) {
        scope.launch {
            val model = psDatabase.getSeriesDaoBase()
                .loadSingleSeries(connectionModel.uid, tmdbId)
            launchOnMain {
                onDbOperation.invoke(model)
            }
        }
    }

    /**
     * Returns only the series id, or null when nothing matches for this connection.
     */
    fun searchSeriesIDByTMDB(
        tmdbId: String,
        onDbOperation: ((String?) -> Unit)
    ) {
        scope.launch {
            val model = psDatabase.getSeriesDaoBase()
                .loadSeriesID(connectionModel.uid, tmdbId)

            launchOnMain {
                onDbOperation.invoke(model)
            }
        }
    }

    /**
     * The callback runs on the main thread once the write completes.
     */
    fun updateFavourite(seriesId: String, isFavourite: Boolean, onDbOperation: (() -> Unit)) {
        scope.launch {
            psDatabase.getSeriesDaoBase()
                .updateSeriesHidden(seriesId, connectionModel.uid, isFavourite)

            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    /**
     * The same flag is written to the category row and then to the series rows, both scoped to
     * this connection's uid. The callback fires only after both writes finish, so a caller
     * refreshing inside it sees both tables updated.
     */
    fun updateHidden(categoryId: String, isHidden: Boolean, onDbOperation: (() -> Unit)) {
        scope.launch {
            psDatabase.getCategoryDao().updateFavourite(
                flag = isHidden,
                uid = connectionModel.uid,
                catgoryId = categoryId,
                type = PSStreamType.SERIES
            )
            psDatabase.getSeriesDaoBase().updateHidden(
                isHidden = isHidden,
                uid = connectionModel.uid,
                seriesId = categoryId
            )
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    /**
     * Mirrors updateHidden: the parental flag goes to the category row first, then to the series
     * rows, and the callback runs on the main thread after both.
     */
    fun updateParentalControl(
        categoryId: String,
        isParentalControlOn: Boolean,
        onDbOperation: (() -> Unit)
    ) {
        scope.launch {
            psDatabase.getCategoryDao().updateParental(
                flag = isParentalControlOn,
                uid = connectionModel.uid,
                catgoryId = categoryId,
                type = PSStreamType.SERIES
            )
            psDatabase.getSeriesDaoBase().updateParental(
                flag = isParentalControlOn,
                uid = connectionModel.uid,
                seriesId = categoryId
            )
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    /**
     * The uid parameter selects the series row; connectionModel.uid separately limits the update
     * to this connection.
     */
    fun updateTmdbLogo(uid: Long, tmdbLogo: String, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.getSeriesDaoBase().updateTmdbLogo(uid, tmdbLogo, connectionModel.uid)
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }
}
