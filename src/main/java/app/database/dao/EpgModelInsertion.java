/*
 * Supplies the insert-or-replace SQL and the per-entity binding that Room's insertion adapter uses
 * to write EPGModel rows, executing the statement once for each entity.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class EpgModelInsertion extends EntityInsertionAdapter<EPGModel> {
  public EpgModelInsertion(final PSDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores a uid of 0 as NULL, so an integer primary key gets a fresh value from
    // SQLite. A nonzero uid that matches an existing row replaces that row.
    return "INSERT OR REPLACE INTO `EPGModel` (`uid`,`connectionId`,`epg_channel_id`,`programme_title`,`start_time`,`end_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final EPGModel value) {
    // Bind positions 1 to 6 follow the column order in createQuery. Nullable strings bind NULL
    // explicitly.
    stmt.bindLong(1, value.getUid());
    stmt.bindLong(2, value.getConnectionId());
    if (value.getEpg_channel_id() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getEpg_channel_id());
    }
    if (value.getProgramme_title() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getProgramme_title());
    }
    stmt.bindLong(5, value.getStart_time());
    stmt.bindLong(6, value.getEnd_time());
  }
}
