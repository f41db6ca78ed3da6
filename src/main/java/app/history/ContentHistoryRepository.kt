/*
 * Matches incoming content-history items against stored rows. It updates the progress and
 * timestamp of a row that matches and inserts the items that don't. upsertHistory gathers the four
 * key fields of every item, fetches candidate rows once through queryHistoryChunked, then matches
 * each item in memory. queryHistoryChunked filters in one DAO call when no list exceeds 200
 * values, else in 200-wide slices merged and deduplicated.
 */
package app.history

import app.database.dao.queryContentHistoryFiltered
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel

class ContentHistoryRepository(val database: PSDatabase) {
    suspend fun upsertHistory(items: ArrayList<ContentHistoryModel>, playlistConnectionId: String) {
        // An empty key list is swapped for one placeholder value, so each list passed on has at
        // least one element.
        val profileConnectionIds = items.map { it.connectionId }.ifEmpty { listOf(-1L) }
        val contentIds = items.mapNotNull { it.contentId }.ifEmpty { listOf("") }
        val profileIds = items.mapNotNull { it.profileId }.ifEmpty { listOf("") }
        val profileUIds = items.map { it.profileUId }.ifEmpty { listOf(0L) }

        // One fetch covers all items, so the loop below compares in memory instead of querying per
        // item.
        val existing = queryHistoryChunked(profileConnectionIds, contentIds, profileIds, profileUIds)

        items.forEach { item ->
            val pid = item.profileId
            val pUid = item.profileUId
            val cid = item.contentId
            val connId = item.connectionId
            // Items with a null contentId are neither updated nor inserted.
            if (cid != null) {
                // A row matches only when all four keys are equal; if several match, find takes
                // the first.
                val history = existing.find {
                    it.connectionId == connId && it.contentId == cid && it.profileId == pid && it.profileUId == pUid
                }

                if (history != null) {
                    // An existing row keeps its other stored fields and takes progress and timestamp
                    // from the incoming item.
                    database.contentHistoryDao().update(
                        history.copy(
                            connectionId = history.connectionId,
                            profileId = history.profileId,
                            playlistId = history.playlistId,
                            contentId = history.contentId,
                            contentType = history.contentType,
                            contentUrl = history.contentUrl,
                            skipTime = history.skipTime,
                            progress = item.progress,
                            timeStampAt = item.timeStampAt,
                            historyId = history.historyId,
                            season = history.season,
                            episode = history.episode
                        )
                    )
                } else {
                    // A new row takes its playlistId from playlistConnectionId, replacing whatever
                    // the item carried.
                    database.contentHistoryDao().insert(item.copy(playlistId = playlistConnectionId))
                }
            }
        }
    }

    suspend fun queryHistoryChunked(
        connectionIds: List<Long>,
        contentIds: List<String>,
        profileIds: List<String>,
        profileUIds: List<Long>
    ): List<ContentHistoryModel> {
        // Slices follow the longest list. For sizes 450, 10, 1 and 1, total is 450, so there are
        // (450 + 199) / 200 = 3 chunks: 0–200, 200–400 and 400–450.
        val total = maxOf(connectionIds.size, contentIds.size, profileIds.size, profileUIds.size)
        if (total <= 200) {
            return database.contentHistoryDao().queryContentHistoryFiltered(
                connectionIds,
                contentIds,
                profileIds,
                profileUIds,
                connectionIds.isEmpty(),
                contentIds.isEmpty(),
                profileIds.isEmpty(),
                profileUIds.isEmpty()
            ) ?: emptyList()
        }

        // Query in chunks of 200 over the longest list, then drop duplicates
        val chunkCount = (total + 199) / 200
        val result = mutableListOf<ContentHistoryModel>()
        for (i in 0 until chunkCount) {
            val start = i * 200
            val end = minOf(start + 200, total)
            // Once start passes a shorter list's size, its slice is empty. The call then gets a
            // placeholder and a true empty flag. With 10 contentIds, chunk 0 takes all 10 and
            // chunks 1 and 2 send the placeholder.
            val c = if (start < connectionIds.size) connectionIds.subList(start, minOf(end, connectionIds.size)) else emptyList()
            val cn = if (start < contentIds.size) contentIds.subList(start, minOf(end, contentIds.size)) else emptyList()
            val p = if (start < profileIds.size) profileIds.subList(start, minOf(end, profileIds.size)) else emptyList()
            val pu = if (start < profileUIds.size) profileUIds.subList(start, minOf(end, profileUIds.size)) else emptyList()
            val res = database.contentHistoryDao().queryContentHistoryFiltered(
                c.ifEmpty { listOf(-1L) },
                cn.ifEmpty { listOf("") },
                p.ifEmpty { listOf("") },
                pu.ifEmpty { listOf(0L) },
                c.isEmpty(),
                cn.isEmpty(),
                p.isEmpty(),
                pu.isEmpty()
            )
            // A null DAO result adds nothing for that chunk.
            if (res != null) result.addAll(res)
        }

        // Rows returned by several chunks collapse to their first occurrence, keyed on the same
        // four fields used for matching.
        return result.distinctBy { "${it.connectionId}_${it.contentId}_${it.profileId}_${it.profileUId}" }
    }
}
