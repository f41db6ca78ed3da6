/*
 * One-argument callback that receives a string and forwards it to the request's static
 * searchSubtitle$internalAPICall. Along with the string it passes a captured subtitle URL,
 * playlist request, string callback and result listener. It returns Unit and produces no value of
 * its own.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class SubtitleSearchLambda extends Lambda implements Function1
{
    public final OpenSubtitlesUrl $url;
    public final PMediaMCloudPlaylistRequest request;
    public final Function1 stringCallback;
    public final Function2 resultListener;

    public SubtitleSearchLambda(final OpenSubtitlesUrl url, final PMediaMCloudPlaylistRequest request, final Function1 stringCallback, final Function2 resultListener) {
        super(1);
        this.$url = url;
        this.request = request;
        this.stringCallback = stringCallback;
        this.resultListener = resultListener;
    }

    @Override
    public final Object invoke(final Object value) {
        // A non-String argument fails here with ClassCastException; null passes the cast and is
        // forwarded unchanged.
        final String it = (String) value;
        PMediaMCloudPlaylistRequest.searchSubtitle$internalAPICall(this.$url, this.request, this.stringCallback, this.resultListener, it);
        return Unit.INSTANCE;
    }
}
