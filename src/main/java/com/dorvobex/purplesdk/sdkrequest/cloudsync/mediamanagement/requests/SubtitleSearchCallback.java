/*
 * Callback that receives a string from a PScrapper movie lookup and starts the subtitle search
 * with it. It holds the url, the owning request and both listeners that OmdbSearchHandler
 * captured, and passes them, together with the string, to searchSubtitle$internalAPICall.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class SubtitleSearchCallback extends Lambda implements Function1<String, Unit> {
    public final OpenSubtitlesUrl $url;
    public final PMediaMCloudPlaylistRequest this$0;
    public final Function1 $onResult;
    public final Function2 $onError;

    @Override
    public final Unit invoke(String str) {
        String link = str;
        // The string is forwarded exactly as received, null included, as the last argument, the
        // same position where the OMDb path passes an imdbID.
        PMediaMCloudPlaylistRequest.searchSubtitle$internalAPICall(this.$url, this.this$0, this.$onResult, this.$onError, link);
        return Unit.INSTANCE;
    }

    public SubtitleSearchCallback(OpenSubtitlesUrl openSubtitlesUrl, PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Function1 function1, Function2 function2) {
        super(1);
        this.$url = openSubtitlesUrl;
        this.this$0 = pMediaMCloudPlaylistRequest;
        this.$onResult = function1;
        this.$onError = function2;
    }
}
