/*
 * Wraps a mutable list of movie records beside a status string; the list, its entries and the
 * status may each be null.
 */
package com.dorvobex.imdbscrapper.models

data class SearchMovieResponse(
	var data: MutableList<SearchMovieModel?>? = null,
	var status: String? = null
)
