/*
 * Error handler for the backend series search. Whatever the error, it falls back to
 * PScrapper.findOrUploadEpisode$innerScrapSeries with the flag true and no series, the same call
 * SeriesListCallback makes for an empty list. The episode-level handlers pass false and a series
 * instead.
 */
package app.scraper;

import android.app.Activity;

import app.network2.NoCodeBackendApi;

import com.dorvobex.imdbscrapper.PScrapper;
import com.dorvobex.imdbscrapper.models.SearchSeriesModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class SeriesErrorListener extends Lambda implements Function1 {
    public final boolean allowRetry;
    public final NoCodeBackendApi api;
    public final Activity activity;
    public final String episodeNumber;
    public final Function1 onEpisodeId;
    public final String searchTitle;
    public final String seasonNumber;

    public SeriesErrorListener(boolean allowRetry, String searchTitle, NoCodeBackendApi api, Activity activity, String seasonNumber, String episodeNumber, Function1 onEpisodeId) {
        super(1);
        this.allowRetry = allowRetry;
        this.searchTitle = searchTitle;
        this.api = api;
        this.activity = activity;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.onEpisodeId = onEpisodeId;
    }

    @Override
    public final Object invoke(Object obj) {
        String error = (String) obj;
        // No series was found, so the cast null fills the series parameter and there is no series
        // id to carry on.
        PScrapper.findOrUploadEpisode$innerScrapSeries(this.allowRetry, this.searchTitle, this.api, this.activity, this.seasonNumber, this.episodeNumber, this.onEpisodeId, true, (SearchSeriesModel) null);
        return Unit.INSTANCE;
    }
}
