/*
 * Wraps writes of ParentalHiddenControlModel records in fire-and-forget coroutines. Each method
 * launches on the caller's scope with Dispatchers.IO and gets the DAO from psDatabase. It then
 * runs one callable through CoroutinesRoom.execute with the transaction flag set, and afterwards
 * passes the callback to launchOnMain. Methods return at once, so the callback is the only signal
 * of completion.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ParentalHiddenControlModel
import app.database.dao.BulkDeleteCallable
import app.database.dao.SeriesDao
import app.database.dao.ParentalControlSaveCallable
import app.database.dao.ParentalHiddenInsertCallable
import app.database.dao.ReplaceListCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * scope owns every launched write, so cancelling it can stop a write before its callback runs.
 */
class ParentalHiddenControlDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    fun insertParentalHiddenControl(
        parentalHiddenControlModel: ParentalHiddenControlModel,
        onDbOperation: () -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.parentalHiddenControlDao()
            // Suspends until the callable finishes inside one transaction; if it throws, the
            // callback below is skipped and the failure goes to the scope.
            CoroutinesRoom.execute(dao.database, true, ParentalHiddenInsertCallable(dao, parentalHiddenControlModel))
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    fun updateParentalHiddenControl(
        parentalHiddenControlModel: ParentalHiddenControlModel,
        onDbOperation: () -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.parentalHiddenControlDao()
            // Same pattern as insert, but for a single model the work is done by
            // ParentalControlSaveCallable.
            CoroutinesRoom.execute(dao.database, true, ParentalControlSaveCallable(dao, parentalHiddenControlModel))
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

    fun updateParentalHiddenControlList(
        parentalHiddenControlModelList: List<ParentalHiddenControlModel>,
        onDbOperation: () -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.parentalHiddenControlDao()
            // The whole list goes to one callable under one transaction, so the callback fires
            // once per list, not once per item.
            CoroutinesRoom.execute(
                dao.database, true,
                ReplaceListCallable(dao, parentalHiddenControlModelList)
            )
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }

     fun upsertParentalHiddenControlList(
        parentalHiddenControlModelList: List<ParentalHiddenControlModel>,
        onDbOperation: () -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val dao = psDatabase.parentalHiddenControlDao()
            // Passes the list to BulkDeleteCallable inside one transaction, with one callback when
            // it completes.
            CoroutinesRoom.execute(
                dao.database, true,
                BulkDeleteCallable(dao, parentalHiddenControlModelList)
            )
            launchOnMain {
                onDbOperation.invoke()
            }
        }
    }


}
