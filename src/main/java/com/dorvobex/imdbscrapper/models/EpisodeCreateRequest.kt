/*
 * Mutable episode record with every field nullable and defaulting to null, so it can be filled
 * step by step.
 */
package com.dorvobex.imdbscrapper.models

/**
 * Numeric-looking values such as episode_number, imdb_rating and year are kept as strings; only
 * series_id is an Int.
 */
data class EpisodeCreateRequest(

    var actors: String? = null,
    var awards: String? = null,
    var country: String? = null,
    var director: String? = null,
    var episode_number: String? = null,
    var genre: String? = null,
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
    var series_id: Int? = null,
    var title: String? = null,
    var tmdb_id: String? = null,
    var type: String? = null,
    var writer: String? = null,
    var year: String? = null
)
