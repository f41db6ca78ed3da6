/*
 * Pairs a nullable list of series records with a nullable status; neither has a default.
 */
package com.dorvobex.imdbscrapper.models

data class SearchSeriesResponse(
    var data: List<SearchSeriesModel>?,
    var status: String?
)
