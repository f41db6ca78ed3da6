/*
 * Runs EPG table reads and writes off the caller's thread and reports back through callbacks. Each
 * method launches a coroutine on the injected scope, makes one call on the DAO that the shared
 * PSDatabase provides, then posts the callback through launchOnMain. Nothing here orders separate
 * calls, so two requests made back to back may finish in either order. Callers that need a write
 * before a read should start the read from the write's callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * connectionModel is read only by deleteAllEPGByConnectionId. The other methods act on rows from
 * every connection.
 */
class EpgDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    fun insert(epgList: EPGModel?, onDbOperation: () -> Unit) {
        // If the DAO call throws, launchOnMain is never reached, so onDbOperation does not run and
        // the caller is not told.
        scope.launch {
            val epgDao = psDatabase.epgDao()
            epgDao.updateEpg(epgList)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun insert(epgList: List<EPGModel>?, onDbOperation: () -> Unit) {
        scope.launch {
            val epgDao = psDatabase.epgDao()
            epgDao.insertVodKeywords(epgList)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun update(epgModel: EPGModel?, onDbOperation: () -> Unit) {
        scope.launch {
            val epgDao = psDatabase.epgDao()
            epgDao.updateEPGData(epgModel)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    /**
     * The bounds go to getListById unchanged, and nothing here checks that threeDayBefore is no
     * later than threeDayAfter.
     */
    fun getEPGById(
        epgChannelId: String?,
        threeDayBefore: Long,
        threeDayAfter: Long,
        onDbOperation: (List<EPGModel>) -> Unit
    ) {
        scope.launch {
            val epgDao = psDatabase.epgDao()
            // The query result is held in temp before the switch to main, so the callback gets the
            // finished list.
            val temp = epgDao.getListById(epgChannelId, threeDayBefore, threeDayAfter)
            launchOnMain {
                onDbOperation(temp)
            }
        }
    }

    fun getAllEPG(onDbOperation: (List<EPGModel>) -> Unit) {
        scope.launch {
            val epgDao = psDatabase.epgDao()
            val temp = epgDao.getAllList()
            launchOnMain {
                onDbOperation(temp)
            }
        }
    }

    fun isEpgAvailable(
        epgChannelId: String?,
        startTime: Long,
        onDbOperation: (EPGModel?) -> Unit
    ) {
        scope.launch {
            val epgDao = psDatabase.epgDao()
            // temp may be null, and that null goes straight to the callback.
            val temp = epgDao.getEpgId(epgChannelId, startTime)
            launchOnMain {
                onDbOperation(temp)
            }

        }
    }

    fun getAllEPGS(onDbOperation: (List<EPGModel>) -> Unit) {
        scope.launch {
            val epgDao = psDatabase.epgDao()
            val temp = epgDao.getAllListWithoutLimit()
            launchOnMain {
                onDbOperation(temp)
            }
        }
    }

    fun getLastInsertedModel(onDbOperation: (EPGModel?) -> Unit) {
        scope.launch {
            val epgDao = psDatabase.epgDao()
            val temp = epgDao.lastInsertedEPG()
            launchOnMain {
                onDbOperation(temp)
            }
        }
    }

    fun deleteAll(onDbOperation: () -> Unit) {
        scope.launch {
            val epgDao = psDatabase.epgDao()
            epgDao.deleteEpgTable()
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun deleteAllEPGByConnectionId(onDbOperation: () -> Unit) {
        scope.launch {
            val epgDao = psDatabase.epgDao()
            // uid is read when the coroutine runs, not when this method is called.
            epgDao.deleteEpgByConnectionId(connectionModel.uid)
            launchOnMain {
                onDbOperation()
            }
        }
    }
}
