/*
 * Resumes a suspended LiveChannelSync.insertLiveChannels call: invokeSuspend stores the delivered
 * result, sets the sign bit of state, and re-enters that method with this object as continuation,
 * passing null and zero for the other arguments.
 */
package app.database.dao;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of LiveChannelSync.insertLiveChannels.
public final class FetchContinuation extends ContinuationImpl {
    public ChannelContract source;
    public Iterator iterator;
    public long offset;
    public Object result;
    public int state;

    public FetchContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return LiveChannelSync.insertLiveChannels(null, null, 0L, this);
    }
}
