/*
 * Handles a backend movie search result. It finds the first entry whose title equals the wanted
 * title and reports that entry's imdb id through onImdbId. Given OMDB JSON and a match, it also
 * parses the JSON into an OMDBMovie and passes it to PScrapper.updateMovieResponse for that entry.
 * A null or empty list falls back to PScrapper's movie scrape instead.
 */
package app.scraper;

import app.network2.NoCodeBackendApi;

import com.google.gson.Gson;
import com.dorvobex.imdbscrapper.PScrapper;
import com.dorvobex.imdbscrapper.models.OMDBMovie;
import com.dorvobex.imdbscrapper.models.SearchMovieModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MovieListCallback extends Lambda implements Function1 {
    public final boolean allowRetry;
    public final NoCodeBackendApi api;
    public final Function1 onImdbId;
    public final String omdbJson;
    public final String title;

    public MovieListCallback(String omdbJson, NoCodeBackendApi api, boolean allowRetry, String title, Function1 onImdbId) {
        super(1);
        this.onImdbId = onImdbId;
        this.omdbJson = omdbJson;
        this.api = api;
        this.allowRetry = allowRetry;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj) {
        List<SearchMovieModel> list = (List) obj;
        if (list == null || list.isEmpty()) {
            PScrapper.findOrUploadMovie$innerScrapMovie(this.omdbJson, this.api, this.allowRetry, this.title, this.onImdbId);
        } else {
            String titleToMatch = this.title;
            SearchMovieModel match = null;
            for (SearchMovieModel candidate : list) {
                // With ignoreCase false the comparison is exact: "Alien" does not match "alien".
                // Null titles are compared without throwing.
                if (StringsKt.equals(candidate != null ? candidate.getTitle() : null, titleToMatch, false)) {
                    match = candidate;
                    break;
                }
            }
            // A non-empty list with no title match does not fall back to scraping; the callback
            // then gets null.
            this.onImdbId.invoke(match != null ? match.getImdb_id() : null);
            String omdbJsonResponse = this.omdbJson;
            // The update needs both OMDB JSON and a match; otherwise only the callback above has
            // run.
            if (omdbJsonResponse != null && match != null) {
                NoCodeBackendApi backendApi = this.api;
                OMDBMovie omdbResponse = new Gson().fromJson(omdbJsonResponse, OMDBMovie.class);
                PScrapper scrapper = PScrapper.INSTANCE;
                // Only reached when a title matched.
                String movieId = String.valueOf(match != null ? match.getId() : null);
                Intrinsics.checkNotNull(omdbResponse);
                scrapper.updateMovieResponse(backendApi, movieId, omdbResponse);
            }
        }
        return Unit.INSTANCE;
    }
}
