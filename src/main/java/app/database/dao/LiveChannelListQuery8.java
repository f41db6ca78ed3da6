/*
 * Executes a prepared Room query on the live-channel dao's database and converts each returned row
 * into a LiveChannelModel, returning them in the order the cursor delivers. Thirty-one column
 * indices are fetched by name before iteration starts. Inside the loop each row's values are read
 * into locals, with text kept nullable and integer flags turned into booleans. An empty result
 * yields an empty list. The finally block closes the cursor and releases the query, so each
 * instance is good for a single call.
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
 * The warning being suppressed comes from the raw ArrayList assigned to a typed List below.
 */
@SuppressWarnings("unchecked")
public final class LiveChannelListQuery8 implements Callable<List<LiveChannelModel>> {
  /**
   * Bound statement to run; it is returned to Room's pool once call() ends and must not be reused
   * after that.
   */
  public final RoomSQLiteQuery query;

  /**
   * Only the dao's database field is used, as the connection the query runs on.
   */
  public final LiveChannelDaoImpl dao;

  public LiveChannelListQuery8(final LiveChannelDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<LiveChannelModel> call() {
    // The false flag skips copying the result into memory and the null means no cancellation
    // signal, so the cursor reads rows live and stays open until the finally block.
    final Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the named column is absent from the result,
      // so the query's SELECT must cover all thirty-one names; such a failure happens before any
      // row is read and still reaches the finally block.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
      final int _cursorIndexOfTvArchiveId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
      final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
      final int _cursorIndexOfChannelArchive = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
      // The variable filled from linkTS is the constructor's second link argument, placed right
      // after the M3U8 link.
      final int _cursorIndexOfLinkMpd = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
      final int _cursorIndexOfProfileUId = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
      // The initial capacity equals the row count, so a 40-row result fills the list without any
      // resize.
      final List<LiveChannelModel> _result = new ArrayList(cursor.getCount());
      // The cursor starts before the first row; each moveToNext advances one row and returns false
      // once past the last one.
      while(cursor.moveToNext()) {
        final LiveChannelModel _item;
        final long _tmpUid;
        // uid, connectionId and num have no NULL check, so a NULL in any of them is read as 0.
        _tmpUid = cursor.getLong(_cursorIndexOfUid);
        final long _tmpConnectionId;
        _tmpConnectionId = cursor.getLong(_cursorIndexOfConnectionId);
        final long _tmpNum;
        _tmpNum = cursor.getLong(_cursorIndexOfNum);
        final int _tmpChannelCountPerGroup;
        _tmpChannelCountPerGroup = cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        final int _tmpDefaultCategoryItems;
        _tmpDefaultCategoryItems = cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        final String _tmpCountryCode;
        // A NULL check comes before each getString, which keeps SQL NULL as null in the model
        // while an empty string is kept as an empty string.
        if (cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCategoryId;
        if (cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpName;
        if (cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = cursor.getString(_cursorIndexOfName);
        }
        final String _tmpStreamType;
        if (cursor.isNull(_cursorIndexOfStreamType)) {
          _tmpStreamType = null;
        } else {
          _tmpStreamType = cursor.getString(_cursorIndexOfStreamType);
        }
        final String _tmpStreamId;
        if (cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = cursor.getString(_cursorIndexOfStreamId);
        }
        final String _tmpStreamIcon;
        if (cursor.isNull(_cursorIndexOfStreamIcon)) {
          _tmpStreamIcon = null;
        } else {
          _tmpStreamIcon = cursor.getString(_cursorIndexOfStreamIcon);
        }
        final String _tmpEpgChannelId;
        if (cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpgChannelId = null;
        } else {
          _tmpEpgChannelId = cursor.getString(_cursorIndexOfEpgChannelId);
        }
        final String _tmpUserAgent;
        if (cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUserAgent = null;
        } else {
          _tmpUserAgent = cursor.getString(_cursorIndexOfUserAgent);
        }
        final String _tmpAdded;
        if (cursor.isNull(_cursorIndexOfAdded)) {
          _tmpAdded = null;
        } else {
          _tmpAdded = cursor.getString(_cursorIndexOfAdded);
        }
        final String _tmpCustomSid;
        if (cursor.isNull(_cursorIndexOfCustomSid)) {
          _tmpCustomSid = null;
        } else {
          _tmpCustomSid = cursor.getString(_cursorIndexOfCustomSid);
        }
        final String _tmpDirectSource;
        if (cursor.isNull(_cursorIndexOfDirectSource)) {
          _tmpDirectSource = null;
        } else {
          _tmpDirectSource = cursor.getString(_cursorIndexOfDirectSource);
        }
        final String _tmpTvArchive;
        // tv_archive, tv_archive_id and tv_archive_duration are handed over as raw text with no
        // parsing or validation.
        if (cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = cursor.getString(_cursorIndexOfTvArchive);
        }
        final String _tmpTvArchiveId;
        if (cursor.isNull(_cursorIndexOfTvArchiveId)) {
          _tmpTvArchiveId = null;
        } else {
          _tmpTvArchiveId = cursor.getString(_cursorIndexOfTvArchiveId);
        }
        final String _tmpTvArchiveDuration;
        if (cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = cursor.getString(_cursorIndexOfTvArchiveDuration);
        }
        final boolean _tmpIsAdult;
        final int _tmp;
        // An integer flag counts as true when non-zero: 1 becomes true, 0 becomes false, and a
        // NULL, which reads as 0, also becomes false.
        _tmp = cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp != 0;
        final boolean _tmpParentalLock;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParentalLock = _tmp_1 != 0;
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        final boolean _tmpSetAsDefault;
        final int _tmp_3;
        _tmp_3 = cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSetAsDefault = _tmp_3 != 0;
        final boolean _tmpHidden;
        final int _tmp_4;
        _tmp_4 = cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_4 != 0;
        final boolean _tmpArchive;
        final int _tmp_5;
        _tmp_5 = cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_5 != 0;
        final boolean _tmpChannelArchive;
        final int _tmp_6;
        _tmp_6 = cursor.getInt(_cursorIndexOfChannelArchive);
        _tmpChannelArchive = _tmp_6 != 0;
        final String _tmpLinkM3u8;
        if (cursor.isNull(_cursorIndexOfLinkM3u8)) {
          _tmpLinkM3u8 = null;
        } else {
          _tmpLinkM3u8 = cursor.getString(_cursorIndexOfLinkM3u8);
        }
        final String _tmpLinkMpd;
        if (cursor.isNull(_cursorIndexOfLinkMpd)) {
          _tmpLinkMpd = null;
        } else {
          _tmpLinkMpd = cursor.getString(_cursorIndexOfLinkMpd);
        }
        final String _tmpProfileId;
        if (cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = cursor.getString(_cursorIndexOfProfileId);
        }
        final long _tmpProfileUId;
        // profileUId is numeric and has no NULL check, so a NULL becomes 0, while the text
        // profileId above keeps NULL as null.
        _tmpProfileUId = cursor.getLong(_cursorIndexOfProfileUId);
        // The arguments bind by position, so their order must follow the constructor's parameters;
        // two string arguments in the wrong order would compile and quietly swap fields.
        _item = new LiveChannelModel(_tmpUid,_tmpConnectionId,_tmpNum,_tmpChannelCountPerGroup,_tmpDefaultCategoryItems,_tmpCountryCode,_tmpCategoryId,_tmpCategoryName,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpEpgChannelId,_tmpUserAgent,_tmpAdded,_tmpCustomSid,_tmpDirectSource,_tmpTvArchive,_tmpTvArchiveId,_tmpTvArchiveDuration,_tmpIsAdult,_tmpParentalLock,_tmpFavourite,_tmpSetAsDefault,_tmpHidden,_tmpArchive,_tmpChannelArchive,_tmpLinkM3u8,_tmpLinkMpd,_tmpProfileId,_tmpProfileUId);
        // The list keeps the cursor's row order, so sorting done by the query is preserved.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Reached on normal return and on any exception: the cursor is closed before the query is
      // released back to Room, and after release the query is no longer valid for this instance.
      cursor.close();
      query.release();
    }
  }
}
