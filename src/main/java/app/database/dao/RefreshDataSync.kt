/*
 * Upserts one refresh record per connection and stream type, using a lookup by those two keys.
 */
package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel

object RefreshDataSync {

    suspend fun upsertRefreshData(
        dao: RefreshDataDao,
        item: RefreshDataModel
    ) {
        val existing = dao.getByConnectionAndStreamType(
            connectionId = item.connectionId,
            streamType = item.streamType
        )
        // The passed item is mutated: both timestamps are set to the same instant before the first
        // write.
        if (existing == null) {
            val now = System.currentTimeMillis()
            item.created_at = now
            item.updated_at = now
            dao.insertOrUpdateRefreshData(item)
            return
        }

        // Existing row: only refresh its count and update time
        dao.updateRefreshDataCount(
            System.currentTimeMillis(),
            item.count,
            item.connectionId,
            item.streamType
        )
    }
}
