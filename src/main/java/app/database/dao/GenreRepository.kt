package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.MyGenreModel

/**
 * Looks up an existing row by connection, user and genre name, then either inserts, fills in a
 * missing contentId, or inserts a second row for the same name.
 */
suspend fun ChannelQueries.saveGenre(
    connectionId: Long,
    userId: String?,
    genreName: String,
    type: String,
    genreId: String
) {
    val existing = getGenre(connectionId, userId, genreName)
    if (existing == null) {
        // Not stored yet — insert a new entry
        insertGenre(
            MyGenreModel(
                connectionId = connectionId,
                profileId = userId,
                genreName = genreName,
                contentId = genreId,
                streamType = type
            )
        )
    } else if (existing.contentId.isNullOrEmpty()) {
        // Exists but contentId was never saved — update it
        existing.contentId = genreId
        // Writes back the fetched row itself, so its other fields stay as stored and only
        // contentId changes.
        updateGenre(existing)
    } else {
        // Already has a contentId — insert another entry
        insertGenre(
            MyGenreModel(
                connectionId = connectionId,
                profileId = userId,
                genreName = genreName,
                contentId = genreId,
                streamType = type
            )
        )
    }
}
