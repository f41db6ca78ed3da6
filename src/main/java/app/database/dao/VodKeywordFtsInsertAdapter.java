/*
 * Binds a VodKeywordFts into an INSERT OR REPLACE of its four columns. SQL NULL is written for any
 * missing stream id, keyword id or keyword name.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VodKeywordFtsInsertAdapter extends EntityInsertionAdapter {
    public VodKeywordFtsInsertAdapter(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that clashes on a unique constraint is deleted and replaced by
        // this one, rather than the insert failing.
        return "INSERT OR REPLACE INTO `VodKeywordFts` (`connectionId`,`stream_id`,`keywordId`,`keywordName`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object entity) {
        VodKeywordFts vodKeywordFts = (VodKeywordFts) entity;
        // connectionId is a primitive long and is always bound; only the three text fields can be
        // null.
        sqlStatement.bindLong(1, vodKeywordFts.getConnectionId());
        if (vodKeywordFts.getStream_id() == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, vodKeywordFts.getStream_id());
        }
        if (vodKeywordFts.getKeywordId() == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, vodKeywordFts.getKeywordId());
        }
        if (vodKeywordFts.getKeywordName() == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, vodKeywordFts.getKeywordName());
        }
    }
}
