package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

/**
 * Binds one LiveChannelModel per insert; ABORT makes a conflicting row fail rather than be
 * replaced.
 */
public final class LiveChannelInsertStatement extends androidx.room.EntityInsertionAdapter {
    public LiveChannelInsertStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String e() {
        // nullif(?, 0) turns a uid of 0 into NULL, so SQLite assigns a fresh row id; for example
        // uid 0 gets a new id while uid 42 is stored as 42.
        return "INSERT OR ABORT INTO `LiveChannelModel` (`uid`,`connectionId`,`num`,`channel_count_per_group`,`default_category_index`,`countryCode`,`category_id`,`category_name`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`userAgent`,`added`,`custom_sid`,`direct_source`,`tv_archive`,`tv_archive_id`,`tv_archive_duration`,`is_adult`,`parental_control`,`favourite`,`set_as_default`,`hidden`,`archive`,`channel_archive`,`linkM3u8`,`linkTS`,`profileId`,`profileUId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void i(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        LiveChannelModel channel = (LiveChannelModel) entity;
        // Bind positions start at 1 and must match the column list order in the insert SQL above.
        statement.X1(1, channel.getUid());
        statement.X1(2, channel.getConnectionId());
        statement.X1(3, channel.getNum());
        statement.X1(4, channel.getChannel_count_per_group());
        statement.X1(5, channel.getDefault_category_index());
        // Nullable text fields are bound as SQL NULL when absent rather than as an empty string.
        if (channel.getCountryCode() == null) {
            statement.x2(6);
        } else {
            statement.A1(6, channel.getCountryCode());
        }
        if (channel.getCategory_id() == null) {
            statement.x2(7);
        } else {
            statement.A1(7, channel.getCategory_id());
        }
        if (channel.getCategory_name() == null) {
            statement.x2(8);
        } else {
            statement.A1(8, channel.getCategory_name());
        }
        if (channel.getName() == null) {
            statement.x2(9);
        } else {
            statement.A1(9, channel.getName());
        }
        if (channel.getStream_type() == null) {
            statement.x2(10);
        } else {
            statement.A1(10, channel.getStream_type());
        }
        if (channel.getStream_id() == null) {
            statement.x2(11);
        } else {
            statement.A1(11, channel.getStream_id());
        }
        if (channel.getStream_icon() == null) {
            statement.x2(12);
        } else {
            statement.A1(12, channel.getStream_icon());
        }
        if (channel.getEpg_channel_id() == null) {
            statement.x2(13);
        } else {
            statement.A1(13, channel.getEpg_channel_id());
        }
        if (channel.getUserAgent() == null) {
            statement.x2(14);
        } else {
            statement.A1(14, channel.getUserAgent());
        }
        if (channel.getAdded() == null) {
            statement.x2(15);
        } else {
            statement.A1(15, channel.getAdded());
        }
        if (channel.getCustom_sid() == null) {
            statement.x2(16);
        } else {
            statement.A1(16, channel.getCustom_sid());
        }
        if (channel.getDirect_source() == null) {
            statement.x2(17);
        } else {
            statement.A1(17, channel.getDirect_source());
        }
        if (channel.getTv_archive() == null) {
            statement.x2(18);
        } else {
            statement.A1(18, channel.getTv_archive());
        }
        if (channel.getTv_archive_id() == null) {
            statement.x2(19);
        } else {
            statement.A1(19, channel.getTv_archive_id());
        }
        if (channel.getTv_archive_duration() == null) {
            statement.x2(20);
        } else {
            statement.A1(20, channel.getTv_archive_duration());
        }
        // Booleans are stored as 1 or 0, the same form the loaders read back with non-zero meaning
        // true.
        statement.X1(21, channel.is_adult() ? 1 : 0);
        statement.X1(22, channel.getParental_control() ? 1 : 0);
        statement.X1(23, channel.getFavourite() ? 1 : 0);
        statement.X1(24, channel.getSet_as_default() ? 1 : 0);
        statement.X1(25, channel.getHidden() ? 1 : 0);
        statement.X1(26, channel.getArchive() ? 1 : 0);
        statement.X1(27, channel.getChannel_archive() ? 1 : 0);
        if (channel.getLinkM3u8() == null) {
            statement.x2(28);
        } else {
            statement.A1(28, channel.getLinkM3u8());
        }
        if (channel.getLinkTS() == null) {
            statement.x2(29);
        } else {
            statement.A1(29, channel.getLinkTS());
        }
        if (channel.getProfileId() == null) {
            statement.x2(30);
        } else {
            statement.A1(30, channel.getProfileId());
        }
        // profileUId is always bound as a number, never as NULL.
        statement.X1(31, channel.getProfileUId());
    }
}
