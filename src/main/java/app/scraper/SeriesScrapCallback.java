/*
 * Two-argument callback that takes a title id and an optional series id. It builds that title's
 * IMDb episodes page address for the requested season and has PScrapper.loadWebSeriesInWebView
 * load it, passing season, episode, backend, id callback and series id along.
 */
package app.scraper;

import android.app.Activity;

import app.network2.NoCodeBackendApi;

import com.dorvobex.imdbscrapper.PScrapper;
import com.dorvobex.imdbscrapper.models.SearchSeriesModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class SeriesScrapCallback extends Lambda implements Function2 {
    public final Activity activity;
    public final String episodeNumber;
    public final Function1 onEpisodeId;
    public final String seasonNumber;
    public final NoCodeBackendApi apiCalling;
    public final SearchSeriesModel series;

    public SeriesScrapCallback(Activity activity, String seasonNumber, String episodeNumber, NoCodeBackendApi apiCalling, Function1 onEpisodeId, SearchSeriesModel series) {
        super(2);
        this.activity = activity;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.apiCalling = apiCalling;
        this.onEpisodeId = onEpisodeId;
        this.series = series;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The title id goes in unchanged and the season becomes the season query parameter, so
        // season "2" asks for that title's second-season list.
        String url = "https://www.imdb.com/title/" + ((String) obj) + "/episodes/?season=" + this.seasonNumber + "&ref_=ttep";
        PScrapper scrapper = PScrapper.INSTANCE;
        Activity currentActivity = this.activity;
        String season = this.seasonNumber;
        String episode = this.episodeNumber;
        NoCodeBackendApi noCodeBackendApi = this.apiCalling;
        Function1 callback = this.onEpisodeId;
        Integer seriesId = null;
        // A series id passed as obj2 wins; when it is null the stored series' id is used, or null
        // if no series was given.
        if (obj2 == null) {
            SearchSeriesModel searchSeriesModel = this.series;
            if (searchSeriesModel != null) {
                seriesId = searchSeriesModel.getId();
            }
        } else {
            seriesId = (Integer) obj2;
        }
        scrapper.loadWebSeriesInWebView(currentActivity, season, episode, noCodeBackendApi, url, callback, seriesId);
        return Unit.INSTANCE;
    }
}
