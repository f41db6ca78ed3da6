package app.playlist

/**
 * Drops a single
 * [com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel]
 * row by primary key.
 */
internal class ConnectionRemover(
    private val host: PlaylistManager,
    private val id: Long,
) {
    /**
     * Deleting an id with no row removes nothing.
     */
    suspend fun remove() {
        host.database.connectionDao.deleteById(id)
    }
}
