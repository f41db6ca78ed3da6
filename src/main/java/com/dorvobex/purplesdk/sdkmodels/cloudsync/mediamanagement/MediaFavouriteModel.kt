/*
 * Holds one favourite media entry as a mutable data class, with equality, hashing and copy based
 * on all its properties.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement

/**
 * Every property has a default, so it can be built with no arguments and filled in afterwards.
 * Only _id is non-null.
 */
data class MediaFavouriteModel (
    var _id : String = "",
    var content_id : String? = null,
    var content_type : String? = null,
    var content_url : String? = null,
    var episode : String? = null,
    var favorite_id : String? = null,
    var imdb : String? = null,
    var profile_id : String? = null,
    var season  : String? = null,
    var tmdb : String? = null,
    var profileUid : Long? = null,
)
