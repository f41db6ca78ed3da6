/*
 * Describes how Room inserts a LiveChannelModel: createQuery gives the SQL and bind copies one
 * model's fields into its 31 placeholders. Placeholder positions in bind must follow the column
 * list in the SQL exactly, since a shift would store values under the wrong columns. Nullable
 * strings bind as SQL NULL, booleans as 1 or 0, and a uid of 0 is turned into NULL by the SQL
 * itself.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

/**
 * Room insertion adapter for live channels; Room prepares the SQL from createQuery and calls bind
 * for each entity it inserts.
 */
public final class LiveChannelInsertStatement extends androidx.room.EntityInsertionAdapter {
    public LiveChannelInsertStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL when the bound uid is 0, so a new model with uid 0 does not
        // insert a literal 0 key; OR ABORT makes a constraint conflict fail the statement instead
        // of replacing a row. Thirty-one columns, thirty-one placeholders.
        return "INSERT OR ABORT INTO `LiveChannelModel` (`uid`,`connectionId`,`num`,`channel_count_per_group`,`default_category_index`,`countryCode`,`category_id`,`category_name`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`userAgent`,`added`,`custom_sid`,`direct_source`,`tv_archive`,`tv_archive_id`,`tv_archive_duration`,`is_adult`,`parental_control`,`favourite`,`set_as_default`,`hidden`,`archive`,`channel_archive`,`linkM3u8`,`linkTS`,`profileId`,`profileUId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // The entity arrives untyped; passing anything other than a LiveChannelModel throws
        // ClassCastException here.
        LiveChannelModel channel = (LiveChannelModel) entity;
        // Bound as is and converted by the SQL: uid 0 becomes NULL while uid 42 stays 42.
        statement.bindLong(1, channel.getUid());
        statement.bindLong(2, channel.getConnectionId());
        // num, channel_count_per_group and default_category_index are primitive numbers, bound
        // without null handling.
        statement.bindLong(3, channel.getNum());
        statement.bindLong(4, channel.getChannel_count_per_group());
        statement.bindLong(5, channel.getDefault_category_index());
        // Each nullable string from here on binds NULL explicitly when absent and its text
        // otherwise.
        if (channel.getCountryCode() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, channel.getCountryCode());
        }
        if (channel.getCategory_id() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, channel.getCategory_id());
        }
        if (channel.getCategory_name() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, channel.getCategory_name());
        }
        if (channel.getName() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, channel.getName());
        }
        if (channel.getStream_type() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, channel.getStream_type());
        }
        if (channel.getStream_id() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, channel.getStream_id());
        }
        if (channel.getStream_icon() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, channel.getStream_icon());
        }
        if (channel.getEpg_channel_id() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, channel.getEpg_channel_id());
        }
        if (channel.getUserAgent() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, channel.getUserAgent());
        }
        if (channel.getAdded() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, channel.getAdded());
        }
        if (channel.getCustom_sid() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, channel.getCustom_sid());
        }
        if (channel.getDirect_source() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, channel.getDirect_source());
        }
        if (channel.getTv_archive() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, channel.getTv_archive());
        }
        if (channel.getTv_archive_id() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, channel.getTv_archive_id());
        }
        if (channel.getTv_archive_duration() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, channel.getTv_archive_duration());
        }
        // Flags 21 to 27 are stored as integers: true binds 1, false binds 0.
        statement.bindLong(21, channel.is_adult() ? 1 : 0);
        statement.bindLong(22, channel.getParental_control() ? 1 : 0);
        statement.bindLong(23, channel.getFavourite() ? 1 : 0);
        statement.bindLong(24, channel.getSet_as_default() ? 1 : 0);
        statement.bindLong(25, channel.getHidden() ? 1 : 0);
        statement.bindLong(26, channel.getArchive() ? 1 : 0);
        statement.bindLong(27, channel.getChannel_archive() ? 1 : 0);
        // The two link columns and profileId follow the same NULL-or-text rule.
        if (channel.getLinkM3u8() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, channel.getLinkM3u8());
        }
        if (channel.getLinkTS() == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, channel.getLinkTS());
        }
        if (channel.getProfileId() == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, channel.getProfileId());
        }
        // profileUId is a primitive long, bound directly as the last placeholder, 31.
        statement.bindLong(31, channel.getProfileUId());
    }
}
