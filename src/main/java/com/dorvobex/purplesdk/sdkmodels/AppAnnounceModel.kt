/*
 * Holds one announcement; every field defaults to an empty string, so none is null.
 */
package com.dorvobex.purplesdk.sdkmodels

data class AppAnnounceModel(
    var title: String = "",
    var shortDescription: String = "",
    var image: String = "",
    var createdAt: String = ""
)
