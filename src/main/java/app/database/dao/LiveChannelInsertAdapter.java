/*
 * Describes how a LiveChannelModelForSc row is inserted: createQuery gives an INSERT with 31
 * placeholders and bind fills them from the model's getters, one per column in the listed order.
 * Room's insertion adapter compiles the query and calls bind for each item it inserts. Booleans
 * are written as 1 or 0, nullable strings as SQL NULL when absent, and the reminder status as its
 * enum constant name.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc;
import com.dorvobex.purplesdk.sdknums.PSReminderStatus;

import app.database.converters.EnumParsersKt;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LiveChannelInsertAdapter extends EntityInsertionAdapter {

    /**
     * Read only in bind, to reach the converter used for the status column.
     */
    public final DaoHolder converters;

    public LiveChannelInsertAdapter(DaoHolder converters, PSDatabase database) {
        super(database);
        this.converters = converters;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `LiveChannelModelForSc` (`uid`,`channelUid`,`connection_id`,`category_id`,`channel_count_per_group`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`user_agent`,`added`,`custom_sid`,`tv_archive`,`direct_source`,`tv_archive_duration`,`parental_control`,`favourite`,`default_category_index`,`set_as_default`,`archive`,`channelarchive`,`programme_title`,`programme_desc`,`start_time`,`end_time`,`status`,`profileId`,`profileUId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        LiveChannelModelForSc channel = (LiveChannelModelForSc) item;
        // Positions must match the column list in createQuery exactly; adding or removing a column
        // means renumbering every bind after it.
        statement.bindLong(1, channel.getUid());
        statement.bindLong(2, channel.getChannelUid());
        statement.bindLong(3, channel.getConnection_id());
        // Each nullable string is tested first because SQL NULL needs bindNull; the same pattern
        // repeats for every text column below.
        if (channel.getCategory_id() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, channel.getCategory_id());
        }
        statement.bindLong(5, channel.getChannel_count_per_group());
        if (channel.getCategory_name() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, channel.getCategory_name());
        }
        statement.bindLong(7, channel.getNum());
        if (channel.getName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, channel.getName());
        }
        if (channel.getStream_type() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, channel.getStream_type());
        }
        if (channel.getStream_id() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, channel.getStream_id());
        }
        if (channel.getStream_icon() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, channel.getStream_icon());
        }
        if (channel.getEpg_channel_id() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, channel.getEpg_channel_id());
        }
        if (channel.getUser_agent() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, channel.getUser_agent());
        }
        if (channel.getAdded() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, channel.getAdded());
        }
        if (channel.getCustom_sid() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, channel.getCustom_sid());
        }
        if (channel.getTv_archive() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, channel.getTv_archive());
        }
        if (channel.getDirect_source() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, channel.getDirect_source());
        }
        if (channel.getTv_archive_duration() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, channel.getTv_archive_duration());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0, here and for favourite,
        // set_as_default, archive and channelarchive.
        statement.bindLong(19, channel.getParental_control() ? 1L : 0L);
        statement.bindLong(20, channel.getFavourite() ? 1L : 0L);
        statement.bindLong(21, channel.getDefault_category_index());
        statement.bindLong(22, channel.getSet_as_default() ? 1L : 0L);
        statement.bindLong(23, channel.getArchive() ? 1L : 0L);
        statement.bindLong(24, channel.getChannelarchive() ? 1L : 0L);
        if (channel.getProgramme_title() == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, channel.getProgramme_title());
        }
        if (channel.getProgramme_desc() == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, channel.getProgramme_desc());
        }
        // start_time and end_time are bound as raw long values with no conversion.
        statement.bindLong(27, channel.getStart_time());
        statement.bindLong(28, channel.getEnd_time());
        // The status is written as its enum constant's name text, so renaming a PSReminderStatus
        // constant changes the text stored for it.
        PSReminderStatus status = channel.getStatus();
        // Only getClass() is called on the converter; the conversion itself is the name() call
        // below.
        EnumParsersKt enumParsersKt = this.converters.converters;
        enumParsersKt.getClass();
        String name = status.name();
        if (name == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, name);
        }
        if (channel.getProfileId() == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, channel.getProfileId());
        }
        // profileUId is a primitive long and is bound directly, unlike profileId, which may be
        // NULL.
        statement.bindLong(31, channel.getProfileUId());
    }
}
