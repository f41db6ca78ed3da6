/*
 * Adds live channels to a connection only when no channel with the same stream id is already
 * stored.
 */
package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

object ChannelSyncer {

    suspend fun insertLiveChannelIfAbsent(
        dao: ChannelContract,
        item: LiveChannelModel,
        connectionId: Long
    ) {
        // A channel without a stream id can't be checked for duplicates, so it is skipped.
        val streamId = item.stream_id ?: return
        val existing = dao.getChannelByConnectionIdAndStreamId(
            connectionId = connectionId,
            streamId = streamId
        )
        // A channel that is already stored is left as it is and not updated.
        if (existing == null) {
            dao.insertLiveChannelEntity(item)
        }
    }

    suspend fun insertLiveChannels(
        dao: ChannelContract,
        list: List<LiveChannelModel>,
        connectionId: Long
    ) {
        list.forEach { item ->
            insertLiveChannelIfAbsent(dao, item, connectionId)
        }
    }
}
