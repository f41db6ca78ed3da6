/*
 * Room query result that pairs one live channel row with its programme-description rows.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Embedded
import androidx.room.Relation
import com.dorvobex.purplesdk.sdkmodels.BaseModel

class LiveChannelWithEpgDescModel(

    @Embedded
    var liveChannelModel: LiveChannelModel? = LiveChannelModel(),

    @Relation(
        entity = EPGModelDescription::class,
        parentColumn = "epg_channel_id",
        entityColumn = "epg_channel_id"
    )
    var epg_list: MutableList<EPGModelDescription>? = mutableListOf()
) : BaseModel()
