/*
 * Reads live channel rows from the database behind a LiveChannelDaoImpl and builds one
 * LiveChannelModel per row, returning the list in the order the query produced. call() first
 * resolves all thirty-one column positions by name, then walks the cursor once, reading nullable
 * text with an isNull check, numbers directly and integer flags as booleans. The cursor is closed
 * and the prepared query released in a finally block, so one instance answers exactly one call and
 * a fresh query is needed for the next read.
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

/**
 * Callable is used without a type argument, so the List<LiveChannelModel> comes back typed as
 * Object.
 */
public final class LiveChannelQuery2 implements Callable {
    public final RoomSQLiteQuery query;

    /**
     * Only its database field is used, as the source the query runs against.
     */
    public final LiveChannelDaoImpl database;

    public LiveChannelQuery2(LiveChannelDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        // false keeps Room from copying the cursor into memory first, and null passes no
        // cancellation signal.
        Cursor cursor = DBUtil.query(database.database, query, false, null);
        try {
            // Every lookup throws IllegalArgumentException when the column is absent, so the
            // query's projection must contain all thirty-one names; renaming a table column
            // without updating this list fails here at run time rather than at compile time.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            int _cursorIndexOfTvArchiveId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
            int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
            int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int _cursorIndexOfChannelArchive = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
            int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int _cursorIndexOfProfileUId = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            // Pre-sized with the row count; with no rows the loop is skipped and an empty list is
            // returned.
            List<LiveChannelModel> list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(_cursorIndexOfUid);
                long connectionId = cursor.getLong(_cursorIndexOfConnectionId);
                // num is read as a long and the two per-group values as ints, none with an isNull
                // check, because the model takes primitives.
                long num = cursor.getLong(_cursorIndexOfNum);
                int channelCountPerGroup = cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                int defaultCategoryIndex = cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                String countryCode = cursor.isNull(_cursorIndexOfCountryCode) ? null : cursor.getString(_cursorIndexOfCountryCode);
                String categoryId = cursor.isNull(_cursorIndexOfCategoryId) ? null : cursor.getString(_cursorIndexOfCategoryId);
                String categoryName = cursor.isNull(_cursorIndexOfCategoryName) ? null : cursor.getString(_cursorIndexOfCategoryName);
                String name = cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName);
                // stream_type stays raw text here; unlike the category reader, no enum parsing is
                // applied.
                String streamType = cursor.isNull(_cursorIndexOfStreamType) ? null : cursor.getString(_cursorIndexOfStreamType);
                String streamId = cursor.isNull(_cursorIndexOfStreamId) ? null : cursor.getString(_cursorIndexOfStreamId);
                String streamIcon = cursor.isNull(_cursorIndexOfStreamIcon) ? null : cursor.getString(_cursorIndexOfStreamIcon);
                String epgChannelId = cursor.isNull(_cursorIndexOfEpgChannelId) ? null : cursor.getString(_cursorIndexOfEpgChannelId);
                String userAgent = cursor.isNull(_cursorIndexOfUserAgent) ? null : cursor.getString(_cursorIndexOfUserAgent);
                String added = cursor.isNull(_cursorIndexOfAdded) ? null : cursor.getString(_cursorIndexOfAdded);
                String customSid = cursor.isNull(_cursorIndexOfCustomSid) ? null : cursor.getString(_cursorIndexOfCustomSid);
                String directSource = cursor.isNull(_cursorIndexOfDirectSource) ? null : cursor.getString(_cursorIndexOfDirectSource);
                // The archive fields are text columns, so numeric-looking values arrive as
                // strings, e.g. a tv_archive_duration stored as 7 reads as "7".
                String tvArchive = cursor.isNull(_cursorIndexOfTvArchive) ? null : cursor.getString(_cursorIndexOfTvArchive);
                String tvArchiveId = cursor.isNull(_cursorIndexOfTvArchiveId) ? null : cursor.getString(_cursorIndexOfTvArchiveId);
                String tvArchiveDuration = cursor.isNull(_cursorIndexOfTvArchiveDuration) ? null : cursor.getString(_cursorIndexOfTvArchiveDuration);
                // Flags are stored as integers: 0 gives false and any other value gives true, so 1
                // and 2 both read as true.
                boolean isAdult = cursor.getInt(_cursorIndexOfIsAdult) != 0;
                boolean parentalControl = cursor.getInt(_cursorIndexOfParentalControl) != 0;
                boolean favourite = cursor.getInt(_cursorIndexOfFavourite) != 0;
                boolean setAsDefault = cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
                boolean hidden = cursor.getInt(_cursorIndexOfHidden) != 0;
                boolean archive = cursor.getInt(_cursorIndexOfArchive) != 0;
                boolean channelArchive = cursor.getInt(_cursorIndexOfChannelArchive) != 0;
                String linkM3u8 = cursor.isNull(_cursorIndexOfLinkM3u8) ? null : cursor.getString(_cursorIndexOfLinkM3u8);
                String linkTS = cursor.isNull(_cursorIndexOfLinkTS) ? null : cursor.getString(_cursorIndexOfLinkTS);
                // The profileId and profileUId columns feed the model's last two arguments under
                // local-user names.
                String localUserId = cursor.isNull(_cursorIndexOfProfileId) ? null : cursor.getString(_cursorIndexOfProfileId);
                long localUserUId = cursor.getLong(_cursorIndexOfProfileUId);
                // Arguments are positional and many share the type String or boolean, so swapping
                // two neighbours such as linkM3u8 and linkTS compiles but stores each value in the
                // other's field; the order must follow LiveChannelModel's constructor exactly.
                list.add(new LiveChannelModel(
                        uid,
                        connectionId,
                        num,
                        channelCountPerGroup,
                        defaultCategoryIndex,
                        countryCode,
                        categoryId,
                        categoryName,
                        name,
                        streamType,
                        streamId,
                        streamIcon,
                        epgChannelId,
                        userAgent,
                        added,
                        customSid,
                        directSource,
                        tvArchive,
                        tvArchiveId,
                        tvArchiveDuration,
                        isAdult,
                        parentalControl,
                        favourite,
                        setAsDefault,
                        hidden,
                        archive,
                        channelArchive,
                        linkM3u8,
                        linkTS,
                        localUserId,
                        localUserUId));
            }
            // The list is returned before the finally block runs, but the models hold plain
            // values, so closing the cursor afterwards does not affect them.
            return list;
        } finally {
            // Runs on success and on any exception, so the cursor is never left open and the query
            // always goes back to Room's pool.
            cursor.close();
            query.release();
        }
    }
}
