/*
 * Room insertion adapter that writes SeriesKeywordFts entities into the SeriesKeywordFts table and
 * replaces any row that conflicts. For each entity, bind fills the four placeholders of
 * createQuery.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesKeywordFts;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public final class SeriesKeywordFtsInsert2 extends EntityInsertionAdapter {
    public SeriesKeywordFtsInsert2(PSDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast throws ClassCastException if Room passes anything other than a
        // SeriesKeywordFts.
        SeriesKeywordFts seriesKeywordFts = (SeriesKeywordFts) entity;
        statement.bindLong(1, seriesKeywordFts.getConnectionId());
        // Each nullable text field becomes SQL NULL through bindNull instead of being passed to
        // bindString.
        if (seriesKeywordFts.getSeries_id() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, seriesKeywordFts.getSeries_id());
        }
        if (seriesKeywordFts.getKeywordId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, seriesKeywordFts.getKeywordId());
        }
        if (seriesKeywordFts.getKeywordName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, seriesKeywordFts.getKeywordName());
        }
    }

    @Override
    public final String createQuery() {
        // Parameter positions 1 to 4 follow the order of the column list, and bind must keep in
        // step with that order.
        return "INSERT OR REPLACE INTO `SeriesKeywordFts` (`connectionId`,`series_id`,`keywordId`,`keywordName`) VALUES (?,?,?,?)";
    }
}
