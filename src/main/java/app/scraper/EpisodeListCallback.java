/*
 * Handles the backend's episode search result for one series. It picks the first entry whose
 * season and episode number strings equal the requested ones and reports that entry's imdb id
 * through onEpisodeId. When OMDB JSON was supplied, it also parses it into an OMDBEpisode and
 * passes it to PScrapper.updateEpisodeResponse for that entry. A null, empty or matchless list
 * instead goes to PScrapper.findOrUploadEpisode$innerScrapSeries with the flag false and the known
 * series. SeriesListCallback builds it alongside EpisodeLookupRetry, which takes the same fallback
 * when the lookup fails.
 */
package app.scraper;

import android.app.Activity;

import app.network2.NoCodeBackendApi;

import com.google.gson.Gson;
import com.dorvobex.imdbscrapper.PScrapper;
import com.dorvobex.imdbscrapper.models.OMDBEpisode;
import com.dorvobex.imdbscrapper.models.SearchEpisodeModel;
import com.dorvobex.imdbscrapper.models.SearchSeriesModel;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin function object of arity one, as super(1) declares; every field is set once in the
 * constructor and only read in invoke.
 */
public final class EpisodeListCallback extends Lambda implements Function1 {
    public final boolean allowRetry;
    public final NoCodeBackendApi api;
    public final Activity activity;
    public final String episodeNumber;
    public final Function1 onEpisodeId;
    public final String omdbJson;
    public final String searchTitle;
    public final String seasonNumber;
    public final SearchSeriesModel series;

    public EpisodeListCallback(SearchSeriesModel series, Function1 onEpisodeId, String omdbJson, boolean allowRetry, String searchTitle, NoCodeBackendApi api, Activity activity, String seasonNumber, String episodeNumber) {
        super(1);
        this.series = series;
        this.onEpisodeId = onEpisodeId;
        this.omdbJson = omdbJson;
        this.allowRetry = allowRetry;
        this.searchTitle = searchTitle;
        this.api = api;
        this.activity = activity;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer seriesId = null;
        List<SearchEpisodeModel> list = (List) obj;
        // A null list and an empty list both fall back here; the series-level handlers make the
        // same call with true and no series instead.
        if (list == null || list.isEmpty()) {
            PScrapper.findOrUploadEpisode$innerScrapSeries(this.allowRetry, this.searchTitle, this.api, this.activity, this.seasonNumber, this.episodeNumber, this.onEpisodeId, false, this.series);
        } else {
            String season = this.seasonNumber;
            String episode = this.episodeNumber;
            Iterator<SearchEpisodeModel> it = list.iterator();
            // The first matching entry ends the scan; obj doubles as the cursor and is set to null
            // when the list runs out, so it is non-null only on a match. Comparison uses
            // String.equals, so season "2", episode "5" does not match an entry holding "2" and
            // "05".
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                SearchEpisodeModel searchEpisodeModel = (SearchEpisodeModel) obj;
                String number;
                // Null entries and null numbers are skipped rather than throwing.
                if (searchEpisodeModel != null && (number = searchEpisodeModel.getSeason_number()) != null && number.equals(season) && (number = searchEpisodeModel.getEpisode_number()) != null && number.equals(episode)) {
                    break;
                }
            }
            SearchEpisodeModel match = (SearchEpisodeModel) obj;
            // When nothing matched, scrape as for an empty result.
            if (match == null) {
                PScrapper.findOrUploadEpisode$innerScrapSeries(this.allowRetry, this.searchTitle, this.api, this.activity, this.seasonNumber, this.episodeNumber, this.onEpisodeId, false, this.series);
                return Unit.INSTANCE;
            }
            // This runs before the update.
            this.onEpisodeId.invoke(match != null ? match.getImdb_id() : null);
            // Without OMDB JSON the id is still reported but no update is sent.
            String omdbJsonResponse = this.omdbJson;
            if (omdbJsonResponse != null) {
                NoCodeBackendApi backendApi = this.api;
                SearchSeriesModel searchSeriesModel = this.series;
                OMDBEpisode omdbResponse = new Gson().fromJson(omdbJsonResponse, OMDBEpisode.class);
                PScrapper scrapper = PScrapper.INSTANCE;
                // The backend id of the matched episode, as text.
                String episodeId = String.valueOf(match != null ? match.getId() : null);
                // seriesId stays null when the series search matched no title.
                if (searchSeriesModel != null) {
                    seriesId = searchSeriesModel.getId();
                }
                // Throws a NullPointerException if Gson returned null for the JSON.
                Intrinsics.checkNotNull(omdbResponse);
                scrapper.updateEpisodeResponse(backendApi, episodeId, seriesId, omdbResponse);
            }
        }
        return Unit.INSTANCE;
    }
}
