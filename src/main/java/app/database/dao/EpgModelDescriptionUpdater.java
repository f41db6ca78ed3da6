/*
 * Lets Room update EPGModelDescription rows: the adapter compiles the UPDATE from createQuery and,
 * for each entity handed to it, calls bind to fill the nine placeholders before executing. Rows
 * are matched by uid, so an entity whose uid has no row changes nothing.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class EpgModelDescriptionUpdater extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its own changes. The
        // uid column is set to the value it is matched on, e.g. uid 42 is written as 42 for the
        // row WHERE uid = 42.
        return "UPDATE OR ABORT `EPGModelDescription` SET `uid` = ?,`connectionId` = ?,`epg_channel_id` = ?,`programme_date` = ?,`start_time` = ?,`end_time` = ?,`programme_title` = ?,`programme_desc` = ? WHERE `uid` = ?";
    }

    // Binds the row's columns; the last parameter is the uid of the WHERE clause.
    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        // Only EPGModelDescription objects may be passed; any other type throws ClassCastException
        // here.
        EPGModelDescription entity = (EPGModelDescription) object;
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getConnectionId());
        // Nullable text is bound with bindNull, because Android's bindString rejects a null value.
        if (entity.getEpg_channel_id() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getEpg_channel_id());
        }
        if (entity.getProgramme_date() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getProgramme_date());
        }
        // Start and end times are bound as plain longs with no conversion.
        statement.bindLong(5, entity.getStart_time());
        statement.bindLong(6, entity.getEnd_time());
        if (entity.getProgramme_title() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getProgramme_title());
        }
        if (entity.getProgramme_desc() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getProgramme_desc());
        }
        statement.bindLong(9, entity.getUid());
    }

    /**
     * The PSDatabase is handed to Room's adapter, which compiles its statement against it.
     */
    public EpgModelDescriptionUpdater(PSDatabase __db) {
        super(__db);
    }
}
