package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * When each stream type of a connection was last downloaded (RefreshDataRepository implements it).
 */
interface RefreshDataDao {
    suspend fun insertRefreshData(model: RefreshDataModel)
    suspend fun insert(model: RefreshDataModel)
    suspend fun insertInTransaction(model: RefreshDataModel)
    suspend fun insertOrUpdateRefreshData(item: RefreshDataModel)
    suspend fun updateRefreshDataCount(updatedAt: Long, count: Int?, connectionId: Long, streamType: PSStreamType)
    suspend fun deleteByConnectionId(connectionId: Long)
    suspend fun disableStreamTypeUpdate(connectionId: Long, streamType: PSStreamType)
    /**
     * Both keys and the result are nullable; callers must handle a missing entry.
     */
    suspend fun getByConnectionAndStreamType(connectionId: Long?, streamType: PSStreamType?): RefreshDataModel?
    suspend fun getRefreshModelList(connectionId: Long): List<RefreshDataModel>
}
