package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Passes its LiveChannelModel to the DAO's channelInsertAdapter.insert inside a transaction on the
 * DAO's database, then returns Unit. setTransactionSuccessful is reached only if the insert
 * returns normally, so a failure is rolled back when endTransaction runs in finally.
 */
public final class LiveChannelDeleteTask implements Callable {
    public final LiveChannelModel model;
    public final LiveChannelDaoImpl dao;

    public LiveChannelDeleteTask(LiveChannelDaoImpl liveChannelDaoImpl, LiveChannelModel liveChannelModel) {
        this.dao = liveChannelDaoImpl;
        this.model = liveChannelModel;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.channelInsertAdapter.insert(this.model);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
