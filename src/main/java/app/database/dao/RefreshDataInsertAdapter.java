/*
 * Maps a RefreshDataModel onto a prepared INSERT statement for Room's insertion adapter. Room
 * calls createQuery to compile the statement and bind for each entity inserted, so the positions
 * in bind must match the column list.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.database.converters.EnumParsersKt;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RefreshDataInsertAdapter extends EntityInsertionAdapter {
    public final RefreshDataDao dao;

    public RefreshDataInsertAdapter(RefreshDataDao dao, PSDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // nullif turns a uid of 0 into NULL, while any other uid, for example 5, is stored as
        // given. OR ABORT makes a constraint conflict fail the insert.
        return "INSERT OR ABORT INTO `RefreshDataModel` (`uid`,`connectionId`,`stream_type`,`created_at`,`updated_at`,`count`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        RefreshDataModel value = (RefreshDataModel) entity;
        statement.bindLong(1, value.getUid());
        statement.bindLong(2, value.getConnectionId());
        PSStreamType streamType = value.getStreamType();
        // The stream type enum is stored as text through the shared converter; a null result is
        // stored as a SQL NULL.
        String strStreamTypeName = EnumParsersKt.streamTypeName(streamType);
        if (strStreamTypeName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, strStreamTypeName);
        }
        statement.bindLong(4, value.getCreated_at());
        statement.bindLong(5, value.getUpdated_at());
        // count is nullable: null becomes NULL, and otherwise its int value is bound, so 42 is
        // stored as 42.
        if (value.getCount() == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, value.getCount().intValue());
        }
    }
}
