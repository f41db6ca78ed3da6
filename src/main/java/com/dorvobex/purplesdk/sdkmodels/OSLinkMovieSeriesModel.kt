/*
 * Pairs a link with its type label; both default to empty strings rather than null.
 */
package com.dorvobex.purplesdk.sdkmodels

data class OSLinkMovieSeriesModel(
    var linkType:String="",
    var link:String="",
)
