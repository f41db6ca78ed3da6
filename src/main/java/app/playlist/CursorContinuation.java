/*
 * Holds the saved locals and resume point for getArchiveChannelNames while it is suspended; when
 * resumed, invokeSuspend stores the outcome and calls back into that method with this frame.
 */
package app.playlist;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CursorContinuation extends ContinuationImpl {
    public long offset;
    public ArrayList items;
    public Object result;
    public int label;
    public final StreamNameRepository repository;

    public CursorContinuation(StreamNameRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the frame as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        // The frame itself is passed as the continuation so the method can recognise its own saved
        // state.
        return this.repository.getArchiveChannelNames(0L, this);
    }
}
