/*
 * Wraps a nullable list of favorite entries for one bulk request.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement

data class BulkFavouriteRequest(val favorites: List<BulkFavoriteModelRequest>?)
