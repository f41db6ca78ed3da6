/*
 * Room FTS4 table of keyword names for VOD streams, scoped by connection id.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Fts4

/**
 * FTS4 tables use an implicit rowid key, so no primary key is declared.
 */
@Fts4
@Entity(tableName = "VodKeywordFts")
data class VodKeywordFts(
    @ColumnInfo(name = "connectionId")
    val connectionId: Long,

    @ColumnInfo(name = "stream_id")
    val stream_id: String?,

    @ColumnInfo(name = "keywordId")
    val keywordId: String?,

    @ColumnInfo(name = "keywordName")
    val keywordName: String?
)
