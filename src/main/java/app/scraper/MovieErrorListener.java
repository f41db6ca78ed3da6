/*
 * Error handler for a movie lookup: whatever the error, it falls back to
 * PScrapper.findOrUploadMovie$innerScrapMovie.
 */
package app.scraper;

import app.network2.NoCodeBackendApi;

import com.dorvobex.imdbscrapper.PScrapper;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class MovieErrorListener extends Lambda implements Function1 {
    public final boolean allowRetry;
    public final NoCodeBackendApi api;
    public final Function1 onImdbId;
    public final String omdbJson;
    public final String title;

    public MovieErrorListener(String omdbJson, NoCodeBackendApi api, boolean allowRetry, String title, Function1 onImdbId) {
        super(1);
        this.omdbJson = omdbJson;
        this.api = api;
        this.allowRetry = allowRetry;
        this.title = title;
        this.onImdbId = onImdbId;
    }

    @Override
    public final Object invoke(Object obj) {
        String error = (String) obj;
        // The call matches MovieListCallback's empty-list fallback argument for argument, so a
        // failed search and no results are handled alike.
        PScrapper.findOrUploadMovie$innerScrapMovie(this.omdbJson, this.api, this.allowRetry, this.title, this.onImdbId);
        return Unit.INSTANCE;
    }
}
