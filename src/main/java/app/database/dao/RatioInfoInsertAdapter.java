/*
 * Turns RatioInfoModel objects into insert-or-replace rows of the RatioInfoModel table, binding
 * six fields in the column order of its query.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.RatioInfoModel;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public final class RatioInfoInsertAdapter extends EntityInsertionAdapter {
    public RatioInfoInsertAdapter(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) writes a uid of 0 as NULL and any other uid as given; OR REPLACE overwrites
        // a row that conflicts on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `RatioInfoModel` (`uid`,`connectionId`,`streamType`,`streamId`,`ratio`,`playerType`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // The adapter receives untyped objects, so anything other than a RatioInfoModel fails here
        // with ClassCastException.
        RatioInfoModel ratioInfoModel = (RatioInfoModel) obj;
        sqlStatement.bindLong(1, ratioInfoModel.getUid());
        sqlStatement.bindLong(2, ratioInfoModel.getConnectionId());
        // Each nullable string field binds SQL NULL when absent, because bindString does not take
        // null.
        if (ratioInfoModel.getStreamType() == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, ratioInfoModel.getStreamType());
        }
        if (ratioInfoModel.getStreamId() == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, ratioInfoModel.getStreamId());
        }
        if (ratioInfoModel.getRatio() == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, ratioInfoModel.getRatio());
        }
        if (ratioInfoModel.getPlayerType() == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindString(6, ratioInfoModel.getPlayerType());
        }
    }
}
