/*
 * Inserts one SeriesModel through the DAO's seriesInsertAdapter inside a database transaction and
 * returns Unit.INSTANCE.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SeriesInsertTask implements Callable {
    public final SeriesModel series;
    public final SeriesDaoImpl dao;
    public SeriesInsertTask(SeriesDaoImpl seriesDaoImpl, SeriesModel _arg) {
        this.dao = seriesDaoImpl;
        this.series = _arg;
    }

    @Override
    public final Object call() {
        dao.database.beginTransaction();
        try {
            dao.seriesInsertAdapter.insert(series);
            // If insert throws, this is skipped, and endTransaction in finally rolls the insert
            // back.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
