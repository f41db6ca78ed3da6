/*
 * Maps a UserProfileModel onto the 21 placeholders of a plain INSERT into UserProfileModel, for
 * Room's EntityInsertionAdapter, which compiles createQuery once and calls bind for each entity.
 * Two nested MediaMCounts objects, favourites and history, are each flattened into three columns.
 * With no OR REPLACE or OR IGNORE clause, a row that breaks a uniqueness constraint makes the
 * insert fail.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

public final class UserProfileInsertAdapter2 extends androidx.room.EntityInsertionAdapter {
   public UserProfileInsertAdapter2(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) stores a uId of 0 as NULL so the new row gets a generated key; any other uId
      // is inserted as given.
      return "INSERT INTO `UserProfileModel` (`uId`,`_id`,`activate_profile`,`last_used`,`parental_pin`,`pin`,`playlist_id`,`profile_id`,`profile_image`,`profile_name`,`user_id`,`deviceId`,`is_kids_profile`,`selected_certificate`,`age_rating`,`favorite_live_tv`,`favorite_movie`,`favorite_show`,`history_live_tv`,`history_movie`,`history_show`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
      // Any item that is not a UserProfileModel throws ClassCastException before binding.
      UserProfileModel entity = (UserProfileModel) item;
      statement.bindLong(1, entity.getUId());
      // Nullable text fields bind SQL NULL when their getter returns null; the same check repeats
      // for each optional column below.
      if (entity.get_id() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.get_id());
      }

      // activate_profile is a primitive, so it is always bound and never NULL.
      statement.bindLong(3, entity.getActivate_profile());
      if (entity.getLast_used() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.getLast_used());
      }

      if (entity.getParental_pin() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, entity.getParental_pin());
      }

      if (entity.getPin() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, entity.getPin());
      }

      if (entity.getPlaylist_id() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, entity.getPlaylist_id());
      }

      if (entity.getProfile_id() == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, entity.getProfile_id());
      }

      if (entity.getProfile_image() == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, entity.getProfile_image());
      }

      if (entity.getProfile_name() == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, entity.getProfile_name());
      }

      if (entity.getUser_id() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, entity.getUser_id());
      }

      if (entity.getDeviceId() == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, entity.getDeviceId());
      }

      // The kids flag is stored as 1 for true and 0 for false.
      statement.bindLong(13, entity.is_kids_profile() ? 1 : 0);
      if (entity.getSelected_certificate() == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, entity.getSelected_certificate());
      }

      if (entity.getAge_rating() == null) {
         statement.bindNull(15);
      } else {
         statement.bindString(15, entity.getAge_rating());
      }

      // A null favourites object writes NULL to all three of its columns; otherwise live_tv, movie
      // and show go to slots 16, 17 and 18 in that order. Example: counts 3, 1 and 0 store 3 in
      // favorite_live_tv, 1 in favorite_movie and 0 in favorite_show.
      MediaMCounts favorite_ = entity.getFavorite_();
      if (favorite_ != null) {
         statement.bindLong(16, favorite_.getLive_tv());
         statement.bindLong(17, favorite_.getMovie());
         statement.bindLong(18, favorite_.getShow());
      } else {
         statement.bindNull(16);
         statement.bindNull(17);
         statement.bindNull(18);
      }

      // History follows the same all-or-nothing rule in slots 19 to 21, so its three columns are
      // either all set or all NULL for a row written here.
      MediaMCounts history_ = entity.getHistory_();
      if (history_ != null) {
         statement.bindLong(19, history_.getLive_tv());
         statement.bindLong(20, history_.getMovie());
         statement.bindLong(21, history_.getShow());
      } else {
         statement.bindNull(19);
         statement.bindNull(20);
         statement.bindNull(21);
      }

   }
}
