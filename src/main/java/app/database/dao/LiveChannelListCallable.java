/*
 * Runs a prepared Room query against the DAO's database and maps every returned row into a
 * LiveChannelModel, collecting them in a list. The caller builds and binds the query; call()
 * consumes it, closing the cursor and releasing the query in a finally block, after which the
 * query must not be reused. Column positions are resolved by name once, before any row is read,
 * and then reused for every row. The select list must therefore contain all the named columns, in
 * any order.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Callable yielding an ArrayList of LiveChannelModel; the raw Callable type means callers receive
 * it as Object.
 */
public final class LiveChannelListCallable implements Callable {
   /**
    * DAO whose database field the query runs on.
    */
   public final LiveChannelDaoImpl dao;
   /**
    * Prepared query, released back to Room when call() finishes.
    */
   public final RoomSQLiteQuery query;

   public LiveChannelListCallable(LiveChannelDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      // The false argument skips copying the cursor into memory first, and null passes no
      // cancellation signal.
      Cursor cursor = DBUtil.query(dao.database, query, false, null);
      ArrayList<LiveChannelModel> list;
      try {
         // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a
         // query missing any of these 31 columns fails before any row is read; the finally block
         // still closes the cursor.
         int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
         int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
         int channelCountPerGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
         int defaultCategoryIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
         int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
         int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
         int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
         int streamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
         int streamIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
         int epgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
         int userAgentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
         int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
         int customSidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
         int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
         int tvArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
         int tvArchiveIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
         int tvArchiveDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
         int isAdultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
         int parentalControlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
         int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
         int setAsDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
         int hiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
         int archiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
         int channelArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
         int linkM3u8Index = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
         int linkTSIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
         int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
         int profileUIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
         // Sizing the list with getCount() avoids regrowth; with zero rows the loop is skipped and
         // an empty list, not null, is returned.
         list = new ArrayList<>(cursor.getCount());
         // moveToNext starts before the first row, so each row is visited exactly once.
         while (cursor.moveToNext()) {
            // Numeric columns are read without an isNull check, unlike the text columns below.
            long uid = cursor.getLong(uidIndex);
            long connectionId = cursor.getLong(connectionIdIndex);
            long num = cursor.getLong(numIndex);
            int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
            int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
            // Each text column checks isNull first, so a SQL NULL becomes a Java null.
            String countryCode = cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex);
            String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
            String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
            String streamId = cursor.isNull(streamIdIndex) ? null : cursor.getString(streamIdIndex);
            String streamIcon = cursor.isNull(streamIconIndex) ? null : cursor.getString(streamIconIndex);
            String epgChannelId = cursor.isNull(epgChannelIdIndex) ? null : cursor.getString(epgChannelIdIndex);
            String userAgent = cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex);
            String added = cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex);
            String customSid = cursor.isNull(customSidIndex) ? null : cursor.getString(customSidIndex);
            String directSource = cursor.isNull(directSourceIndex) ? null : cursor.getString(directSourceIndex);
            String tvArchive = cursor.isNull(tvArchiveIndex) ? null : cursor.getString(tvArchiveIndex);
            String tvArchiveId = cursor.isNull(tvArchiveIdIndex) ? null : cursor.getString(tvArchiveIdIndex);
            String tvArchiveDuration = cursor.isNull(tvArchiveDurationIndex) ? null : cursor.getString(tvArchiveDurationIndex);
            // Flags are stored as integers; any non-zero value maps to true, e.g. 1 reads as true
            // and 0 as false.
            boolean isAdult = cursor.getInt(isAdultIndex) != 0;
            boolean parentalControl = cursor.getInt(parentalControlIndex) != 0;
            boolean favourite = cursor.getInt(favouriteIndex) != 0;
            boolean setAsDefault = cursor.getInt(setAsDefaultIndex) != 0;
            boolean hidden = cursor.getInt(hiddenIndex) != 0;
            boolean archive = cursor.getInt(archiveIndex) != 0;
            boolean channelArchive = cursor.getInt(channelArchiveIndex) != 0;
            String linkM3u8 = cursor.isNull(linkM3u8Index) ? null : cursor.getString(linkM3u8Index);
            String linkTS = cursor.isNull(linkTSIndex) ? null : cursor.getString(linkTSIndex);
            String profileId = cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex);
            long profileUId = cursor.getLong(profileUIdIndex);
            // The 31 values are passed positionally, so this argument list must match the
            // LiveChannelModel constructor; the column lookup order above does not matter.
            list.add(new LiveChannelModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex,
                  countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId,
                  userAgent, added, customSid, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult,
                  parentalControl, favourite, setAsDefault, hidden, archive, channelArchive, linkM3u8, linkTS,
                  profileId, profileUId));
         }
      } finally {
         // Closing and releasing run even when an index lookup or row mapping throws.
         cursor.close();
         // release hands the RoomSQLiteQuery back to Room's shared pool.
         query.release();
      }

      // list is always assigned here, because any exception inside try propagates past this
      // return.
      return list;
   }
}
