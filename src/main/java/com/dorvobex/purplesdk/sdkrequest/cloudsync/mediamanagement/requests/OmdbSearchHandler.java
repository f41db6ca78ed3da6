/*
 * Callback that takes a SearchOMDBModel and starts a subtitle search for the stream described by
 * an OpenSubtitlesUrl. When the model has no imdbID, it asks PScrapper to find or upload the movie
 * or episode, and SubtitleSearchCallback or SubtitleSearchLambda then runs the search with what
 * comes back. When the model has an imdbID, it starts the search at once through
 * searchSubtitle$internalAPICall and then sends the model to PScrapper as Gson JSON with a no-op
 * callback. In the no-id case, stream types other than VOD and SERIES start no lookup and no
 * search.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import android.app.Activity;

import com.google.gson.Gson;
import com.dorvobex.imdbscrapper.PScrapper;
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl;
import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OmdbSearchHandler extends Lambda implements Function1<SearchOMDBModel, Unit> {
    public final Activity $activity;
    public final Function2 $onError;
    public final Function1 $onResult;
    public final OpenSubtitlesUrl $url;
    public final PMediaMCloudPlaylistRequest this$0;

    @Override
    public final Unit invoke(SearchOMDBModel searchOMDBModel) {
        SearchOMDBModel searchModel = searchOMDBModel;
        // A null model throws here, before any lookup starts.
        Intrinsics.checkNotNullParameter(searchModel, "searchModel");
        // A missing id decides the path: the lookup result, not the model, then feeds the search.
        if (searchModel.getImdbID() == null) {
            if (this.$url.getStreamType() == PSStreamType.VOD) {
                // The query goes through String.valueOf, so a null query becomes the text "null".
                // null is passed where the other branch passes the model JSON.
                PScrapper.INSTANCE.findOrUploadMovie(String.valueOf(this.$url.getQuery()), true, null, new SubtitleSearchCallback(this.$url, this.this$0, this.$onResult, this.$onError));
            } else if (this.$url.getStreamType() == PSStreamType.SERIES) {
                // Season and episode also go through String.valueOf, and the activity is passed
                // only on this series path.
                PScrapper.INSTANCE.findOrUploadEpisode(this.$activity, String.valueOf(this.$url.getQuery()), null, String.valueOf(this.$url.getSeason()), String.valueOf(this.$url.getEpisode()), true, null, new SubtitleSearchLambda(this.$url, this.this$0, this.$onResult, this.$onError));
            }
        } else {
            // The search starts before the PScrapper calls below and does not wait for them.
            PMediaMCloudPlaylistRequest.searchSubtitle$internalAPICall(this.$url, this.this$0, this.$onResult, this.$onError, searchModel.getImdbID());
            if (this.$url.getStreamType() == PSStreamType.VOD) {
                // NoOpStringAction receives this call's result and ignores it, so the call only
                // records the model.
                PScrapper.INSTANCE.findOrUploadMovie(String.valueOf(this.$url.getQuery()), true, new Gson().toJson(searchModel), NoOpStringAction.instance);
            } else if (this.$url.getStreamType() == PSStreamType.SERIES) {
                // Unlike the no-id path, the model's title is passed here, also through
                // String.valueOf.
                PScrapper.INSTANCE.findOrUploadEpisode(this.$activity, String.valueOf(this.$url.getQuery()), String.valueOf(searchModel.getTitle()), String.valueOf(this.$url.getSeason()), String.valueOf(this.$url.getEpisode()), true, new Gson().toJson(searchModel), NoOpStringCallback.instance);
            }
        }
        return Unit.INSTANCE;
    }

    public OmdbSearchHandler(OpenSubtitlesUrl openSubtitlesUrl, Activity activity, PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Function1 function1, Function2 function2) {
        super(1);
        this.$url = openSubtitlesUrl;
        this.$activity = activity;
        this.this$0 = pMediaMCloudPlaylistRequest;
        this.$onResult = function1;
        this.$onError = function2;
    }
}
