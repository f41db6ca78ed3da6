package app.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import java.util.concurrent.Callable

/** The user's marks on content as UserDataManageDaoBuilder writes them (ContentDaoSet implements it through ChannelDao). */
interface UserDataManageDaoContract : SqlDao {
    /** INSERT OR REPLACE */
    fun replacingInserter(): EntityInsertionAdapter<UserDataManageModel>
    /**
     * Runs in a write transaction; a row that conflicts on a unique key is replaced, not kept.
     */
    suspend fun upsert(model: UserDataManageModel) { CoroutinesRoom.execute(db(), true, Callable { replacingInserter().insert(model) }) }
    /**
     * The whole list shares one transaction, so a failure rolls back every row.
     */
    suspend fun replaceAll(models: List<UserDataManageModel>) { CoroutinesRoom.execute(db(), true, Callable { replacingInserter().insert(models) }) }
}
