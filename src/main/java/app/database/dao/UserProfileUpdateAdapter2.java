/*
 * Room update adapter that rewrites every column of one UserProfileModel row and finds the row by
 * uId. bind writes the entity's fields into placeholders 1 to 21 in SET order and repeats uId in
 * placeholder 22 for the WHERE clause. Two embedded MediaMCounts objects are flattened into three
 * columns each.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class UserProfileUpdateAdapter2 extends EntityDeletionOrUpdateAdapter {
   public UserProfileUpdateAdapter2(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // uId is set to its own value, so the row key stays the same; bind must fill all 22
      // placeholders.
      return "UPDATE `UserProfileModel` SET `uId` = ?,`_id` = ?,`activate_profile` = ?,`last_used` = ?,`parental_pin` = ?,`pin` = ?,`playlist_id` = ?,`profile_id` = ?,`profile_image` = ?,`profile_name` = ?,`user_id` = ?,`deviceId` = ?,`is_kids_profile` = ?,`selected_certificate` = ?,`age_rating` = ?,`favorite_live_tv` = ?,`favorite_movie` = ?,`favorite_show` = ?,`history_live_tv` = ?,`history_movie` = ?,`history_show` = ? WHERE `uId` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object value) {
      // Unchecked cast: a value of any other type throws ClassCastException.
      UserProfileModel entity = (UserProfileModel)value;
      statement.bindLong(1, entity.getUId());
      // Null strings go through bindNull, because bindString does not accept null.
      if (entity.get_id() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.get_id());
      }

      // activate_profile is a primitive number, so it is bound without a null check.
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

      // The kids-profile flag is stored as 1 or 0.
      statement.bindLong(13, entity.is_kids_profile() ? 1L : 0L);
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

      // A null favourites holder writes NULL to all three favorite_ columns together; otherwise
      // live_tv, movie and show go to placeholders 16, 17 and 18.
      MediaMCounts tmpFavorite_ = entity.getFavorite_();
      if (tmpFavorite_ != null) {
         statement.bindLong(16, tmpFavorite_.getLive_tv());
         statement.bindLong(17, tmpFavorite_.getMovie());
         statement.bindLong(18, tmpFavorite_.getShow());
      } else {
         statement.bindNull(16);
         statement.bindNull(17);
         statement.bindNull(18);
      }

      // History is flattened the same way into placeholders 19 to 21, e.g. counts 3, 0 and 5 bind
      // to history_live_tv, history_movie and history_show.
      MediaMCounts tmpHistory_ = entity.getHistory_();
      if (tmpHistory_ != null) {
         statement.bindLong(19, tmpHistory_.getLive_tv());
         statement.bindLong(20, tmpHistory_.getMovie());
         statement.bindLong(21, tmpHistory_.getShow());
      } else {
         statement.bindNull(19);
         statement.bindNull(20);
         statement.bindNull(21);
      }

      // WHERE clause key
      statement.bindLong(22, entity.getUId());
   }
}
