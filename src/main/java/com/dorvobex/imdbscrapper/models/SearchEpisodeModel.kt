/*
 * Holds one episode record as a flat set of mutable, nullable properties, and keeps most values,
 * even ratings, votes and numbers, as strings.
 */
package com.dorvobex.imdbscrapper.models

/**
 * Every property defaults to null, so an instance can be built with no arguments and filled in
 * later; series_id is typed Any? and accepts any value.
 */
data class SearchEpisodeModel(

    var actors: String? = null,
    var awards: String? = null,
    var country: String? = null,
    var director: String? = null,
    var episode_number: String? = null,
    var genre: String? = null,
    var id: Int? = null,
    var imdb_id: String? = null,
    var imdb_rating: String? = null,
    var imdb_votes: String? = null,
    var language: String? = null,
    var plot: String? = null,
    var poster_url: String? = null,
    var rated: String? = null,
    var released: String? = null,
    var runtime: String? = null,
    var season_number: String? = null,
    var series_id: Any? = null,
    var title: String? = null,
    var tmdb_id: String? = null,
    var type: String? = null,
    var writer: String? = null,
    var year: String? = null

)
