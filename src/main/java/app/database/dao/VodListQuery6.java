/*
 * Runs a prepared query on a VodDaoImpl's database and maps every result row into a VodModel,
 * returning the models in cursor order. Forty-four columns are located by name, and then each row
 * is read field by field. Counters and identifiers are read as primitives, five flags are decoded
 * from integers into booleans, and the rest is nullable text. An empty result gives an empty list.
 * The cursor and the bound statement are freed in a finally block, so an instance serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class VodListQuery6 implements Callable<List<VodModel>> {
  /**
   * The caller binds this query before construction; it is released at the end of call and must
   * not be used again after that.
   */
  public final RoomSQLiteQuery statement;

  /**
   * Provides the database the query runs against.
   */
  public final VodDaoImpl dao;

  public VodListQuery6(final VodDaoImpl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public List<VodModel> call() {
    // Room is asked not to copy the cursor, and no cancellation signal is given, so the full scan
    // runs once started.
    final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // Each column lookup throws IllegalArgumentException if the query does not select that name.
      // A SELECT that lists fewer than these 44 columns therefore fails before any row is read.
      final int column_uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      final int column_connection_id = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
      final int column_num = CursorUtil.getColumnIndexOrThrow(cursor, "num");
      final int column_channel_count_per_group = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
      final int column_default_category_index = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
      final int column_category_id = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
      final int column_category_name = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
      final int column_stream_type = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
      final int column_stream_id = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
      final int column_name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final int column_stream_icon = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
      final int column_year = CursorUtil.getColumnIndexOrThrow(cursor, "year");
      final int column_rating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
      final int column_rating_5based = CursorUtil.getColumnIndexOrThrow(cursor, "rating_5based");
      final int column_added = CursorUtil.getColumnIndexOrThrow(cursor, "added");
      final int column_custom_sid = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
      final int column_container_extension = CursorUtil.getColumnIndexOrThrow(cursor, "container_extension");
      final int column_direct_source = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
      // Several names, such as connectionId, userAgent and profileId, are camelCase while most
      // others are snake_case; each string must match the column name exactly.
      final int column_user_agent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
      final int column_is_adult = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
      final int column_parental_control = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
      final int column_favourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
      final int column_hidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
      final int column_archive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
      final int column_tmdb_id = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
      final int column_tmdb_logo = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
      final int column_tmdb_backdrop = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_backdrop");
      final int column_genre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
      final int column_release_date = CursorUtil.getColumnIndexOrThrow(cursor, "release_date");
      final int column_video_codec = CursorUtil.getColumnIndexOrThrow(cursor, "video_codec");
      final int column_audio_codec = CursorUtil.getColumnIndexOrThrow(cursor, "audio_codec");
      final int column_quality = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
      final int column_bitrate = CursorUtil.getColumnIndexOrThrow(cursor, "bitrate");
      final int column_profile_id_1 = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
      final int column_profile_uid_1 = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
      final int column_certification = CursorUtil.getColumnIndexOrThrow(cursor, "certification");
      final int column_certification_country = CursorUtil.getColumnIndexOrThrow(cursor, "certification_country");
      final int column_content_keyword = CursorUtil.getColumnIndexOrThrow(cursor, "content_keyword");
      final int column_backdrop = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
      final int column_plot = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
      final int column_cast = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
      final int column_duration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
      final int column_duration_sec = CursorUtil.getColumnIndexOrThrow(cursor, "duration_sec");
      final int column_playable_link = CursorUtil.getColumnIndexOrThrow(cursor, "playable_link");
      // The list is pre-sized to the row count so it does not regrow while filling. An empty
      // result returns this list empty, never null.
      final List<VodModel> vodList = new ArrayList<VodModel>(cursor.getCount());
      // The cursor begins before the first row, so moveToNext covers all rows, including the
      // first, and stops after the last.
      while (cursor.moveToNext()) {
        final long item_uid;
        // uid and connectionId are read as primitive longs with no null check.
        item_uid = cursor.getLong(column_uid);
        final long item_connection_id;
        item_connection_id = cursor.getLong(column_connection_id);
        final long item_num;
        // num is also a long, so values beyond the int range are read without truncation.
        item_num = cursor.getLong(column_num);
        final int item_channel_count_per_group;
        // channel_count_per_group and default_category_index are read as primitive ints, also with
        // no null check.
        item_channel_count_per_group = cursor.getInt(column_channel_count_per_group);
        final int item_default_category_index;
        item_default_category_index = cursor.getInt(column_default_category_index);
        final String item_category_id;
        // Text columns follow one pattern: a NULL value becomes null, and anything else is taken
        // as stored.
        if (cursor.isNull(column_category_id)) {
          item_category_id = null;
        } else {
          item_category_id = cursor.getString(column_category_id);
        }
        final String item_category_name;
        // category_id and category_name are read separately; nothing here checks that they agree.
        if (cursor.isNull(column_category_name)) {
          item_category_name = null;
        } else {
          item_category_name = cursor.getString(column_category_name);
        }
        final String item_stream_type;
        if (cursor.isNull(column_stream_type)) {
          item_stream_type = null;
        } else {
          // stream_type is kept as raw text here, and no enum conversion is applied.
          item_stream_type = cursor.getString(column_stream_type);
        }
        final String item_stream_id;
        if (cursor.isNull(column_stream_id)) {
          item_stream_id = null;
        } else {
          item_stream_id = cursor.getString(column_stream_id);
        }
        final String item_name;
        if (cursor.isNull(column_name)) {
          item_name = null;
        } else {
          item_name = cursor.getString(column_name);
        }
        final String item_stream_icon;
        if (cursor.isNull(column_stream_icon)) {
          item_stream_icon = null;
        } else {
          item_stream_icon = cursor.getString(column_stream_icon);
        }
        final String item_year;
        if (cursor.isNull(column_year)) {
          item_year = null;
        } else {
          // year, rating and rating_5based stay as Strings; nothing here parses them as numbers.
          item_year = cursor.getString(column_year);
        }
        final String item_rating;
        if (cursor.isNull(column_rating)) {
          item_rating = null;
        } else {
          item_rating = cursor.getString(column_rating);
        }
        final String item_rating_5based;
        if (cursor.isNull(column_rating_5based)) {
          item_rating_5based = null;
        } else {
          item_rating_5based = cursor.getString(column_rating_5based);
        }
        final String item_added;
        if (cursor.isNull(column_added)) {
          item_added = null;
        } else {
          // added is carried through as text, in whatever format the table holds.
          item_added = cursor.getString(column_added);
        }
        final String item_custom_sid;
        if (cursor.isNull(column_custom_sid)) {
          item_custom_sid = null;
        } else {
          item_custom_sid = cursor.getString(column_custom_sid);
        }
        final String item_container_extension;
        if (cursor.isNull(column_container_extension)) {
          item_container_extension = null;
        } else {
          item_container_extension = cursor.getString(column_container_extension);
        }
        final String item_direct_source;
        if (cursor.isNull(column_direct_source)) {
          // container_extension and direct_source are passed on as stored; nothing here builds a
          // URL from them.
          item_direct_source = null;
        } else {
          item_direct_source = cursor.getString(column_direct_source);
        }
        final String item_user_agent;
        // A NULL userAgent becomes null, so the model may receive no agent value.
        if (cursor.isNull(column_user_agent)) {
          item_user_agent = null;
        } else {
          item_user_agent = cursor.getString(column_user_agent);
        }
        final boolean item_is_adult;
        final int tmp;
        // Flags are stored as integers and decoded with a non-zero test. For example, a stored 0
        // gives false, 1 gives true, and 2 or -1 also give true.
        tmp = cursor.getInt(column_is_adult);
        item_is_adult = tmp != 0;
        final boolean item_parental_control;
        final int tmp_1;
        // parental_control follows the same rule: only 0 means false.
        tmp_1 = cursor.getInt(column_parental_control);
        item_parental_control = tmp_1 != 0;
        final boolean item_favourite;
        final int tmp_2;
        tmp_2 = cursor.getInt(column_favourite);
        item_favourite = tmp_2 != 0;
        final boolean item_hidden;
        final int tmp_3;
        // hidden is decoded the same way, so a stored 1 marks the item hidden in the model.
        tmp_3 = cursor.getInt(column_hidden);
        item_hidden = tmp_3 != 0;
        final boolean item_archive;
        final int tmp_4;
        tmp_4 = cursor.getInt(column_archive);
        // archive is the fifth and last flag decoded with the non-zero test.
        item_archive = tmp_4 != 0;
        final String item_tmdb_id;
        if (cursor.isNull(column_tmdb_id)) {
          item_tmdb_id = null;
        } else {
          // The three tmdb fields are optional text, and each may be null on its own.
          item_tmdb_id = cursor.getString(column_tmdb_id);
        }
        final String item_tmdb_logo;
        if (cursor.isNull(column_tmdb_logo)) {
          item_tmdb_logo = null;
        } else {
          item_tmdb_logo = cursor.getString(column_tmdb_logo);
        }
        final String item_tmdb_backdrop;
        if (cursor.isNull(column_tmdb_backdrop)) {
          item_tmdb_backdrop = null;
        } else {
          item_tmdb_backdrop = cursor.getString(column_tmdb_backdrop);
        }
        final String item_genre;
        if (cursor.isNull(column_genre)) {
          item_genre = null;
        } else {
          // genre is a single text value here, not a list.
          item_genre = cursor.getString(column_genre);
        }
        final String item_release_date;
        if (cursor.isNull(column_release_date)) {
          item_release_date = null;
        } else {
          item_release_date = cursor.getString(column_release_date);
        }
        final String item_video_codec;
        if (cursor.isNull(column_video_codec)) {
          item_video_codec = null;
        } else {
          // The codec and quality columns are descriptive text and may be null.
          item_video_codec = cursor.getString(column_video_codec);
        }
        final String item_audio_codec;
        if (cursor.isNull(column_audio_codec)) {
          item_audio_codec = null;
        } else {
          item_audio_codec = cursor.getString(column_audio_codec);
        }
        final String item_quality;
        if (cursor.isNull(column_quality)) {
          item_quality = null;
        } else {
          item_quality = cursor.getString(column_quality);
        }
        final long item_bitrate;
        // bitrate is a primitive long read without a null check, unlike the text columns around
        // it.
        item_bitrate = cursor.getLong(column_bitrate);
        final String item_profile_id;
        if (cursor.isNull(column_profile_id_1)) {
          item_profile_id = null;
        } else {
          // profileId is nullable text, whereas profileUId below is a primitive long read with no
          // null check.
          item_profile_id = cursor.getString(column_profile_id_1);
        }
        final long item_profile_uid;
        item_profile_uid = cursor.getLong(column_profile_uid_1);
        final String item_certification;
        if (cursor.isNull(column_certification)) {
          item_certification = null;
        } else {
          item_certification = cursor.getString(column_certification);
        }
        final String item_certification_country;
        if (cursor.isNull(column_certification_country)) {
          item_certification_country = null;
        } else {
          // certification and certification_country are read as independent nullable strings.
          item_certification_country = cursor.getString(column_certification_country);
        }
        final String item_content_keyword;
        if (cursor.isNull(column_content_keyword)) {
          item_content_keyword = null;
        } else {
          item_content_keyword = cursor.getString(column_content_keyword);
        }
        final String item_backdrop;
        if (cursor.isNull(column_backdrop)) {
          item_backdrop = null;
        } else {
          // backdrop is a separate column from tmdb_backdrop above; both are passed through.
          item_backdrop = cursor.getString(column_backdrop);
        }
        final String item_plot;
        if (cursor.isNull(column_plot)) {
          item_plot = null;
        } else {
          // plot and cast are free text and may be null.
          item_plot = cursor.getString(column_plot);
        }
        final String item_cast_1;
        if (cursor.isNull(column_cast)) {
          item_cast_1 = null;
        } else {
          item_cast_1 = cursor.getString(column_cast);
        }
        final String item_duration;
        if (cursor.isNull(column_duration)) {
          item_duration = null;
        } else {
          // duration is kept as text, while duration_sec below is a primitive long, so both forms
          // reach the model unchanged.
          item_duration = cursor.getString(column_duration);
        }
        final long item_duration_sec;
        item_duration_sec = cursor.getLong(column_duration_sec);
        final String item_playable_link;
        if (cursor.isNull(column_playable_link)) {
          item_playable_link = null;
        } else {
          // playable_link is the last column read and the last constructor argument.
          item_playable_link = cursor.getString(column_playable_link);
        }
        // All 44 values go in the constructor's positional order. Many neighbours share a type
        // (String, boolean or long), so a swapped pair would compile and silently store data in
        // the wrong field.
        final VodModel item = new VodModel(item_uid, item_connection_id, item_num, item_channel_count_per_group, item_default_category_index, item_category_id, item_category_name, item_stream_type, item_stream_id, item_name, item_stream_icon, item_year, item_rating, item_rating_5based, item_added, item_custom_sid, item_container_extension, item_direct_source, item_user_agent, item_is_adult, item_parental_control, item_favourite, item_hidden, item_archive, item_tmdb_id, item_tmdb_logo, item_tmdb_backdrop, item_genre, item_release_date, item_video_codec, item_audio_codec, item_quality, item_bitrate, item_profile_id, item_profile_uid, item_certification, item_certification_country, item_content_keyword, item_backdrop, item_plot, item_cast_1, item_duration, item_duration_sec, item_playable_link);
        // Models are appended in cursor order, so any ORDER BY in the query carries through to the
        // list.
        vodList.add(item);
      }
      // The list holds one model per row.
      return vodList;
    } finally {
      // Runs even if a read throws; the cursor is closed before the statement goes back to Room's
      // pool.
      cursor.close();
      statement.release();
    }
  }
}
