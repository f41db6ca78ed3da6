/*
 * Holds the suspended state of UserProfileSync.refreshPlaylistProfile, saving a ProfileDao, a
 * String and a long across its suspensions.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPlaylistContinuation extends ContinuationImpl {
    public ProfileDao L$0;
    public String L$1;
    public long J$0;
    public Object result;
    public int label;

    public LoadPlaylistContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Storing the result and setting label's top bit before re-entering refreshPlaylistProfile
        // marks this as a resumption carrying that result.
        this.label |= Integer.MIN_VALUE;
        return UserProfileSync.refreshPlaylistProfile(null, null, 0L, this);
    }
}
