/*
 * Reads archived live channels, VOD items and series for one connection through the shared DAO and
 * hands them back through callbacks. Each method launches a coroutine on the injected scope and
 * runs its DAO query with the connection's uid and a 0/1 status flag. It then passes the result to
 * the caller's callback inside launchOnMain. No state is kept between calls, so the methods can be
 * called in any order, and results arrive asynchronously rather than as return values.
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

class ArchivedDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
) {

    /**
     * Combines live, then VOD, then series rows, each queried with status 1, into one list in that
     * order; if all three queries are empty, the callback still runs, with an empty list.
     */
    fun getAllArchived(onDbOperation: (List<BaseModel>) -> Unit) {
        scope.launch {
            val favouriteList = mutableListOf<BaseModel>()
            val archivedLive = psDatabase.sharedDao().getArchivedLive(connectionModel.uid, 1)
            val archivedVod = psDatabase.sharedDao().getArchiveVod(connectionModel.uid, 1)
            val seriesModelDB = psDatabase.sharedDao().getArchiveSeries(connectionModel.uid, 1)
            favouriteList.addAll(archivedLive)
            favouriteList.addAll(archivedVod)
            favouriteList.addAll(seriesModelDB)
            launchOnMain {
                onDbOperation(favouriteList)
            }
        }
    }

    fun getArchivedChannleLive(status: Boolean, onDbOperation: (MutableList<LiveChannelModel>) -> Unit) {
        scope.launch {
            // The Boolean becomes the integer the query takes, so true gives 1 and false gives 0;
            // the three methods below map it the same way.
            val temp = psDatabase.sharedDao().getArchivedChannleLive(connectionModel.uid, if (status) 1 else 0)
            launchOnMain {
                onDbOperation(temp)
            }
        }
    }

    fun getArchivedLive(status: Boolean, onDbOperation: (MutableList<LiveChannelModel>) -> Unit) {
        scope.launch {
            val temp = psDatabase.sharedDao().getArchivedLive(connectionModel.uid, if (status) 1 else 0)
            launchOnMain {
                onDbOperation(temp)
            }
        }
    }

    fun getArchivedSeries(status: Boolean, onDbOperation: (MutableList<SeriesModel>) -> Unit) {
        scope.launch {
            val temp = psDatabase.sharedDao().getArchiveSeries(connectionModel.uid, if (status) 1 else 0)
            launchOnMain {
                onDbOperation(temp)
            }
        }
    }

    fun getArchivedVod(status: Boolean, onDbOperation: (MutableList<VodModel>) -> Unit) {
        scope.launch {
            val temp = psDatabase.sharedDao().getArchiveVod(connectionModel.uid, if (status) 1 else 0)
            launchOnMain {
                onDbOperation(temp)
            }
        }
    }
}
