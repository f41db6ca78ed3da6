package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Data Access Object (DAO) builder for user data management.
 *
 * @param scope           The coroutine scope for running database operations.
 * @param psDatabase      The PSDatabase instance for interacting with the database.
 * @param connectionModel The connection model containing connection information.
 */

class UserDataManageDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    /**
     * Inserts a single user data manage model into the database.
     *
     * @param userDataManageModel The user data manage model to insert.
     * @param onDbOperation       Callback function executed after the database operation.
     */
    fun insert(userDataManageModel: UserDataManageModel, onDbOperation: () -> Unit) {
        // Upsert replaces an existing row with the same key instead of failing on a duplicate. The
        // callback follows only after the write returns.
        scope.launch {
            psDatabase.userDataManageDao().upsert(userDataManageModel)
            launchOnMain {
                onDbOperation()
            }
        }
    }

    /**
     * Inserts a list of user data manage models into the database.
     *
     * @param userDataManageModelList The list of user data manage models to insert.
     * @param onDbOperation           Callback function executed after the database operation.
     */
    fun insertAll(
        userDataManageModelList: List<UserDataManageModel>,
        onDbOperation: () -> Unit
    ) {
        // Uses replaceAll instead of calling upsert for each item, so the whole list is written in
        // one call. An empty list leads to that same single call, and the callback still runs once
        // on main.
        scope.launch {
            psDatabase.userDataManageDao().replaceAll(userDataManageModelList)
            launchOnMain {
                onDbOperation()
            }
        }
    }

}
