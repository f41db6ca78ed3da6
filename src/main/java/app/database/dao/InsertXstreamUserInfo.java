/*
 * Maps an XstreamUserInfoModel onto the nineteen placeholders of an INSERT OR ABORT into
 * XstreamUserInfoModel, for use by Room's insertion adapter. Room compiles the SQL returned by
 * createQuery and calls bind for each entity it inserts, so bind writes each getter's value to the
 * placeholder at the same position as its column in the column list. Nullable fields become SQL
 * NULL rather than text. Because of OR ABORT, a row that breaks a table constraint makes the
 * insert fail instead of replacing or skipping the existing row.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertXstreamUserInfo extends EntityInsertionAdapter {
    public InsertXstreamUserInfo(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        // The column list fixes the bind indices: uid is 1, connectionId 2, username 3, and so on
        // up to dnsId at 19, so adding or reordering a column means renumbering every bind call
        // below.
        return "INSERT OR ABORT INTO `XstreamUserInfoModel` (`uid`,`connectionId`,`username`,`password`,`account_status`,`expiry_date`,`set_is_trial`,`active_connection`,`created_at`,`max_connection`,`timezone`,`port`,`https_port`,`server_protocol`,`rtmp_port`,`timestamp_now`,`time_now`,`url`,`dnsId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object value) {
        // The adapter passes the entity as Object; anything other than an XstreamUserInfoModel
        // fails this cast with a ClassCastException.
        XstreamUserInfoModel xstreamUserInfoModel = (XstreamUserInfoModel) value;
        // Every nullable field follows this pattern: a null getter result binds SQL NULL,
        // otherwise the value is bound at its own index. Binding nothing would leave the previous
        // entity's value on the reused statement.
        if (xstreamUserInfoModel.getUid() == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindLong(1, xstreamUserInfoModel.getUid().intValue());
        }
        if (xstreamUserInfoModel.getConnectionId() == null) {
            sqlStatement.bindNull(2);
        } else {
            // Only uid, connectionId and dnsId are bound as integers; every other column is bound
            // as text.
            sqlStatement.bindLong(2, xstreamUserInfoModel.getConnectionId());
        }
        if (xstreamUserInfoModel.getUsername() == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, xstreamUserInfoModel.getUsername());
        }
        if (xstreamUserInfoModel.getPassword() == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, xstreamUserInfoModel.getPassword());
        }
        if (xstreamUserInfoModel.getAccount_status() == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, xstreamUserInfoModel.getAccount_status());
        }
        if (xstreamUserInfoModel.getExpiry_date() == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindString(6, xstreamUserInfoModel.getExpiry_date());
        }
        if (xstreamUserInfoModel.getSet_is_trial() == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindString(7, xstreamUserInfoModel.getSet_is_trial());
        }
        if (xstreamUserInfoModel.getActive_connection() == null) {
            sqlStatement.bindNull(8);
        } else {
            sqlStatement.bindString(8, xstreamUserInfoModel.getActive_connection());
        }
        if (xstreamUserInfoModel.getCreated_at() == null) {
            sqlStatement.bindNull(9);
        } else {
            sqlStatement.bindString(9, xstreamUserInfoModel.getCreated_at());
        }
        if (xstreamUserInfoModel.getMax_connection() == null) {
            sqlStatement.bindNull(10);
        } else {
            sqlStatement.bindString(10, xstreamUserInfoModel.getMax_connection());
        }
        if (xstreamUserInfoModel.getTimezone() == null) {
            sqlStatement.bindNull(11);
        } else {
            sqlStatement.bindString(11, xstreamUserInfoModel.getTimezone());
        }
        if (xstreamUserInfoModel.getPort() == null) {
            sqlStatement.bindNull(12);
        } else {
            // Ports are bound as text, exactly as the model holds them, not as numbers.
            sqlStatement.bindString(12, xstreamUserInfoModel.getPort());
        }
        if (xstreamUserInfoModel.getHttps_port() == null) {
            sqlStatement.bindNull(13);
        } else {
            sqlStatement.bindString(13, xstreamUserInfoModel.getHttps_port());
        }
        if (xstreamUserInfoModel.getServer_protocol() == null) {
            sqlStatement.bindNull(14);
        } else {
            sqlStatement.bindString(14, xstreamUserInfoModel.getServer_protocol());
        }
        if (xstreamUserInfoModel.getRtmp_port() == null) {
            sqlStatement.bindNull(15);
        } else {
            sqlStatement.bindString(15, xstreamUserInfoModel.getRtmp_port());
        }
        if (xstreamUserInfoModel.getTimestamp_now() == null) {
            sqlStatement.bindNull(16);
        } else {
            sqlStatement.bindString(16, xstreamUserInfoModel.getTimestamp_now());
        }
        if (xstreamUserInfoModel.getTime_now() == null) {
            sqlStatement.bindNull(17);
        } else {
            sqlStatement.bindString(17, xstreamUserInfoModel.getTime_now());
        }
        if (xstreamUserInfoModel.getUrl() == null) {
            sqlStatement.bindNull(18);
        } else {
            sqlStatement.bindString(18, xstreamUserInfoModel.getUrl());
        }
        // dnsId has no null branch, so the getter's value is always bound as a long.
        sqlStatement.bindLong(19, xstreamUserInfoModel.getDnsId());
    }
}
