/*
 * Keeps the suspended state of LiveChannelStore.insertLiveChannelIfAbsent across a suspension. Its
 * fields hold the resumed value, a state word, an owner and a channel model, and invokeSuspend
 * re-enters that method with this object as its continuation.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LiveChannelContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public ChannelContract owner;
    public LiveChannelModel liveChannel;

    public LiveChannelContinuation(Continuation __continuation){
        super(__continuation);
    }

    @Override
    public final Object invokeSuspend(Object __result){
        this.result=__result;
        // sign bit marks the continuation as resumed
        this.stateFlags=stateFlags|Integer.MIN_VALUE;
        return LiveChannelStore.insertLiveChannelIfAbsent(null,null,0L,this);
    }
}
