/*
 * Runs a prepared query on the DAO's database and turns every result row into a LiveChannelModel,
 * returning them as a list in cursor order. The constructor only stores the query and the DAO, and
 * nothing touches the database until call(). call() resolves all 31 column indexes by name once.
 * It then walks the cursor, reading text columns with null checks, integer flags as booleans and
 * numbers directly. The cursor is closed and the query released in a finally block, so one
 * instance serves a single call().
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class LiveChannelListQuery5 implements Callable {
    /**
     * The query to run; this task releases it when call() finishes, whether mapping succeeds or
     * throws.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Only its database field is used, as the target of the query.
     */
    public final CustomCategoryDao dao;
    /**
     * Stores both references only; no query runs here.
     */
    public LiveChannelListQuery5(CustomCategoryDao customCategoryDaoImpl, RoomSQLiteQuery _statement) {
        this.dao = customCategoryDaoImpl;
        this.statement = _statement;
    }

    @Override
    public final Object call() {
        // Declared outside the loop and reassigned on every row; both branches of the stream_id
        // check set it, so no value carries over from the previous row.
        String _tmpStream_id;
        // Runs the query with the copy flag set to false and no cancellation signal, giving a
        // cursor positioned before the first row.
        Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the query's result lacks that column,
            // so a SELECT missing any of the 31 names fails here before any row is read.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            final int _cursorIndexOfTvArchiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_id");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_archive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
            final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
            final int _cursorIndexOfProfileUId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUId");
            // Presized to the row count; an empty result gives an empty list, never null.
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
            // moveToNext returns false after the last row; with no rows the body never runs.
            while (_cursor.moveToNext()) {
                final long _item_uid;
                // uid, connectionId and num are read as longs with no isNull check, unlike the
                // text columns that follow.
                _item_uid = _cursor.getLong(_cursorIndexOfUid);
                final long _item_connectionId;
                _item_connectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                final long _item_num;
                _item_num = _cursor.getLong(_cursorIndexOfNum);
                final int _item_channel_count_per_group;
                // These two counters are read as int, matching the int locals passed to the model.
                _item_channel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                final int _item_default_category_index;
                _item_default_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                final String _item_country_code;
                // Text columns test isNull first, so a SQL NULL becomes a null field on the model.
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                    _item_country_code = null;
                } else {
                    _item_country_code = _cursor.getString(_cursorIndexOfCountryCode);
                }
                final String _item_category_id;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _item_category_id = null;
                } else {
                    _item_category_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                final String _item_category_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _item_category_name = null;
                } else {
                    _item_category_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                final String _item_name;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item_name = null;
                } else {
                    _item_name = _cursor.getString(_cursorIndexOfName);
                }
                final String _item_stream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _item_stream_type = null;
                } else {
                    _item_stream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                // stream_id goes into the variable declared before the try rather than into a
                // per-row final local.
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                final String _item_stream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _item_stream_icon = null;
                } else {
                    _item_stream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                final String _item_epg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _item_epg_channel_id = null;
                } else {
                    _item_epg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                final String _item_userAgent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _item_userAgent = null;
                } else {
                    _item_userAgent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                final String _item_added;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _item_added = null;
                } else {
                    _item_added = _cursor.getString(_cursorIndexOfAdded);
                }
                final String _item_custom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _item_custom_sid = null;
                } else {
                    _item_custom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                final String _item_direct_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _item_direct_source = null;
                } else {
                    _item_direct_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                // tv_archive, tv_archive_id and tv_archive_duration are all read as text, not as
                // numbers.
                final String _item_tv_archive;
                if (_cursor.isNull(_cursorIndexOfTvArchive)) {
                    _item_tv_archive = null;
                } else {
                    _item_tv_archive = _cursor.getString(_cursorIndexOfTvArchive);
                }
                final String _item_tv_archive_id;
                if (_cursor.isNull(_cursorIndexOfTvArchiveId)) {
                    _item_tv_archive_id = null;
                } else {
                    _item_tv_archive_id = _cursor.getString(_cursorIndexOfTvArchiveId);
                }
                final String _item_tv_archive_duration;
                if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                    _item_tv_archive_duration = null;
                } else {
                    _item_tv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
                }
                final boolean _item_is_adult;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsAdult);
                // Flags are stored as integers, and any non-zero value counts as true: 1 or 2 give
                // true, and 0 gives false.
                _item_is_adult = _tmp_9 != 0;
                final boolean _item_parental_control;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfParentalControl);
                _item_parental_control = _tmp_10 != 0;
                final boolean _item_favourite;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfFavourite);
                _item_favourite = _tmp_11 != 0;
                final boolean _item_set_as_default;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                _item_set_as_default = _tmp_12 != 0;
                final boolean _item_hidden;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfHidden);
                _item_hidden = _tmp_13 != 0;
                final boolean _item_archive;
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfArchive);
                _item_archive = _tmp_14 != 0;
                final boolean _item_channel_archive;
                final int _tmp_15;
                _tmp_15 = _cursor.getInt(_cursorIndexOfChannelArchive);
                _item_channel_archive = _tmp_15 != 0;
                final String _item_linkM3u8;
                if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
                    _item_linkM3u8 = null;
                } else {
                    _item_linkM3u8 = _cursor.getString(_cursorIndexOfLinkM3u8);
                }
                final String _item_linkTS;
                if (_cursor.isNull(_cursorIndexOfLinkTS)) {
                    _item_linkTS = null;
                } else {
                    _item_linkTS = _cursor.getString(_cursorIndexOfLinkTS);
                }
                final String _item_profileId;
                if (_cursor.isNull(_cursorIndexOfProfileId)) {
                    _item_profileId = null;
                } else {
                    _item_profileId = _cursor.getString(_cursorIndexOfProfileId);
                }
                final long _item_profileUId;
                // profileUId, like uid, is read as a long without a null check, while profileId
                // above is nullable text.
                _item_profileUId = _cursor.getLong(_cursorIndexOfProfileUId);
                // Arguments are passed by position, so their order must match LiveChannelModel's
                // constructor; the order of columns in the query does not matter because indexes
                // were resolved by name.
                final LiveChannelModel _item = new LiveChannelModel(_item_uid,_item_connectionId,_item_num,_item_channel_count_per_group,_item_default_category_index,_item_country_code,_item_category_id,_item_category_name,_item_name,_item_stream_type,_tmpStream_id,_item_stream_icon,_item_epg_channel_id,_item_userAgent,_item_added,_item_custom_sid,_item_direct_source,_item_tv_archive,_item_tv_archive_id,_item_tv_archive_duration,_item_is_adult,_item_parental_control,_item_favourite,_item_set_as_default,_item_hidden,_item_archive,_item_channel_archive,_item_linkM3u8,_item_linkTS,_item_profileId,_item_profileUId);
                _result.add(_item);
            }
            // Returned only after every row is mapped; an exception in the middle of the loop
            // discards the partial list.
            return _result;
        } finally {
            // Closing here frees the cursor even when a column lookup or a constructor throws.
            _cursor.close();
            // Released after the cursor is closed; the query object must not be run again after
            // this.
            statement.release();
        }
    }
}
