/*
 * Inserts SeriesKeywordFts entities through Room's insertion adapter, one row per entity, filling
 * connectionId, series_id, keywordId and keywordName.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesKeywordFts;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public final class SeriesKeywordFtsInsert extends EntityInsertionAdapter {
    public SeriesKeywordFtsInsert(PSDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo this statement's changes instead of
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `SeriesKeywordFts` (`connectionId`,`series_id`,`keywordId`,`keywordName`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        SeriesKeywordFts entity = (SeriesKeywordFts) o;
        // connectionId is a primitive long with no null branch; the three text fields are bound as
        // SQL NULL when they are null.
        statement.bindLong(1, entity.getConnectionId());
        if (entity.getSeries_id() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getSeries_id());
        }
        if (entity.getKeywordId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getKeywordId());
        }
        if (entity.getKeywordName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getKeywordName());
        }
    }
}
