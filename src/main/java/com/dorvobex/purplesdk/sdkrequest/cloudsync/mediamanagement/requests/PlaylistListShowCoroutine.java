package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kp.b_2;

import lp.p_2;

import xo.l1_2;
import xo.y2_2;

/**
 * Suspend block that passes a list to the playlist request's showSuccess; it is the list
 * counterpart of PlaylistShowSuccessCoroutine.
 */
public final class PlaylistListShowCoroutine extends p_2 implements Function2
{
    public final PMediaMCloudPlaylistRequest request;
    public final List $items;

    public PlaylistListShowCoroutine(final PMediaMCloudPlaylistRequest request, final List items, final Continuation $completion) {
        super(2, $completion);
        this.request = request;
        this.$items = items;
    }

    @Override
    public final Continuation create(final Object value, final Continuation $completion) {
        return new PlaylistListShowCoroutine(this.request, this.$items, $completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((PlaylistListShowCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        b_2.l();
        l1_2.n($result);
        // The list goes to the same showSuccess entry point as the single-value block, so that
        // method must accept both.
        this.request.showSuccess(this.$items);
        return y2_2.a;
    }
}
