package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.concurrent.Callable;

import xo.y2_2;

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
        this.dao.database.e();
        try {
            this.dao.updateAdapter.j(this.model);
            this.dao.database.Q();
            // Returns y2_2.a rather than a row count, so callers get no information about how many
            // rows changed.
            return y2_2.a;
        } finally {
            this.dao.database.k();
        }
    }
}
