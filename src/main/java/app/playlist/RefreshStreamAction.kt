/*
 * Records a refresh marker for one stream type under the current connection's uid, inserting it
 * through the refresh-data DAO in a transaction.
 */
package app.playlist

import app.database.dao.RefreshDataRepository
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

internal class RefreshStreamAction(
    private val client: PlaylistManager,
    private val streamType: PSStreamType,
) {
    suspend fun execute() {
        val model = RefreshDataModel()
        model.setConnectionId(client.psData.getConnectionInfo().getUid())
        model.setStreamType(streamType)
        (client.psDatabase.refreshDataDao() as RefreshDataRepository).insertInTransaction(model)
    }
}
