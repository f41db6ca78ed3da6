/*
 * Room query result that pairs one live channel row with its EPG entries and its description rows,
 * both matched on epg_channel_id.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Embedded
import androidx.room.Relation
import com.dorvobex.purplesdk.sdkmodels.BaseModel

@Suppress("PropertyName")
class LiveChannelWithEpgModel(
    @Embedded
    var liveChannelModel: LiveChannelModel? = LiveChannelModel(),

    @Relation(
        entity = EPGModel::class,
        parentColumn = "epg_channel_id",
        entityColumn = "epg_channel_id"
    )
    var epg_list: MutableList<EPGModel>? = mutableListOf(),

    @Relation(
        entity = EPGModelDescription::class,
        parentColumn = "epg_channel_id",
        entityColumn = "epg_channel_id"
    )
    var epgModelDescription: MutableList<EPGModelDescription>? = mutableListOf(),
) : BaseModel()
