package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Fts4

/**
 * Each row ties a series_id to a keyword within one connectionId (full-text searchable).
 */
@Fts4
@Entity(tableName = "SeriesKeywordFts")
data class SeriesKeywordFts(
    @ColumnInfo(name = "connectionId")
    val connectionId: Long,

    @ColumnInfo(name = "series_id")
    @get:JvmName("getSeries_id")
    val seriesId: String?,

    @ColumnInfo(name = "keywordId")
    val keywordId: String?,

    @ColumnInfo(name = "keywordName")
    val keywordName: String?
)
