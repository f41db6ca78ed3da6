/*
 * Inserts one SeriesKeywordFts entry through the DAO's seriesKeywordAdapter inside a transaction
 * and returns Unit.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesKeywordFts;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SeriesKeywordInsertCallable implements Callable {
    public final SeriesDaoImpl dao;
    public final SeriesKeywordFts keyword;

    public SeriesKeywordInsertCallable(SeriesDaoImpl seriesDaoImpl, SeriesKeywordFts seriesKeywordFts) {
        this.dao = seriesDaoImpl;
        this.keyword = seriesKeywordFts;
    }


    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        this.dao.database.beginTransaction();
        try {
            this.dao.seriesKeywordAdapter.insert(this.keyword);
            // Skipped if the insert throws, so endTransaction in finally rolls the insert back and
            // the exception reaches the caller.
            this.dao.database.setTransactionSuccessful();
            return unit;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
