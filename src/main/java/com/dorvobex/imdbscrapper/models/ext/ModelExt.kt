/*
 * Maps OMDB movie and episode models to create requests, and turns those requests into JSON
 * strings with Gson. The mapping functions copy fields one to one under the request's naming. The
 * body functions serialize whatever request they are given, so the two steps chain: map first,
 * then serialize.
 */
package com.dorvobex.imdbscrapper.models.ext

import com.google.gson.Gson
import com.dorvobex.imdbscrapper.models.EpisodeCreateRequest
import com.dorvobex.imdbscrapper.models.MovieCreateRequest
import com.dorvobex.imdbscrapper.models.OMDBEpisode
import com.dorvobex.imdbscrapper.models.OMDBMovie

/**
 * Copies each OMDB field into a create request under the request's own names, such as imdbID to
 * imdb_id and poster to poster_url.
 */
fun OMDBMovie.toMovieCreateRequest() = MovieCreateRequest(
    actors = actors,
    awards = awards,
    box_office = boxOffice,
    country = country,
    director = director,
    dvd = dvd,
    genre = genre,
    imdb_id = imdbID,
    imdb_rating = imdbRating,
    imdb_votes = imdbVotes,
    language = language,
    metascore = metascore,
    plot = plot,
    poster_url = poster,
    production = production,
    rated = rated,
    released = released,
    runtime = runtime,
    title = title,
    null,
    type = type,
    website = website,
    writer = writer,
    year = year,
)


/**
 * Unlike the movie mapping, the series id does not come from OMDB data and must be supplied by the
 * caller; it may be null.
 */
fun OMDBEpisode.toEpisodeCreateRequest(seriesId: Int?) = EpisodeCreateRequest(
    actors = actors,
    awards = awards,
    country = country,
    director = director,
    episode_number = episode,
    genre = genre,
    imdb_id = imdbID,
    imdb_rating = imdbRating,
    imdb_votes = imdbVotes,
    language = language,
    plot = plot,
    poster_url = poster,
    rated = rated,
    released = released,
    runtime = runtime,
    season_number = season,
    series_id = seriesId,
    title = title,
    type = type,
    writer = writer,
    year = year,
)

/**
 * Builds a new Gson on each call and serializes the request with Gson's default settings.
 */
fun MovieCreateRequest.toCreateMovieRequestBody(): String = Gson().toJson(this)

fun EpisodeCreateRequest.toCreateEpisodeRequestBody(): String = Gson().toJson(this)
