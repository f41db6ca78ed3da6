/*
 * Passes the given list of live channels to the callback as is, synchronously.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

fun deliverLiveTvByStreamIds(temp: List<LiveChannelModel>, onDbOperation: (List<LiveChannelModel>) -> Unit) {
    onDbOperation.invoke(temp)
}
