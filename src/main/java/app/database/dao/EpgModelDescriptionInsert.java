/*
 * Room insertion adapter that writes an EPGModelDescription row and replaces any row it conflicts
 * with. bind copies the model's eight fields into the eight placeholders in the same order as the
 * column list.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

public final class EpgModelDescriptionInsert extends EntityInsertionAdapter<EPGModelDescription> {
    public EpgModelDescriptionInsert(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so a model with uid 0 is inserted without an
        // explicit key. A nonzero uid such as 42 is written as given, and OR REPLACE lets it
        // overwrite a row that conflicts.
        return "INSERT OR REPLACE INTO `EPGModelDescription` (`uid`,`connectionId`,`epg_channel_id`,`programme_date`,`start_time`,`end_time`,`programme_title`,`programme_desc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, EPGModelDescription description) {
        statement.bindLong(1, description.getUid());
        statement.bindLong(2, description.getConnectionId());
        // Nullable text fields bind SQL NULL instead of a null string; start_time and end_time are
        // read through long getters and always bind as numbers.
        if (description.getEpg_channel_id() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, description.getEpg_channel_id());
        }
        if (description.getProgramme_date() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, description.getProgramme_date());
        }
        statement.bindLong(5, description.getStart_time());
        statement.bindLong(6, description.getEnd_time());
        if (description.getProgramme_title() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, description.getProgramme_title());
        }
        if (description.getProgramme_desc() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, description.getProgramme_desc());
        }
    }
}
