/*
 * Room entity storing one subtitle's language, file name and downloaded path in each row.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because uid defaults to 0, Room assigns the key on insert.
 */
@Entity(tableName = "SubtitleModel")
data class SubtitleModel(
    @PrimaryKey(autoGenerate = true) var uid: Long = 0,
    var connectionId: Long? = 0,
    var contentId: String? = null,
    val imdbId: String?,
    val subtitleId: String?,
    val languageName: String?,
    val subFileName: String?,
    val downloadedPath: String?,
)
