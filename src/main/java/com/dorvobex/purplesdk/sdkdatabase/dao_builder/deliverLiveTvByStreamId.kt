/*
 * Passes one nullable channel to onDbOperation unchanged, so the callback must handle a null value
 * itself.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

internal suspend fun deliverLiveTvByStreamId(
    onDbOperation: (LiveChannelModel?) -> Unit,
    temp: LiveChannelModel?
) {
    onDbOperation(temp)
}
