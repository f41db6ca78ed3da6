/*
 * First step of the episode lookup. From the backend's series search result it picks the first
 * series whose title equals searchTitle, then posts an episode search for the requested season and
 * episode through NoCodeBackendApi.a. Replies go through ParseSearchEpisodeCallback to an
 * EpisodeListCallback, and failures go to an EpisodeLookupRetry; both are given the chosen series
 * or null. A null or empty series list skips the episode search and goes straight to PScrapper's
 * series scrape with the flag true.
 */
package app.scraper;

import android.app.Activity;

import app.network2.NoCodeBackendApi;
import app.network2.ParseSearchEpisodeCallback;

import com.dorvobex.imdbscrapper.PScrapper;
import com.dorvobex.imdbscrapper.models.SearchSeriesModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeriesListCallback extends Lambda implements Function1 {
    public final boolean allowRetry;
    public final NoCodeBackendApi api;
    public final Activity activity;
    public final String episodeNumber;
    public final Function1 onEpisodeId;
    public final String omdbJson;
    public final String searchTitle;
    public final String seasonNumber;
    public final String title;

    public SeriesListCallback(NoCodeBackendApi api, String title, String seasonNumber, String episodeNumber, boolean allowRetry, String searchTitle, Activity activity, Function1 onEpisodeId, String omdbJson) {
        super(1);
        this.api = api;
        this.title = title;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.allowRetry = allowRetry;
        this.searchTitle = searchTitle;
        this.activity = activity;
        this.onEpisodeId = onEpisodeId;
        this.omdbJson = omdbJson;
    }

    @Override
    public final Object invoke(Object obj) {
        List<SearchSeriesModel> list = (List) obj;
        // Same fallback as SeriesErrorListener, so no results and a failed search end on one path.
        if (list == null || list.isEmpty()) {
            PScrapper.findOrUploadEpisode$innerScrapSeries(this.allowRetry, this.searchTitle, this.api, this.activity, this.seasonNumber, this.episodeNumber, this.onEpisodeId, true, (SearchSeriesModel) null);
        } else {
            String titleToMatch = this.searchTitle;
            SearchSeriesModel searchSeriesModel = null;
            for (SearchSeriesModel candidate : list) {
                // Exact, case-sensitive match against searchTitle; title, a separate field, is
                // used only in the query body.
                if (Intrinsics.areEqual(candidate != null ? candidate.getTitle() : null, titleToMatch)) {
                    searchSeriesModel = candidate;
                    break;
                }
            }
            Integer id;
            // With no title match the series stays null; with no match or no id, the id falls back
            // to -1.
            int intValue = (searchSeriesModel == null || (id = searchSeriesModel.getId()) == null) ? -1 : id.intValue();
            String seriesTitle = this.title;
            String season = this.seasonNumber;
            String episode = this.episodeNumber;
            EpisodeListCallback episodeListCallback = new EpisodeListCallback(searchSeriesModel, this.onEpisodeId, this.omdbJson, this.allowRetry, this.searchTitle, this.api, this.activity, season, episode);
            NoCodeBackendApi noCodeBackendApi = this.api;
            EpisodeLookupRetry episodeLookupRetry = new EpisodeLookupRetry(searchSeriesModel, this.allowRetry, this.searchTitle, noCodeBackendApi, this.activity, this.seasonNumber, this.episodeNumber, this.onEpisodeId);
            // These throw if season or episode is null; the two handlers are never null, being
            // created just above.
            Intrinsics.checkNotNullParameter(season, "seasonNumber");
            Intrinsics.checkNotNullParameter(episode, "episodeNumber");
            Intrinsics.checkNotNullParameter(episodeListCallback, "episodeListResponse");
            Intrinsics.checkNotNullParameter(episodeLookupRetry, "onError");
            // Episodes are searched by series title when one is given, otherwise by series id
            NoCodeBackendApi.a(11111, "https://api.nocodebackend.com/search/episodes?Instance=YOUR_INSTANCE_ID", seriesTitle == null ? "{\n   \"series_id\":\"" + intValue + "\",\n   \"season_number\":" + JSONObject.quote(season) + ",\n   \"episode_number\":" + JSONObject.quote(episode) + "\n}" : "{\n   \"title\":" + JSONObject.quote(seriesTitle) + ",\n   \"season_number\":" + JSONObject.quote(season) + ",\n   \"episode_number\":" + JSONObject.quote(episode) + "\n}", new ParseSearchEpisodeCallback(episodeListCallback), episodeLookupRetry);
        }
        return Unit.INSTANCE;
    }
}
