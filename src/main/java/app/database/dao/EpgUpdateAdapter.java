/*
 * Binds an EPGModel into an UPDATE that rewrites the six stored columns of the row whose uid
 * matches. A null channel id or null title is written as SQL NULL.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EpgUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public EpgUpdateAdapter(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its change, instead
        // of replacing or ignoring the row.
        return "UPDATE OR ABORT `EPGModel` SET `uid` = ?,`connectionId` = ?,`epg_channel_id` = ?,`programme_title` = ?,`start_time` = ?,`end_time` = ? WHERE `uid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object entity) {
        EPGModel ePGModel = (EPGModel) entity;
        sqlStatement.bindLong(1, ePGModel.getUid());
        sqlStatement.bindLong(2, ePGModel.getConnectionId());
        if (ePGModel.getEpg_channel_id() == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, ePGModel.getEpg_channel_id());
        }
        if (ePGModel.getProgramme_title() == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, ePGModel.getProgramme_title());
        }
        sqlStatement.bindLong(5, ePGModel.getStart_time());
        sqlStatement.bindLong(6, ePGModel.getEnd_time());
        // The uid goes to both the SET list and the WHERE clause, so slots 1 and 7 always hold the
        // same value and the key itself never changes.
        sqlStatement.bindLong(7, ePGModel.getUid());
    }
}
