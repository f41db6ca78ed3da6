/*
 * Stores the favourites with the favourite DAO's saveWithTransaction, then passes the same list to
 * setBulkLocalFavourite.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

suspend fun SetBulkFavouriteSuspend(
    request: PMediaMCloudPlaylistRequest,
    bulkList: List<PsFavGenericModel>
) {
    request.psDatabase.favouriteDao().saveWithTransaction(bulkList)

    request.setBulkLocalFavourite(bulkList)
}
