/*
 * Takes a search result and starts a subtitle search through
 * PMediaMCloudPlaylistRequest.searchSubtitleInternalAPICall. When the result has no IMDb id, a
 * PScrapper lookup for a movie or an episode runs first, and its callback value becomes the
 * search's last argument. When the id is known, the search starts at once, and the result is also
 * sent to PScrapper as JSON. The listeners are never called here directly; they are only forwarded
 * to the search.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import android.app.Activity
import com.google.gson.Gson
import com.dorvobex.imdbscrapper.PScrapper
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Implements (SearchOMDBModel) -> Unit, so an instance can be passed wherever a plain search
 * callback is expected.
 */
internal class SearchOMDBCallback(
    private val openSubtitlesUrl: OpenSubtitlesUrl,
    private val context: Activity,
    private val request: PMediaMCloudPlaylistRequest,
    private val hErrorListener: (PSCloudError) -> Unit,
    private val hSuccessListener: (Int, List<OpenSubtitleItem>) -> Unit,
) : (SearchOMDBModel) -> Unit {
    override fun invoke(searchModel: SearchOMDBModel) {
        // Without an IMDb id the scrapper resolves one first, then the subtitle search runs with it
        if (searchModel.imdbID == null) {
            // Only VOD and SERIES are handled. For any other stream type with no id, no search
            // starts and neither listener is ever notified.
            if (openSubtitlesUrl.streamType == PSStreamType.VOD) {
                // The query is interpolated, so a null query is sent as the text "null".
                PScrapper.findOrUploadMovie(
                    query = "${openSubtitlesUrl.query}",
                    update = true,
                    res = null,
                ) {
                    PMediaMCloudPlaylistRequest.searchSubtitleInternalAPICall(
                        openSubtitlesUrl = openSubtitlesUrl,
                        request = request,
                        hErrorListener = hErrorListener,
                        hSuccessListener = hSuccessListener,
                        it
                    )
                }
            } else if (openSubtitlesUrl.streamType == PSStreamType.SERIES) {
                // Episode lookups also take the Activity context plus season and episode numbers.
                // Each number is interpolated into a string, so a null one becomes "null".
                PScrapper.findOrUploadEpisode(
                    context = context,
                    query = "${openSubtitlesUrl.query}",
                    name = null,
                    season = "${openSubtitlesUrl.season}",
                    episode = "${openSubtitlesUrl.episode}",
                    update = true,
                    res = null,
                ) {
                    PMediaMCloudPlaylistRequest.searchSubtitleInternalAPICall(
                        openSubtitlesUrl = openSubtitlesUrl,
                        request = request,
                        hErrorListener = hErrorListener,
                        hSuccessListener = hSuccessListener,
                        it
                    )
                }
            }
        } else {
            // The search does not wait for the PScrapper calls below. They are made after it, and
            // their callbacks are empty, so they never reach the listeners.
            PMediaMCloudPlaylistRequest.searchSubtitleInternalAPICall(
                openSubtitlesUrl = openSubtitlesUrl,
                request = request,
                hErrorListener = hErrorListener,
                hSuccessListener = hSuccessListener,
                searchModel.imdbID
            )
            // A new Gson instance serializes the whole search model for each call, and that JSON
            // is passed as res.
            if (openSubtitlesUrl.streamType == PSStreamType.VOD) {
                PScrapper.findOrUploadMovie(
                    query = "${openSubtitlesUrl.query}",
                    update = true,
                    res = Gson().toJson(searchModel)
                ) {
                }
            } else if (openSubtitlesUrl.streamType == PSStreamType.SERIES) {
                // Unlike the lookup without an id, this call passes the model's title as name.
                // Because the title is interpolated, a null title is sent as "null".
                PScrapper.findOrUploadEpisode(
                    context = context,
                    query = "${openSubtitlesUrl.query}",
                    season = "${openSubtitlesUrl.season}",
                    episode = "${openSubtitlesUrl.episode}",
                    update = true,
                    res = Gson().toJson(searchModel),
                    name = "${searchModel.title}",
                ) {

                }
            }
        }
    }
}
