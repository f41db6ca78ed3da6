/*
 * Builds an OpenSubtitles REST search URL, adding a path segment for each non-null field in a
 * fixed order: imdbid, moviebytesize, moviehash, query, season, sublanguageid, tag.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.sdknums.PSStreamType

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

data class OpenSubtitlesUrl(
    val streamType: PSStreamType,
    val query: String? = null,
    val episodeName: String? = null,
    val subLanguageId: String? = null,
    val episode: Int? = null,
    val imdbId: String? = null,
    val movieByteSize: Long? = null,
    val movieHash: String? = null,
    val season: Int? = null,
    val tag: String? = null,
    val releaseYear: String? = null
) {
    @Throws(UnsupportedEncodingException::class)
    fun getFinalURL(): String {
        var finalURl = "https://rest.opensubtitles.org/search"
        // A non-null episode replaces the base path before any segment is added, so episode 3
        // gives .../search/episode-3.
        episode?.let {
            finalURl = "https://rest.opensubtitles.org/search/episode-$it"
        }

        imdbId?.let {
            finalURl += "/imdbid-$it"
        }

        movieByteSize?.let {
            finalURl += "/moviebytesize-$it"
        }

        movieHash?.let {
            finalURl += "/moviehash-$it"
        }


        query?.let {
            // Only the query is URL-encoded as UTF-8, so "a b" becomes query-a+b; all other values
            // go in unencoded.
            finalURl += "/query-${URLEncoder.encode(it, "utf-8")}"
        }

        season?.let {
            finalURl += "/season-$it"
        }

        // This segment is added with no null check, unlike the other fields.
        finalURl += "/sublanguageid-${subLanguageId}"


        tag?.let {
            finalURl += "/tag-$it"
        }
        return finalURl
    }
}
