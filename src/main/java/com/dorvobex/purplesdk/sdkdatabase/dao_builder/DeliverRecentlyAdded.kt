/*
 * Two overloads pass a recently added list, either live channels or VOD items, to a callback
 * untouched.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

fun deliverRecentlyAdded(temp: List<LiveChannelModel>, onDbOperation: (List<LiveChannelModel>) -> Unit) {
    onDbOperation.invoke(temp)
}


/**
 * Gives the suspend VOD overload its own JVM name, so Java callers see it as
 * deliverRecentlyAdded2; its parameters are also in reverse order.
 */
@JvmName("deliverRecentlyAdded2")
suspend fun deliverRecentlyAdded(
    onDbOperation: (temp: List<VodModel>) -> Unit, temp: List<VodModel>
) {
    onDbOperation.invoke(temp)
}
