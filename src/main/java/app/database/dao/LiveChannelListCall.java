/*
 * Runs a prepared Room query and maps every row into a LiveChannelModel, returning them in cursor
 * order as an ArrayList. The list is empty, not null, when no row matches. Column positions are
 * looked up once by name, then each row is read field by field. Text columns keep NULL as null,
 * while numeric and flag columns are read directly. The cursor is closed and the query released in
 * every case, so an instance serves a single call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LiveChannelListCall implements Callable<ArrayList<LiveChannelModel>> {
    /**
     * Provides the database the query runs on; only its database field is used.
     */
    public final LiveChannelDaoImpl dao;
    /**
     * Bound query supplied by the caller; it must select every column named in call and is
     * released when call ends.
     */
    public final RoomSQLiteQuery query;

    public LiveChannelListCall(LiveChannelDaoImpl liveChannelDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.dao = liveChannelDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override
    public final ArrayList<LiveChannelModel> call() {
        // false declines Room's in-memory copy of the result and null passes no cancellation
        // signal, so the cursor must be closed in the finally block below.
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
        ArrayList<LiveChannelModel> _result;
        try {
            // If the projection lacks any of these names the call throws before a single row is
            // read, so the SELECT and this list must change together.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
            int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            int _cursorIndexOfTvArchiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_id");
            int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
            int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            int _cursorIndexOfChannelArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_archive");
            int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
            int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
            int _cursorIndexOfProfileUId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUId");
            // Pre-sized to the row count, for example 250 rows gives capacity 250, so the list
            // never grows while filling; an empty cursor yields an empty list.
            _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop ends after the last row.
            while (_cursor.moveToNext()) {
                // Identifiers and the channel number are longs and the per-group count and
                // category index are ints, all read without an isNull check.
                long _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                long _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                long _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                int _tmpChannelCountPerGroup = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                int _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                // Each text column is checked with isNull first, so a NULL value becomes null
                // instead of depending on getString's handling.
                String _tmpCountryCode = _cursor.isNull(_cursorIndexOfCountryCode) ? null : _cursor.getString(_cursorIndexOfCountryCode);
                String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
                String _tmpCategoryName = _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpStreamType = _cursor.isNull(_cursorIndexOfStreamType) ? null : _cursor.getString(_cursorIndexOfStreamType);
                String _tmpStreamId = _cursor.isNull(_cursorIndexOfStreamId) ? null : _cursor.getString(_cursorIndexOfStreamId);
                String _tmpStreamIcon = _cursor.isNull(_cursorIndexOfStreamIcon) ? null : _cursor.getString(_cursorIndexOfStreamIcon);
                String _tmpEpgChannelId = _cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId);
                String _tmpUserAgent = _cursor.isNull(_cursorIndexOfUserAgent) ? null : _cursor.getString(_cursorIndexOfUserAgent);
                // added and the three tv_archive fields stay as text, not parsed into numbers or
                // dates, so their format is whatever the database stores.
                String _tmpAdded = _cursor.isNull(_cursorIndexOfAdded) ? null : _cursor.getString(_cursorIndexOfAdded);
                String _tmpCustomSid = _cursor.isNull(_cursorIndexOfCustomSid) ? null : _cursor.getString(_cursorIndexOfCustomSid);
                String _tmpDirectSource = _cursor.isNull(_cursorIndexOfDirectSource) ? null : _cursor.getString(_cursorIndexOfDirectSource);
                String _tmpTvArchive = _cursor.isNull(_cursorIndexOfTvArchive) ? null : _cursor.getString(_cursorIndexOfTvArchive);
                String _tmpTvArchiveId = _cursor.isNull(_cursorIndexOfTvArchiveId) ? null : _cursor.getString(_cursorIndexOfTvArchiveId);
                String _tmpTvArchiveDuration = _cursor.isNull(_cursorIndexOfTvArchiveDuration) ? null : _cursor.getString(_cursorIndexOfTvArchiveDuration);
                // Each flag column is an integer where any non-zero value, such as 1, becomes true
                // and 0 becomes false.
                boolean _tmpIsAdult = _cursor.getInt(_cursorIndexOfIsAdult) != 0;
                boolean _tmpParentalControl = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
                boolean _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
                boolean _tmpSetAsDefault = _cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
                boolean _tmpHidden = _cursor.getInt(_cursorIndexOfHidden) != 0;
                boolean _tmpArchive = _cursor.getInt(_cursorIndexOfArchive) != 0;
                boolean _tmpChannelArchive = _cursor.getInt(_cursorIndexOfChannelArchive) != 0;
                String _tmpLinkM3u8 = _cursor.isNull(_cursorIndexOfLinkM3u8) ? null : _cursor.getString(_cursorIndexOfLinkM3u8);
                String _tmpLinkTS = _cursor.isNull(_cursorIndexOfLinkTS) ? null : _cursor.getString(_cursorIndexOfLinkTS);
                String _tmpProfileId = _cursor.isNull(_cursorIndexOfProfileId) ? null : _cursor.getString(_cursorIndexOfProfileId);
                // profileUId is numeric while profileId just before it is nullable text, so the
                // two profile references are read differently.
                long _tmpProfileUId = _cursor.getLong(_cursorIndexOfProfileUId);
                // Arguments are positional and must follow LiveChannelModel's constructor order;
                // swapping two same-typed neighbours, such as two text columns, would compile but
                // put values in the wrong fields.
                _result.add(new LiveChannelModel(_tmpUid, _tmpConnectionId, _tmpNum, _tmpChannelCountPerGroup, _tmpDefaultCategoryIndex, _tmpCountryCode, _tmpCategoryId, _tmpCategoryName, _tmpName, _tmpStreamType, _tmpStreamId, _tmpStreamIcon, _tmpEpgChannelId, _tmpUserAgent, _tmpAdded, _tmpCustomSid, _tmpDirectSource, _tmpTvArchive, _tmpTvArchiveId, _tmpTvArchiveDuration, _tmpIsAdult, _tmpParentalControl, _tmpFavourite, _tmpSetAsDefault, _tmpHidden, _tmpArchive, _tmpChannelArchive, _tmpLinkM3u8, _tmpLinkTS, _tmpProfileId, _tmpProfileUId));
            }
        } finally {
            // Runs whether mapping finished or threw; after release Room may reuse the
            // RoomSQLiteQuery, so this instance must not be called again.
            _cursor.close();
            this.query.release();
        }
        return _result;
    }
}
