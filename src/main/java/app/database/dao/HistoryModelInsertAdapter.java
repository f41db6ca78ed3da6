/*
 * Binds a HistoryModel onto an INSERT OR ABORT into HistoryModel so Room can write one
 * watch-history row per item. The stream type is turned into text through EnumParsersKt before
 * binding, every text field maps null to SQL NULL, and the two ids are always bound as numbers.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import app.database.converters.EnumParsersKt;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryModelInsertAdapter extends EntityInsertionAdapter {
    public final HistoryDao playlistDatabase;

    public HistoryModelInsertAdapter(HistoryDao playlistDatabase, PSDatabase database) {
        super(database);
        this.playlistDatabase = playlistDatabase;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement instead of replacing a row.
        // nullif(?, 0) turns a uid of 0 into NULL: uid 0 is sent as NULL and uid 42 as 42, so 0 is
        // never written as the uid.
        return "INSERT OR ABORT INTO `HistoryModel` (`uid`,`connectionId`,`stream_type`,`stream_id`,`series_id`,`play_name`,`first_watch_at`,`last_watch_at`,`total_length`,`current_length`,`playing_url`,`player_type`,`category_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        HistoryModel historyModel = (HistoryModel) item;
        statement.bindLong(1, historyModel.getUid());
        statement.bindLong(2, historyModel.getConnectionId());
        // A null result from the mapping is bound as NULL rather than passed to bindString, which
        // rejects null.
        String streamTypeName = EnumParsersKt.streamTypeName(historyModel.getStream_type());
        if (streamTypeName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, streamTypeName);
        }
        if (historyModel.getStream_id() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, historyModel.getStream_id());
        }
        if (historyModel.getSeries_id() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, historyModel.getSeries_id());
        }
        if (historyModel.getPlay_name() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, historyModel.getPlay_name());
        }
        if (historyModel.getFirst_watch_at() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, historyModel.getFirst_watch_at());
        }
        if (historyModel.getLast_watch_at() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, historyModel.getLast_watch_at());
        }
        // Lengths are stored as text, exactly as the model holds them.
        if (historyModel.getTotal_length() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, historyModel.getTotal_length());
        }
        if (historyModel.getCurrent_length() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, historyModel.getCurrent_length());
        }
        if (historyModel.getPlaying_url() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, historyModel.getPlaying_url());
        }
        if (historyModel.getPlayer_type() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, historyModel.getPlayer_type());
        }
        // categoryId fills the last of the 13 placeholders; a new column needs a matching
        // placeholder and bind index.
        if (historyModel.getCategoryId() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, historyModel.getCategoryId());
        }
    }
}
