/*
 * Runs favourite-media queries and bulk removals on the media DAO, each inside a coroutine
 * launched on the given scope, then hands the outcome to the caller's callback through
 * launchOnMain. Reads are filtered by the connection's uid and, where offered, by a hidden flag
 * passed as 1 or 0. Each method is independent and shares only the constructor values, so calls
 * may be made in any order.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The uid is read from connectionModel on each query, so one instance serves a single connection's
 * favourites.
 */
class FavoriteDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    fun getAllFavouriteData(
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<BaseModel>) -> Unit
    ) {
        // All three queries run one after another in the same coroutine, and the callback fires
        // once, after the last one finishes.
        scope.launch {
            // The list is filled in a fixed order: live, then VOD, then series. For example, 2
            // live, 1 VOD and 3 series items give a 6-item list in that order.
            val favouriteList = mutableListOf<BaseModel>()
            val favouriteLive = psDatabase.mediaDao().getFavouriteLive(
                connectionModel.uid,
                if (isExcludeHidden) 1 else 0
            )
            favouriteList.addAll(favouriteLive)

            val favouriteVod = psDatabase.mediaDao().getFavouriteVod(
                connectionModel.uid,
                if (isExcludeHidden) 1 else 0
            )
            favouriteList.addAll(favouriteVod)

            val seriesList: List<SeriesModel> = psDatabase.mediaDao().getFavouriteSeries(
                connectionModel.uid,
                if (isExcludeHidden) 1 else 0
            )
            favouriteList.addAll(seriesList)
            // The list is passed as it is, not copied, and no further step changes it after this
            // point.
            launchOnMain { onDbOperation(favouriteList) }
        }
    }

    fun getFavouriteLive(
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            val result = psDatabase.mediaDao().getFavouriteLive(
                connectionModel.uid,
                if (isExcludeHidden) 1 else 0
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    /**
     * Returns names only, with no hidden-item flag, unlike the model queries.
     */
    fun getFavouriteLiveTvName(
        onDbOperation: (MutableList<String>) -> Unit
    ) {
        scope.launch {
            val result = psDatabase.mediaDao().getFavouriteLiveTvName(
                connectionModel.uid
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    /**
     * Unlike the live and VOD variants, isExcludeHidden has no default here, so callers must pass
     * it.
     */
    fun getFavouriteSeries(
        isExcludeHidden: Boolean,
        onDbOperation: (List<SeriesModel>) -> Unit
    ) {
        scope.launch {
            val result = psDatabase.mediaDao().getFavouriteSeries(
                connectionModel.uid,
                if (isExcludeHidden) 1 else 0
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    fun getFavouriteSeriesName(
        onDbOperation: (MutableList<String>) -> Unit
    ) {
        scope.launch {
            val result = psDatabase.mediaDao().getFavouriteSeriesName(
                connectionModel.uid
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    fun getFavouriteVod(
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<VodModel>) -> Unit
    ) {
        scope.launch {
            val result = psDatabase.mediaDao().getFavouriteVod(
                connectionModel.uid,
                if (isExcludeHidden) 1 else 0
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    fun getFavouriteVodName(
        onDbOperation: (MutableList<String>) -> Unit
    ) {
        scope.launch {
            val result = psDatabase.mediaDao().getFavouriteMovieName(
                connectionModel.uid
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    /**
     * The remove calls pass no uid, unlike every read. The callback takes no argument and only
     * signals that the DAO call has returned.
     */
    fun removeAllFavoriteLiveTv(
        onDbOperation: () -> Unit
    ) {
        scope.launch {
            psDatabase.mediaDao().removeAllFavoriteLive()
            launchOnMain { onDbOperation() }
        }
    }

    fun removeAllFavoriteMovie(
        onDbOperation: () -> Unit
    ) {
        scope.launch {
            psDatabase.mediaDao().removeAllFavoriteMovie()
            launchOnMain { onDbOperation() }
        }
    }

    fun removeAllFavoriteSeries(
        onDbOperation: () -> Unit
    ) {
        scope.launch {
            psDatabase.mediaDao().removeAllFavoriteSeries()
            launchOnMain { onDbOperation() }
        }
    }

}
