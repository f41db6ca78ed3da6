/*
 * Hands one live channel to the callback unchanged, synchronously, on the calling thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

fun deliverLiveTvByStreamIdScopeOff(temp: LiveChannelModel, onDbOperation: (LiveChannelModel) -> Unit) {
    onDbOperation.invoke(temp)
}
