package com.dorvobex.purplesdk.sdkmodels.entity_models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.dorvobex.purplesdk.sdknums.PSReminderStatus;

/** A live channel's programme kept for a catch-up reminder or recording (table LiveChannelModelForSc). */
@Entity(tableName = "LiveChannelModelForSc")
public class LiveChannelModelForSc {
    /**
     * A new object has uid 0, which Room treats as unset, so insert assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;
    /**
     * This is the channel's uid, distinct from this row's own key. Nothing here stops one channel
     * from having several rows, one per programme.
     */
    public long channelUid;
    public long connection_id;
    public String category_id;
    public int channel_count_per_group;
    public String category_name;
    public long num;
    public String name;
    public String stream_type;
    public String stream_id;
    public String stream_icon;
    public String epg_channel_id;
    public String user_agent;
    public String added;
    public String custom_sid;
    public String tv_archive;
    public String direct_source;
    public String tv_archive_duration;
    public boolean parental_control;
    public boolean favourite;
    public int default_category_index;
    public boolean set_as_default;
    public boolean archive;
    public boolean channelarchive;
    public String programme_title;
    public String programme_desc;
    public long start_time;
    public long end_time;
    /**
     * The status starts as DEFAULT, so a new row carries a non-null status until one is set.
     */
    public PSReminderStatus status = PSReminderStatus.DEFAULT;
    public String profileId;
    public long profileUId;

    /**
     * There are only getters and no setters. Room writes the public fields directly.
     */
    public long getUid() { return uid; }
    public long getChannelUid() { return channelUid; }
    public long getConnection_id() { return connection_id; }
    public String getCategory_id() { return category_id; }
    public int getChannel_count_per_group() { return channel_count_per_group; }
    public String getCategory_name() { return category_name; }
    public long getNum() { return num; }
    public String getName() { return name; }
    public String getStream_type() { return stream_type; }
    public String getStream_id() { return stream_id; }
    public String getStream_icon() { return stream_icon; }
    public String getEpg_channel_id() { return epg_channel_id; }
    public String getUser_agent() { return user_agent; }
    public String getAdded() { return added; }
    public String getCustom_sid() { return custom_sid; }
    public String getTv_archive() { return tv_archive; }
    public String getDirect_source() { return direct_source; }
    public String getTv_archive_duration() { return tv_archive_duration; }
    public boolean getParental_control() { return parental_control; }
    public boolean getFavourite() { return favourite; }
    public int getDefault_category_index() { return default_category_index; }
    public boolean getSet_as_default() { return set_as_default; }
    public boolean getArchive() { return archive; }
    public boolean getChannelarchive() { return channelarchive; }
    public String getProgramme_title() { return programme_title; }
    public String getProgramme_desc() { return programme_desc; }
    public long getStart_time() { return start_time; }
    public long getEnd_time() { return end_time; }
    public PSReminderStatus getStatus() { return status; }
    public String getProfileId() { return profileId; }
    public long getProfileUId() { return profileUId; }
}
