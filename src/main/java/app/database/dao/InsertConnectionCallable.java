package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertConnectionCallable implements Callable {
    public final ConnectionInfoDao dao;

    public final ConnectionInfoModel model;

    public InsertConnectionCallable(ConnectionInfoDao dao, ConnectionInfoModel model) {
        this.dao = dao;
        this.model = model;
    }

    @Override
    public final Object call() {
        // The finally block calls k() even when j() throws. Q() is reached only after j() returns
        // normally.
        this.dao.database.beginTransaction();
        try {
            this.dao.updateAdapter.handle(this.model);
            this.dao.database.setTransactionSuccessful();
            // Returns Unit.INSTANCE rather than a row count, so callers get no information about how many
            // rows changed.
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
