/*
 * Gives callers asynchronous, callback-based access to stored EPG description rows. It can read
 * rows by channel id, by channel id within a time window, in limited or full form, or as the last
 * inserted row, and it can also read available dates, insert, update and delete. Every callback
 * method launches a coroutine in the injected scope, awaits the DAO call there, then passes the
 * result to launchOnMain. Only getEPGByIdThreadBlocking suspends and returns its list directly.
 * connectionModel.uid is read only by getAvailableEpgDates and deleteAllEPGByConnectionId.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Wraps the EPG description queries of epgDescriptionDao() for one connection; each call runs the DAO
 * work in the given scope and hands the result to the callback through launchOnMain.
 */
class EpgDescDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    fun getEPGById(epgChannelId: String?, onDbOperation: (List<EPGModelDescription>) -> Unit) {
        // Nothing here switches dispatcher, so the scope's own dispatcher decides which thread
        // runs the query, unlike getEPGByIdThreadBlocking.
        scope.launch {
            val response =
                psDatabase.epgDescriptionDao().getSQLiteEpgListByEpgChannelId(epgChannelId)
            // launchOnMain is reached only after the query returns, so an exception thrown by the
            // DAO skips the callback entirely and the caller is never notified.
            launchOnMain {
                onDbOperation(response)
            }
        }
    }

    /**
     * Suspends the caller until the query finishes on Dispatchers.IO and returns the list itself,
     * with no callback and no launchOnMain step, so it must be called from a coroutine.
     */
    suspend fun getEPGByIdThreadBlocking(epgChannelId: String?): List<EPGModelDescription>? {
        return withContext(Dispatchers.IO) {
            psDatabase.epgDescriptionDao().getSQLiteEpgListByEpgChannelId(epgChannelId)
        }
    }

    fun getEPGByIdUsingTime(
        epgChannelId: String?,
        start: Long,
        end: Long,
        onDbOperation: (List<EPGModelDescription>) -> Unit
    ) {
        scope.launch {
            val response =
                psDatabase.epgDescriptionDao()
                    .getSQLiteEpgListByEpgChannelIdUsingTime(epgChannelId, start, end)
            launchOnMain {
                onDbOperation(response)
            }
        }
    }

    // Reads only the first 10 rows of the table.
    fun getAllEPG(onDbOperation: (List<EPGModelDescription>) -> Unit) {
        scope.launch {
            val response =
                psDatabase.epgDescriptionDao().getSQLiteEpgLimited()
            launchOnMain {
                onDbOperation(response)
            }
        }
    }

    fun getAllEPGS(onDbOperation: (List<EPGModelDescription>) -> Unit) {
        scope.launch {
            val response =
                psDatabase.epgDescriptionDao().getAllSQLiteEpg()
            launchOnMain {
                onDbOperation(response)
            }
        }
    }

    /**
     * The callback receives whatever the DAO returns, with no empty-table check here: null when
     * the table is empty.
     */
    fun getLastInsertedModel(onDbOperation: (EPGModelDescription?) -> Unit) {
        scope.launch {
            val response =
                psDatabase.epgDescriptionDao().getLastInsertedModel()
            launchOnMain {
                onDbOperation(response)
            }
        }
    }

    fun getAvailableEpgDates(onDbOperation: (List<String>) -> Unit) {
        scope.launch {
            val response =
                psDatabase.epgDescriptionDao().getAvailableEpgDates(connectionModel.uid)
            launchOnMain {
                onDbOperation(response)
            }
        }
    }

    /**
     * The uid of this builder's connection is the only argument withTransactionById receives. The
     * callback gets no result and runs only after that call returns.
     */
    fun deleteAllEPGByConnectionId(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.epgDescriptionDao()
                .withTransactionById(connectionModel.uid)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    /**
     * The callback receives the row from findEpg itself rather than a Boolean, so callers test the
     * nullable value to decide availability.
     */
    fun isEpgAvailable(
        epgChannelId: String?,
        startTime: Long,
        onDbOperation: (EPGModelDescription?) -> Unit
    ) {
        scope.launch {
            val response =
                psDatabase.epgDescriptionDao()
                    .findEpg(epgChannelId, startTime)
            launchOnMain {
                onDbOperation(response)
            }
        }
    }

    /**
     * clearTable receives no connection uid, so this call, unlike deleteAllEPGByConnectionId, does
     * not restrict the delete to connectionModel.
     */
    fun deleteAll(onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.epgDescriptionDao().clearTable()
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun insert(description: EPGModelDescription?, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.epgDescriptionDao()
                .insertEpgDescription(description)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun update(description: EPGModelDescription?, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.epgDescriptionDao()
                .updateChannelEPG(description)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    /**
     * This overload and the single-row insert differ only by parameter type, so a call passing a
     * literal null is ambiguous in Kotlin and needs an explicit type.
     */
    fun insert(list: List<EPGModelDescription>?, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.epgDescriptionDao()
                .insertList(list)
            launchOnMain {
                onDbOperation()
            }
        }
    }
}
