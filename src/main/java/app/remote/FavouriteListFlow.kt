/*
 * Emits what getAllFavouriteMM returns for the profile, with no execute() call, unlike its
 * neighbours.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MediaRepository.FavouriteListFlow(
    collector: FlowCollector<Any?>,
    profileID: String
) = collector.emit(
    apiInterface.getAllFavouriteMM(profileID)
)
