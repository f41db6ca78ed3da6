/*
 * Room entity recording per-user state for one content item: favourite, hide, lock and archive
 * flags, with ids linking it to a profile, playlist, connection and category.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The four flags default to false and uid 0 lets Room generate the key, so a row can be built from
 * ids alone.
 */
@Entity(tableName = "UserDataManageModel")
data class UserDataManageModel(
    @PrimaryKey(autoGenerate = true) var uid: Long = 0,
    var contentId: String? = null,
    var contentType: String? = null,
    var contentUrl: String? = null,
    var episode: Int? = null,
    var favouriteId: String? = null,
    var imdbId: String? = null,
    var season: Int? = null,
    var tmdbId: String? = null,
    var favourite: Boolean = false,
    var categoryId: String? = null,
    var categoryTitle: String? = null,
    var controlId: String? = null,
    var hide: Boolean = false,
    var lock: Boolean = false,
    var archive: Boolean = false,
    var profileId: String? = null,
    var playlistId: String? = null,
    var connectionId: Long? = 0,
)
