/*
 * Runs a prepared Room query and maps every result row into an XstreamUserInfoModel, returning a
 * list in cursor order. call() resolves nineteen column indexes once, then reads each row, keeping
 * NULL as null for every column except dnsId. The cursor is closed and the query released in
 * finally, so cleanup happens whether mapping completes or throws.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class LoadUserInfoList implements Callable {
    /**
     * dao provides only the database; query is released after the one call it serves.
     */
    public final XstreamUserInfoDao dao;
    public final RoomSQLiteQuery query;

    public LoadUserInfoList(XstreamUserInfoDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // maybeCopy is false and no cancellation signal is given, so the cursor is walked
        // directly.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        ArrayList result;
        try {
            // If any of these nineteen names is missing from the result, getColumnIndexOrThrow
            // throws; finally still closes the cursor.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int usernameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int passwordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int accountStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "account_status");
            int expDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expiry_date");
            int isTrialColumn = CursorUtil.getColumnIndexOrThrow(cursor, "set_is_trial");
            int activeConnectionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "active_connection");
            int createdAdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int maxConnectionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "max_connection");
            int timezoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
            int portColumn = CursorUtil.getColumnIndexOrThrow(cursor, "port");
            int httpsPortColumn = CursorUtil.getColumnIndexOrThrow(cursor, "https_port");
            int serverProtocolColumn = CursorUtil.getColumnIndexOrThrow(cursor, "server_protocol");
            int rmtpPortColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rtmp_port");
            int timeStampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp_now");
            int timeNowColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time_now");
            int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int dnsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dnsId");
            // The list is presized to the row count, so zero rows give an empty list rather than
            // null.
            result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Unlike the other loaders here, this one boxes uid and connectionId, so a NULL
                // key column reaches the model as null instead of 0.
                Integer uid = cursor.isNull(uidColumn) ? null : Integer.valueOf(cursor.getInt(uidColumn));
                Long connectionId = cursor.isNull(connectionIdColumn) ? null : Long.valueOf(cursor.getLong(connectionIdColumn));
                String username = cursor.isNull(usernameColumn) ? null : cursor.getString(usernameColumn);
                String password = cursor.isNull(passwordColumn) ? null : cursor.getString(passwordColumn);
                String accountStatus = cursor.isNull(accountStatusColumn) ? null : cursor.getString(accountStatusColumn);
                // expiry_date, set_is_trial, active_connection and max_connection are all read as
                // text; no date, boolean or number parsing happens here.
                String date = cursor.isNull(expDateColumn) ? null : cursor.getString(expDateColumn);
                String isTrial = cursor.isNull(isTrialColumn) ? null : cursor.getString(isTrialColumn);
                String active = cursor.isNull(activeConnectionColumn) ? null : cursor.getString(activeConnectionColumn);
                String createdAt = cursor.isNull(createdAdColumn) ? null : cursor.getString(createdAdColumn);
                String max = cursor.isNull(maxConnectionColumn) ? null : cursor.getString(maxConnectionColumn);
                String timeZone = cursor.isNull(timezoneColumn) ? null : cursor.getString(timezoneColumn);
                // port, https_port and rtmp_port are likewise strings, so a stored 8080 arrives as
                // the text 8080, not an int.
                String port = cursor.isNull(portColumn) ? null : cursor.getString(portColumn);
                String httpsPort = cursor.isNull(httpsPortColumn) ? null : cursor.getString(httpsPortColumn);
                String serverProtocol = cursor.isNull(serverProtocolColumn) ? null : cursor.getString(serverProtocolColumn);
                String rtmpPort = cursor.isNull(rmtpPortColumn) ? null : cursor.getString(rmtpPortColumn);
                String timeStampNow = cursor.isNull(timeStampColumn) ? null : cursor.getString(timeStampColumn);
                String timeNow = cursor.isNull(timeNowColumn) ? null : cursor.getString(timeNowColumn);
                String url = cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn);
                // dnsId is the only primitive read. It has no isNull check, so a NULL would become
                // 0.
                int dnsId = cursor.getInt(dnsIdColumn);
                // The nineteen arguments must keep the XstreamUserInfoModel constructor order.
                // Most are Strings, so a swap would compile unnoticed.
                XstreamUserInfoModel xstreamUserInfoModel = new XstreamUserInfoModel(uid, connectionId, username, password, accountStatus, date, isTrial, active, createdAt, max, timeZone, port, httpsPort, serverProtocol, rtmpPort, timeStampNow, timeNow, url, dnsId);
                result.add(xstreamUserInfoModel);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }
}
