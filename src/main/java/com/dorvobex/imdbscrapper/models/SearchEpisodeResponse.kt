/*
 * Pairs a nullable list of episode records with a nullable status string.
 */
package com.dorvobex.imdbscrapper.models

data class SearchEpisodeResponse(var data: List<SearchEpisodeModel>?, var status: String?) {


}
