/*
 * Exposes a single MyGenreModel insert on the ChannelTransactionDao's database as a Callable whose
 * result is Unit once the insert commits.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.MyGenreModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one genre through insertAdapter, wrapped in its own transaction.
 */
public final class GenreInsertCallable implements Callable {
    public final ChannelTransactionDao dao;
    public final MyGenreModel model;

    public GenreInsertCallable(ChannelTransactionDao channelTransactionDao, MyGenreModel myGenreModel) {
        this.dao = channelTransactionDao;
        this.model = myGenreModel;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.model);
            // Marking success only after insert returns means a throwing insert is rolled back by
            // endTransaction in the finally block.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
