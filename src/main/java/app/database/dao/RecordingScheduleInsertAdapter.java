/*
 * Supplies the INSERT for RecordingScheduleModel and binds a model's 13 fields into it in column
 * order; Room's insertion adapter compiles the statement and calls bind for each item. Numeric
 * fields are bound directly and each string field becomes SQL NULL when absent.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecordingScheduleInsertAdapter extends EntityInsertionAdapter {
    public RecordingScheduleInsertAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores a uid of 0 as NULL and keeps any other uid as given; OR ABORT fails
        // the statement on a constraint conflict.
        return "INSERT OR ABORT INTO `RecordingScheduleModel` (`uid`,`connection_id`,`showName`,`channelName`,`startTime`,`endTime`,`status`,`url`,`pkgname`,`recordpath`,`servicenumber`,`profileId`,`profileUId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }


    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        RecordingScheduleModel model = (RecordingScheduleModel) item;
        // Bind positions follow the column list in createQuery, from 1 for uid to 13 for
        // profileUId; changing the list means renumbering every later bind.
        statement.bindLong(1, model.getUid());
        statement.bindLong(2, model.getConnectionId());
        if (model.getShowName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, model.getShowName());
        }
        if (model.getChannelName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, model.getChannelName());
        }
        // startTime and endTime are bound unchanged as longs.
        statement.bindLong(5, model.getStartTime());
        statement.bindLong(6, model.getEndTime());
        // status here is a plain string, not an enum, so it is stored as given, or as NULL when
        // absent.
        if (model.getStatus() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, model.getStatus());
        }
        if (model.getUrl() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, model.getUrl());
        }
        if (model.getPkgname() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, model.getPkgname());
        }
        if (model.getRecordpath() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, model.getRecordpath());
        }
        if (model.getServicenumber() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, model.getServicenumber());
        }
        if (model.getProfileId() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, model.getProfileId());
        }
        statement.bindLong(13, model.getProfileUId());
    }
}
