package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kp.b_2;

import lp.a_2;
import lp.p_2;

import xo.l1_2;
import xo.y2_2;

/**
 * Coroutine body that hands the loaded playlists to the owner's success listener with status 200;
 * the list is passed through as given, including null or empty.
 */
public final class NotifyPlaylistsLoaded extends p_2 implements Function2<CoroutineScope, Continuation<? super y2_2>, Object> {
    public final List $playlists;
    public final PMediaMCloudPlaylistRequest this$0;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyPlaylistsLoaded(this.this$0, $playlists, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super y2_2> continuation) {
        return ((NotifyPlaylistsLoaded) create(coroutineScope, continuation)).invokeSuspend(y2_2.a);
    }

    public NotifyPlaylistsLoaded(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pMediaMCloudPlaylistRequest;
        this.$playlists = list;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b_2.l();
        l1_2.n(obj);
        Function2 function2 = this.this$0.hSuccessListener;
        if (function2 != null) {
            // A missing listener means the result is dropped silently, with no error raised.
            function2.invoke(a_2.f(200), this.$playlists);
        }
        return y2_2.a;
    }
}
