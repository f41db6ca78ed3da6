/*
 * Maps a JSON object with capitalised keys onto Kotlin properties through Gson's SerializedName
 * annotations, so each property is filled from the key of the same spelling. The class has no
 * logic of its own and only carries the parsed values.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so a key missing from the JSON leaves its
 * property null. Ratings is a List<Any>, so its elements keep whatever generic types Gson
 * produces. Numeric-looking fields such as Year, Metascore and imdbRating are kept as strings.
 */
data class SearchOMDBModel(
    @SerializedName("Actors")
    var Actors: String?,
    @SerializedName("Awards")
    var Awards: String?,
    @SerializedName("BoxOffice")
    var BoxOffice: String?,
    @SerializedName("Country")
    var Country: String?,
    @SerializedName("DVD")
    var DVD: String?,
    @SerializedName("Director")
    var Director: String?,
    @SerializedName("Genre")
    var Genre: String?,
    @SerializedName("Language")
    var Language: String?,
    @SerializedName("Metascore")
    var Metascore: String?,
    @SerializedName("Plot")
    var Plot: String?,
    @SerializedName("Poster")
    var Poster: String?,
    @SerializedName("Production")
    var Production: String?,
    @SerializedName("Rated")
    var Rated: String?,
    @SerializedName("Ratings")
    var Ratings: List<Any>?,
    @SerializedName("Released")
    var Released: String?,
    @SerializedName("Response")
    var Response: String?,
    @SerializedName("Runtime")
    var Runtime: String?,
    @SerializedName("Title")
    var Title: String?,
    @SerializedName("Type")
    var Type: String?,
    @SerializedName("Website")
    var Website: String?,
    @SerializedName("Writer")
    var Writer: String?,
    @SerializedName("Year")
    var Year: String?,
    @SerializedName("imdbID")
    var imdbID: String?,
    @SerializedName("imdbRating")
    var imdbRating: String?,
    @SerializedName("imdbVotes")
    var imdbVotes: String?
)
