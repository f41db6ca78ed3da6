/*
 * Inserts VodModel rows by mapping each entity's 44 fields to the placeholders of one INSERT, in
 * the column order given by createQuery. Room compiles the statement once and calls bind for every
 * entity, so each field's bind index must equal its column's position in that list. Nullable text
 * fields are stored as NULL when absent, five flags as 1 or 0, and the numeric fields as longs.
 * stream_type is written as the model's own text, with no conversion.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

public final class VodInsertAdapter extends EntityInsertionAdapter<VodModel> {
  public VodInsertAdapter(final PSDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    // nullif(?, 0) makes a uid of 0 reach the table as NULL, so a new row gets its key from SQLite
    // when uid is the integer primary key, while a non-zero uid is kept. OR ABORT stops the
    // statement with a constraint error on a duplicate key.
    return "INSERT OR ABORT INTO `VodModel` (`uid`,`connectionId`,`num`,`channel_count_per_group`,`default_category_index`,`category_id`,`category_name`,`stream_type`,`stream_id`,`name`,`stream_icon`,`year`,`rating`,`rating_5based`,`added`,`custom_sid`,`container_extension`,`direct_source`,`userAgent`,`is_adult`,`parental_control`,`favourite`,`hidden`,`archive`,`tmdb_id`,`tmdb_logo`,`tmdb_backdrop`,`genre`,`release_date`,`video_codec`,`audio_codec`,`quality`,`bitrate`,`profileId`,`profileUId`,`certification`,`certification_country`,`content_keyword`,`backdrop`,`plot`,`cast`,`duration`,`duration_sec`,`playable_link`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VodModel entity) {
    // Example: an unsaved entity with uid 0 binds 0 here, nullif turns it into NULL, and the
    // inserted row's uid comes from the database. An entity with uid 17 is stored with uid 17.
    statement.bindLong(1, entity.getUid());
    statement.bindLong(2, entity.getConnectionId());
    statement.bindLong(3, entity.getNum());
    statement.bindLong(4, entity.getChannel_count_per_group());
    statement.bindLong(5, entity.getDefault_category_index());
    // From here the text fields follow one pattern: a null getter result binds NULL, and any other
    // value binds the string unchanged.
    if (entity.getCategory_id() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getCategory_id());
    }
    if (entity.getCategory_name() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getCategory_name());
    }
    if (entity.getStream_type() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getStream_type());
    }
    if (entity.getStream_id() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getStream_id());
    }
    if (entity.getName() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getName());
    }
    if (entity.getStream_icon() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getStream_icon());
    }
    if (entity.getYear() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getYear());
    }
    if (entity.getRating() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getRating());
    }
    if (entity.getRating_5based() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.getRating_5based());
    }
    if (entity.getAdded() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.getAdded());
    }
    if (entity.getCustom_sid() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, entity.getCustom_sid());
    }
    if (entity.getContainer_extension() == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, entity.getContainer_extension());
    }
    if (entity.getDirect_source() == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, entity.getDirect_source());
    }
    if (entity.getUserAgent() == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, entity.getUserAgent());
    }
    // Parameters 20 to 24 are the flags is_adult, parental_control, favourite, hidden and archive,
    // each written as 1 for true and 0 for false.
    final int _tmp = entity.is_adult() ? 1 : 0;
    statement.bindLong(20, _tmp);
    final int _tmp_1 = entity.getParental_control() ? 1 : 0;
    statement.bindLong(21, _tmp_1);
    final int _tmp_2 = entity.getFavourite() ? 1 : 0;
    statement.bindLong(22, _tmp_2);
    final int _tmp_3 = entity.getHidden() ? 1 : 0;
    statement.bindLong(23, _tmp_3);
    final int _tmp_4 = entity.getArchive() ? 1 : 0;
    statement.bindLong(24, _tmp_4);
    if (entity.getTmdb_id() == null) {
      statement.bindNull(25);
    } else {
      statement.bindString(25, entity.getTmdb_id());
    }
    if (entity.getTmdb_logo() == null) {
      statement.bindNull(26);
    } else {
      statement.bindString(26, entity.getTmdb_logo());
    }
    if (entity.getTmdb_backdrop() == null) {
      statement.bindNull(27);
    } else {
      statement.bindString(27, entity.getTmdb_backdrop());
    }
    if (entity.getGenre() == null) {
      statement.bindNull(28);
    } else {
      statement.bindString(28, entity.getGenre());
    }
    if (entity.getRelease_date() == null) {
      statement.bindNull(29);
    } else {
      statement.bindString(29, entity.getRelease_date());
    }
    if (entity.getVideo_codec() == null) {
      statement.bindNull(30);
    } else {
      statement.bindString(30, entity.getVideo_codec());
    }
    if (entity.getAudio_codec() == null) {
      statement.bindNull(31);
    } else {
      statement.bindString(31, entity.getAudio_codec());
    }
    if (entity.getQuality() == null) {
      statement.bindNull(32);
    } else {
      statement.bindString(32, entity.getQuality());
    }
    // bitrate is bound with bindLong and no NULL branch, so the column always receives a number.
    // The same holds for profileUId at parameter 35 and duration_sec at 43.
    statement.bindLong(33, entity.getBitrate());
    if (entity.getProfileId() == null) {
      statement.bindNull(34);
    } else {
      statement.bindString(34, entity.getProfileId());
    }
    statement.bindLong(35, entity.getProfileUId());
    if (entity.getCertification() == null) {
      statement.bindNull(36);
    } else {
      statement.bindString(36, entity.getCertification());
    }
    if (entity.getCertification_country() == null) {
      statement.bindNull(37);
    } else {
      statement.bindString(37, entity.getCertification_country());
    }
    if (entity.getContent_keyword() == null) {
      statement.bindNull(38);
    } else {
      statement.bindString(38, entity.getContent_keyword());
    }
    if (entity.getBackdrop() == null) {
      statement.bindNull(39);
    } else {
      statement.bindString(39, entity.getBackdrop());
    }
    if (entity.getPlot() == null) {
      statement.bindNull(40);
    } else {
      statement.bindString(40, entity.getPlot());
    }
    if (entity.getCast() == null) {
      statement.bindNull(41);
    } else {
      statement.bindString(41, entity.getCast());
    }
    // duration is stored as nullable text, while duration_sec, bound next, is always a number. The
    // two are written independently, and nothing here checks that they agree.
    if (entity.getDuration() == null) {
      statement.bindNull(42);
    } else {
      statement.bindString(42, entity.getDuration());
    }
    statement.bindLong(43, entity.getDuration_sec());
    // playable_link is parameter 44, the last placeholder, so adding a column means extending the
    // column list and this bind sequence together.
    if (entity.getPlayable_link() == null) {
      statement.bindNull(44);
    } else {
      statement.bindString(44, entity.getPlayable_link());
    }
  }
}
