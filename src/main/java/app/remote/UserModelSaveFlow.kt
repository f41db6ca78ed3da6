/*
 * Saves a cloud user model to the repository's Room database, then passes the given message to a
 * string listener.
 */
package app.remote

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudPurpleUserModel
import app.database.dao.CloudUserInsertCallable
import app.database.dao.ContentDaoHolder

class UserModelSaveFlow(
    private val repository: CloudUserService,
    private val model: CloudPurpleUserModel,
    private val listener: (String) -> Unit,
    private val message: String,
) {
    suspend fun run() {
        val holder = ContentDaoHolder(repository.database)
        // Stores the user inside a transaction, then notifies the listener on the main thread.
        CoroutinesRoom.execute(holder.db, true, CloudUserInsertCallable(holder, model))
        // execute suspends until the insert completes, so the listener never runs before the
        // write, and it is not called at all if the insert throws.
        launchOnMain(StringCallbackInvoker2(listener, message))
    }
}
