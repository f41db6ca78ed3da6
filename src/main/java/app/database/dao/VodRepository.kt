package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

suspend fun VodDaoImpl.saveVodModel(
    vod: VodModel,
    connectionId: Long
) {
    // A VOD without stream_id cannot be matched against stored rows, so it is dropped instead of
    // saved.
    val streamId = vod.stream_id ?: run { return }
    val existing = getVodChannels(connectionId, streamId)
    if (existing != null) {
        return
    }
    // Reached only when no row exists for this connection and stream, so stored entries are never
    // overwritten here.
    insertRow(vod)
}

/**
 * Saves the VOD list one by one, skipping entries that are already stored
 */
suspend fun VodDaoImpl.saveVodModels(
    vodList: List<VodModel>,
    connectionId: Long
) {
    vodList.forEach { vod ->
        saveVodModel(vod, connectionId)
    }
}

/**
 * Saves VodKeywordFts, skipping it when an entry with the same keywordId is already stored
 */
suspend fun VodDaoImpl.saveKeywordFts(model: VodKeywordFts) {
    // A null keywordId skips the lookup, so such entries are always inserted, even when repeated.
    val existing = model.keywordId?.let { getVodKeywordFts(it) }
    if (existing != null) {
        return
    }
    insertVodKeywordFts(model)
}


suspend fun VodDaoImpl.saveKeywordFtsList(
    keywords: List<VodKeywordFts>
) {
    keywords.forEach { keywordFts ->
        saveKeywordFts(keywordFts)
    }
}
