/*
 * Holds one movie record in mutable, nullable properties that all default to null, so a record can
 * be built empty and filled field by field; only id is numeric, and every other value is a String.
 */
package com.dorvobex.imdbscrapper.models

/**
 * As a data class, its equality, hashCode and copy cover all twenty-five constructor properties.
 */
data class SearchMovieModel(

	var id: Int? = null,
	var actors: String? = null,
	var awards: String? = null,
	var box_office: String? = null,
	var country: String? = null,
	var director: String? = null,
	var dvd: String? = null,
	var genre: String? = null,
	var imdb_id: String? = null,
	var imdb_rating: String? = null,
	var imdb_votes: String? = null,
	var language : String? = null,
	var metascore: String? = null,
	var plot: String? = null,
	var poster_url : String? = null,
	var production: String? = null,
	var rated: String? = null,
	var released: String? = null,
	var runtime: String? = null,
	var title: String? = null,
	var tmdb_id: String? = null,
	var type: String? = null,
	var website: String? = null,
	var writer: String? = null,
	var year: String? = null
)
