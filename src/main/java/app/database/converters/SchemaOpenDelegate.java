/*
 * Defines the SQLite schema behind PSDatabase_Impl and the lifecycle hooks that Room's open helper
 * calls while opening that database file. createAllTables issues the DDL for every table, unique
 * index and FTS4 table, then records the identity hash. dropAllTables removes the same tables and
 * then notifies the destructive-migration callbacks. onCreate and onOpen forward to callback lists
 * reached through the database object, and onOpen turns on foreign-key enforcement between its
 * begin and complete hooks. onValidateSchema rebuilds the declared layout table by table, compares
 * it with what the file holds, and stops at the first difference, so the three places must
 * describe one schema.
 */
package app.database.converters;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A RoomOpenHelper.Delegate bound to one PSDatabase_Impl. Apart from that reference it keeps no
 * state, so each lifecycle call works only on the SupportSQLiteDatabase it is handed and on the
 * callback lists and hooks reached through the database object.
 */
public final class SchemaOpenDelegate extends RoomOpenHelper.Delegate {
  /**
   * Set once in the constructor and never replaced. The static accessors on PSDatabase_Impl read
   * the create, open and destructive-migration callback lists from it, and the begin and complete
   * open hooks in onOpen receive it.
   */
  public final PSDatabase_Impl database;

  public SchemaOpenDelegate(PSDatabase_Impl database) {
    // Hands 52 to the superclass as the schema version. Room compares it with the version stored
    // in the file to choose between a plain open and running migrations; where no migration path
    // exists and destructive fallback is allowed, it rebuilds through dropAllTables and
    // createAllTables.
    super(52);
    this.database=database;
  }

  /**
   * Builds the whole schema on an empty file: 27 ordinary tables, 2 FTS4 virtual tables, 3 unique
   * indexes and the room_master_table row. Each statement uses IF NOT EXISTS, so a table that
   * already exists is left untouched even when its columns differ from the statement; only
   * onValidateSchema would notice such a difference.
   */
  @Override
  public void createAllTables(final SupportSQLiteDatabase db) {
    // Each uid is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite hands out increasing ids tracked in
    // sqlite_sequence and never reuses the id of a deleted row. After inserting uids 1 to 5 and
    // deleting 5, the next insert gets 6, not 5. Integer flag columns are NOT NULL, while most
    // TEXT columns accept NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `LiveChannelModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `default_category_index` INTEGER NOT NULL, `countryCode` TEXT, `category_id` TEXT, `category_name` TEXT, `name` TEXT, `stream_type` TEXT, `stream_id` TEXT, `stream_icon` TEXT, `epg_channel_id` TEXT, `userAgent` TEXT, `added` TEXT, `custom_sid` TEXT, `direct_source` TEXT, `tv_archive` TEXT, `tv_archive_id` TEXT, `tv_archive_duration` TEXT, `is_adult` INTEGER NOT NULL, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `set_as_default` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `channel_archive` INTEGER NOT NULL, `linkM3u8` TEXT, `linkTS` TEXT, `profileId` TEXT, `profileUId` INTEGER NOT NULL)");
    // VodModel repeats the catalogue columns of LiveChannelModel (connectionId, num, the category
    // fields, the integer flags, profileId and profileUId) and adds metadata columns. bitrate and
    // duration_sec are NOT NULL with no DEFAULT, so an INSERT that leaves either out fails with a
    // constraint error instead of storing NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `VodModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `default_category_index` INTEGER NOT NULL, `category_id` TEXT, `category_name` TEXT, `stream_type` TEXT, `stream_id` TEXT, `name` TEXT, `stream_icon` TEXT, `year` TEXT, `rating` TEXT, `rating_5based` TEXT, `added` TEXT, `custom_sid` TEXT, `container_extension` TEXT, `direct_source` TEXT, `userAgent` TEXT, `is_adult` INTEGER NOT NULL, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `tmdb_id` TEXT, `tmdb_logo` TEXT, `tmdb_backdrop` TEXT, `genre` TEXT, `release_date` TEXT, `video_codec` TEXT, `audio_codec` TEXT, `quality` TEXT, `bitrate` INTEGER NOT NULL, `profileId` TEXT, `profileUId` INTEGER NOT NULL, `certification` TEXT, `certification_country` TEXT, `content_keyword` TEXT, `backdrop` TEXT, `plot` TEXT, `cast` TEXT, `duration` TEXT, `duration_sec` INTEGER NOT NULL, `playable_link` TEXT)");
    // SeriesModel identifies its content by the text series_id instead of stream_id. Like
    // LiveChannelModel and VodModel, it has no foreign key to ConnectionInfoModel, so deleting a
    // connection leaves its series rows in place unless they are removed by a separate statement.
    db.execSQL("CREATE TABLE IF NOT EXISTS `SeriesModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `default_category_index` INTEGER NOT NULL, `category_id` TEXT, `category_name` TEXT, `name` TEXT, `series_id` TEXT, `stream_type` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `last_modified` TEXT, `year` TEXT, `rating` TEXT, `rating_5based` TEXT, `backdrop` TEXT, `youtube_trailer` TEXT, `episode_run_time` TEXT, `cover` TEXT, `userAgent` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `tmdb_id` TEXT, `tmdb_logo` TEXT, `tmdb_backdrop` TEXT, `is_adult` INTEGER NOT NULL, `profileId` TEXT, `profileUId` INTEGER NOT NULL, `certification` TEXT, `certification_country` TEXT, `content_keyword` TEXT)");
    // ConnectionInfoModel is the parent that XstreamUserInfoModel, EPGModel, EPGModelDescription
    // and HistoryModel reference through connectionId. Its DEFAULT clauses apply only when an
    // INSERT omits the column. Leaving createdDate out stores 0 and leaving liveDns out stores an
    // empty string, but binding NULL to liveDns stores NULL because that column has no NOT NULL.
    // type, loginType and playlistType are its only NOT NULL text columns.
    db.execSQL("CREATE TABLE IF NOT EXISTS `ConnectionInfoModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistName` TEXT, `type` TEXT NOT NULL, `online` INTEGER NOT NULL, `domainUrl` TEXT, `epgUrl` TEXT, `vodUrl` TEXT, `username` TEXT, `password` TEXT, `epgMode` TEXT, `createdDate` INTEGER NOT NULL DEFAULT 0, `lastLoginDate` INTEGER NOT NULL DEFAULT 0, `expireDate` INTEGER NOT NULL, `epgOffset` TEXT, `group_channel_numbering` TEXT, `lastLogin` INTEGER NOT NULL, `userAgent` TEXT, `resolveBeforeDomain` TEXT, `codeLoginData` TEXT, `codeModeToken` TEXT, `isDefaultLoginProfile` INTEGER NOT NULL, `isMainProfile` INTEGER NOT NULL, `isSubProfile` INTEGER NOT NULL, `parentProfileId` INTEGER NOT NULL, `subProfileId` TEXT, `subProfileName` TEXT, `isDefaultSubLoginProfile` INTEGER NOT NULL, `lastSubProfileLogin` INTEGER NOT NULL, `subProfileIcName` TEXT, `deletedFromLocal` TEXT, `isDeletedFromServer` INTEGER NOT NULL, `loginType` TEXT NOT NULL, `playlistType` TEXT NOT NULL, `loginCode` TEXT, `playlistId` TEXT, `profileColor` TEXT, `userId` TEXT, `userPlaylistType` TEXT, `resellerCode` TEXT, `dnsId` INTEGER NOT NULL, `liveDns` TEXT DEFAULT '', `epgDns` TEXT DEFAULT '', `movieDns` TEXT DEFAULT '', `seriesDns` TEXT DEFAULT '', `catchupDns` TEXT DEFAULT '', `sportGuideDns` TEXT DEFAULT '')");
    // This uid is the only key column in the schema declared without NOT NULL. It is still an
    // INTEGER PRIMARY KEY, so inserting NULL lets SQLite assign the id. A NULL connectionId is not
    // checked against ConnectionInfoModel at all. With enforcement on, deleting connection uid 7
    // removes every row here whose connectionId is 7.
    db.execSQL("CREATE TABLE IF NOT EXISTS `XstreamUserInfoModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `connectionId` INTEGER, `username` TEXT, `password` TEXT, `account_status` TEXT, `expiry_date` TEXT, `set_is_trial` TEXT, `active_connection` TEXT, `created_at` TEXT, `max_connection` TEXT, `timezone` TEXT, `port` TEXT, `https_port` TEXT, `server_protocol` TEXT, `rtmp_port` TEXT, `timestamp_now` TEXT, `time_now` TEXT, `url` TEXT, `dnsId` INTEGER NOT NULL, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // EPGModel rows belong to a connection and cascade away with it. start_time and end_time are
    // NOT NULL integers, and together with connectionId and epg_channel_id they form the key of
    // the unique index created on the next statement.
    db.execSQL("CREATE TABLE IF NOT EXISTS `EPGModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `epg_channel_id` TEXT, `programme_title` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Rejects a second row with the same connection, channel id, start and end. Rows (3, 'x',
    // 1000, 2000) and (3, 'x', 1000, 2000) collide, while (3, 'x', 1000, 2001) is allowed. SQLite
    // treats NULLs as distinct in unique indexes, so two rows whose epg_channel_id is NULL never
    // collide even with equal times.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_EPGModel_connectionId_epg_channel_id_start_time_end_time` ON `EPGModel` (`connectionId`, `epg_channel_id`, `start_time`, `end_time`)");
    // EPGModelDescription keeps the connection, channel and time columns of EPGModel and adds
    // programme_date and programme_desc. Its connectionId also references ConnectionInfoModel with
    // ON DELETE CASCADE, so descriptions disappear together with their connection.
    db.execSQL("CREATE TABLE IF NOT EXISTS `EPGModelDescription` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `epg_channel_id` TEXT, `programme_date` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `programme_title` TEXT, `programme_desc` TEXT, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Because programme_date is part of this key, one channel with identical start and end times
    // may appear once for each distinct programme_date text. A NULL programme_date or
    // epg_channel_id makes the row distinct from every other row in this index.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_EPGModelDescription_connectionId_epg_channel_id_programme_date_start_time_end_time` ON `EPGModelDescription` (`connectionId`, `epg_channel_id`, `programme_date`, `start_time`, `end_time`)");
    // HistoryModel requires stream_type (NOT NULL text), but it stores the watch moments and both
    // lengths as nullable TEXT. Any arithmetic on positions therefore happens outside SQLite. The
    // rows cascade away with their connection.
    db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `stream_type` TEXT NOT NULL, `stream_id` TEXT, `series_id` TEXT, `play_name` TEXT, `first_watch_at` TEXT, `last_watch_at` TEXT, `total_length` TEXT, `current_length` TEXT, `playing_url` TEXT, `player_type` TEXT, `category_id` TEXT, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // AppDesignModel has no connection column, so its rows do not depend on any connection.
    // byteArray is the only BLOB column in the schema; every other column is INTEGER or TEXT.
    db.execSQL("CREATE TABLE IF NOT EXISTS `AppDesignModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `media_type` TEXT, `urls` TEXT, `byteArray` BLOB)");
    // RefreshDataModel stores a connectionId without declaring a foreign key, so nothing here
    // removes its rows when a connection is deleted. created_at and updated_at are NOT NULL
    // integers, while count may be NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `RefreshDataModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `stream_type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `count` INTEGER)");
    // This table names its columns connection_id, user_agent and channelarchive, where
    // LiveChannelModel uses connectionId, userAgent and channel_archive. Queries and the expected
    // layout in onValidateSchema must use these exact spellings. status is a NOT NULL text column
    // with no DEFAULT.
    db.execSQL("CREATE TABLE IF NOT EXISTS `LiveChannelModelForSc` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelUid` INTEGER NOT NULL, `connection_id` INTEGER NOT NULL, `category_id` TEXT, `channel_count_per_group` INTEGER NOT NULL, `category_name` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` TEXT, `stream_icon` TEXT, `epg_channel_id` TEXT, `user_agent` TEXT, `added` TEXT, `custom_sid` TEXT, `tv_archive` TEXT, `direct_source` TEXT, `tv_archive_duration` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `default_category_index` INTEGER NOT NULL, `set_as_default` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `channelarchive` INTEGER NOT NULL, `programme_title` TEXT, `programme_desc` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `status` TEXT NOT NULL, `profileId` TEXT, `profileUId` INTEGER NOT NULL)");
    // CategoryModel requires streamType and the two integer positions categoryIndex and
    // countryIndex. It has no foreign key, so category rows outlive the connection they were
    // loaded for unless they are deleted explicitly.
    db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `categoryIndex` INTEGER NOT NULL, `categoryId` TEXT, `countryIndex` INTEGER NOT NULL, `categoryName` TEXT, `streamType` TEXT NOT NULL, `countryName` TEXT, `countryCode` TEXT, `categoryImage` TEXT, `countryNameByCatId` TEXT, `countryCodeByCatId` TEXT, `parental_control` INTEGER NOT NULL, `isCatchupCategory` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `profileId` TEXT, `profileUId` INTEGER NOT NULL)");
    // RecordingScheduleModel uses connection_id but names its times startTime and endTime; both
    // times are NOT NULL integers. It has no foreign key, so a recording row stays after its
    // connection is deleted.
    db.execSQL("CREATE TABLE IF NOT EXISTS `RecordingScheduleModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `showName` TEXT, `channelName` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `status` TEXT, `url` TEXT, `pkgname` TEXT, `recordpath` TEXT, `servicenumber` TEXT, `profileId` TEXT, `profileUId` INTEGER NOT NULL)");
    // This table is keyed by the text user_id through a table-level PRIMARY KEY clause. There is
    // no AUTOINCREMENT, so the caller supplies the key, and a plain second INSERT with the same
    // user_id fails unless the statement names a conflict strategy.
    db.execSQL("CREATE TABLE IF NOT EXISTS `CloudPurpleUserModel` (`token` TEXT, `user_id` TEXT NOT NULL, `customer_id` TEXT, `user_type` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `email` TEXT, `profile_picture` TEXT, `phone_no` TEXT, `credits` INTEGER NOT NULL, `unlimited_credits` INTEGER NOT NULL, `is_unlimited_credit` INTEGER NOT NULL, `credit_expire_date` TEXT, `trial_expire` TEXT, `last_login` TEXT, `status` INTEGER NOT NULL, `is_verified` INTEGER NOT NULL, `is_multi_dns` INTEGER NOT NULL, `added_by` TEXT, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, PRIMARY KEY(`user_id`))");
    // MediaMUserProfileModel is keyed by the text _id. Its six favorite_ and history_ integers are
    // NOT NULL, so each profile row carries a value for every one of them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `MediaMUserProfileModel` (`_id` TEXT NOT NULL, `activate_profile` INTEGER NOT NULL, `last_used` TEXT, `parental_pin` TEXT, `pin` TEXT, `playlist_id` TEXT, `profile_id` TEXT, `profile_image` TEXT, `profile_name` TEXT, `user_id` TEXT, `deviceId` TEXT, `favorite_live_tv` INTEGER NOT NULL, `favorite_movie` INTEGER NOT NULL, `favorite_show` INTEGER NOT NULL, `history_live_tv` INTEGER NOT NULL, `history_movie` INTEGER NOT NULL, `history_show` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
    // episode and season are TEXT here, while UserDataManageModel and CategoryContentModel declare
    // them INTEGER. The same episode number is therefore stored with a different type depending on
    // which table holds it.
    db.execSQL("CREATE TABLE IF NOT EXISTS `CloudMediaFavouriteModel` (`_id` TEXT NOT NULL, `content_id` TEXT, `content_type` TEXT, `content_url` TEXT, `episode` TEXT, `favorite_id` TEXT, `imdb` TEXT, `profile_id` TEXT, `season` TEXT, `tmdb` TEXT, `profileUId` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
    // hide and lock are nullable INTEGER columns here but NOT NULL in UserDataManageModel. A row
    // copied from this table into that one with a NULL flag would be refused there.
    db.execSQL("CREATE TABLE IF NOT EXISTS `ParentalHiddenControlModel` (`_id` TEXT NOT NULL, `category_id` TEXT, `category_title` TEXT, `content_id` TEXT, `content_type` TEXT, `content_url` TEXT, `control_id` TEXT, `hide` INTEGER, `lock` INTEGER, `profile_id` TEXT, PRIMARY KEY(`_id`))");
    // UserDataManageModel combines favourite, hide, lock and archive as NOT NULL integers in one
    // row per content item. Its connectionId is nullable and has no foreign key.
    db.execSQL("CREATE TABLE IF NOT EXISTS `UserDataManageModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentId` TEXT, `contentType` TEXT, `contentUrl` TEXT, `episode` INTEGER, `favouriteId` TEXT, `imdbId` TEXT, `season` INTEGER, `tmdbId` TEXT, `favourite` INTEGER NOT NULL, `categoryId` TEXT, `categoryTitle` TEXT, `controlId` TEXT, `hide` INTEGER NOT NULL, `lock` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `profileId` TEXT, `playlistId` TEXT, `connectionId` INTEGER)");
    // SubtitleModel is keyed by uid and has a nullable connectionId. A subtitle row can therefore
    // exist without any connection, and nothing cascades it away.
    db.execSQL("CREATE TABLE IF NOT EXISTS `SubtitleModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER, `contentId` TEXT, `imdbId` TEXT, `subtitleId` TEXT, `languageName` TEXT, `subFileName` TEXT, `downloadedPath` TEXT)");
    // RatioInfoModel requires connectionId, while stream type, stream id, ratio and player type
    // may all be NULL. No index enforces one row per stream, so several rows for the same stream
    // may coexist.
    db.execSQL("CREATE TABLE IF NOT EXISTS `RatioInfoModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `streamType` TEXT, `streamId` TEXT, `ratio` TEXT, `playerType` TEXT)");
    // MyGenreModel links a genre name to content by contentId and streamType. Only connectionId is
    // required; there is no uniqueness rule on any of its columns.
    db.execSQL("CREATE TABLE IF NOT EXISTS `MyGenreModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `profileId` TEXT, `genreName` TEXT, `contentId` TEXT, `streamType` TEXT)");
    // CustomCategoryModel keeps the text _id as an ordinary nullable column while the integer uid
    // is the key. position may be NULL, and profileUId is required.
    db.execSQL("CREATE TABLE IF NOT EXISTS `CustomCategoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `_id` TEXT, `category_id` TEXT, `category_name` TEXT, `content_type` TEXT, `position` INTEGER, `profile_id` TEXT, `profileUId` INTEGER NOT NULL)");
    // CategoryContentModel requires content_id, content_type, profileUId and categoryUId. There is
    // no foreign key from categoryUId to CustomCategoryModel, so deleting a category row does not
    // remove its content rows.
    db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryContentModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `_id` TEXT, `category_id` TEXT, `content_id` TEXT NOT NULL, `content_type` TEXT NOT NULL, `content_url` TEXT, `episode` INTEGER, `season` INTEGER, `profile_id` TEXT, `imdb` TEXT, `tmdb` TEXT, `profileUId` INTEGER NOT NULL, `categoryUId` INTEGER NOT NULL)");
    // ContentHistoryModel stores progress and lastWatchTime as nullable integers and season and
    // episode as text. Only connectionId and profileUId are required besides the key.
    db.execSQL("CREATE TABLE IF NOT EXISTS `ContentHistoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `profileId` TEXT, `playlistId` TEXT, `contentId` TEXT, `contentType` TEXT, `contentUrl` TEXT, `skipTime` TEXT, `progress` INTEGER, `timeStampAt` TEXT, `historyId` TEXT, `season` TEXT, `episode` TEXT, `contentImageUrl` TEXT, `lastWatchTime` INTEGER, `profileUId` INTEGER NOT NULL)");
    // QueuedRequestEntity is keyed by the text id with no AUTOINCREMENT, so the caller supplies
    // each id. timestamp, retryCount, maxRetries and requiresAuth are NOT NULL integers, and the
    // request body and form data are kept as text.
    db.execSQL("CREATE TABLE IF NOT EXISTS `QueuedRequestEntity` (`id` TEXT NOT NULL, `url` TEXT, `method` TEXT, `userAgent` TEXT, `body` TEXT, `formData` TEXT, `timestamp` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `maxRetries` INTEGER NOT NULL, `requiresAuth` INTEGER NOT NULL, `requestType` TEXT, `profileId` TEXT, `profileUId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // UserProfileModel names its integer key uId with a capital I. The text _id here is an
    // ordinary nullable column, unlike MediaMUserProfileModel where _id is the primary key. It
    // adds is_kids_profile, selected_certificate and age_rating.
    db.execSQL("CREATE TABLE IF NOT EXISTS `UserProfileModel` (`uId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` TEXT, `activate_profile` INTEGER NOT NULL, `last_used` TEXT, `parental_pin` TEXT, `pin` TEXT, `playlist_id` TEXT, `profile_id` TEXT, `profile_image` TEXT, `profile_name` TEXT, `user_id` TEXT, `deviceId` TEXT, `is_kids_profile` INTEGER NOT NULL, `selected_certificate` TEXT, `age_rating` TEXT, `favorite_live_tv` INTEGER NOT NULL, `favorite_movie` INTEGER NOT NULL, `favorite_show` INTEGER NOT NULL, `history_live_tv` INTEGER NOT NULL, `history_movie` INTEGER NOT NULL, `history_show` INTEGER NOT NULL)");
    // DownloadingFailureLogModel keeps one failure record per connection and stream type, enforced
    // by the index on the next statement. timestamp is a NOT NULL integer.
    db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadingFailureLogModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `streamType` TEXT, `url` TEXT, `errorMessage` TEXT, `userMessage` TEXT, `timestamp` INTEGER NOT NULL, `extraData` TEXT)");
    // Allows one row per (connectionId, streamType): a second row for (4, 'live') is rejected, and
    // another statement for that pair must update or replace instead. Rows whose streamType is
    // NULL never collide, so any number of them may exist for one connection.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadingFailureLogModel_connectionId_streamType` ON `DownloadingFailureLogModel` (`connectionId`, `streamType`)");
    // An FTS4 virtual table backed by shadow tables that SQLite creates with it. FTS modules
    // ignore declared column types and constraints, so INTEGER NOT NULL on connectionId is not
    // enforced and every value is held as full-text content. Rows are addressed by docid, not by a
    // uid column.
    db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `VodKeywordFts` USING FTS4(`connectionId` INTEGER NOT NULL, `stream_id` TEXT, `keywordId` TEXT, `keywordName` TEXT)");
    // Same FTS4 layout as VodKeywordFts, with series_id in place of stream_id. No triggers or
    // content option tie it to SeriesModel, so its rows are filled and cleared only by explicit
    // statements.
    db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `SeriesKeywordFts` USING FTS4(`connectionId` INTEGER NOT NULL, `series_id` TEXT, `keywordId` TEXT, `keywordName` TEXT)");
    // Created after the schema tables. It holds the identity hash that Room reads on later opens
    // to check that the file matches this schema.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE keeps a single row: if createAllTables runs again after dropAllTables, the
    // row with id 42 is overwritten instead of producing a key conflict.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2223b4ed9ea32a68d87cde0943d317e7')");
  }

  /**
   * Drops each of the 29 tables that createAllTables creates. IF EXISTS lets a partly built file
   * be cleared without error, and indexes go away with their tables. room_master_table is not
   * dropped here; createAllTables overwrites its row when it runs next.
   */
  @Override
  public void dropAllTables(final SupportSQLiteDatabase db) {
    // Tables are dropped in the order createAllTables creates them.
    db.execSQL("DROP TABLE IF EXISTS `LiveChannelModel`");
    db.execSQL("DROP TABLE IF EXISTS `VodModel`");
    db.execSQL("DROP TABLE IF EXISTS `SeriesModel`");
    // ConnectionInfoModel is dropped before the four tables that reference it. When foreign keys
    // are enforced on this connection, SQLite first deletes the parent's rows implicitly, which
    // cascades into those child tables; they are dropped right afterwards anyway.
    db.execSQL("DROP TABLE IF EXISTS `ConnectionInfoModel`");
    db.execSQL("DROP TABLE IF EXISTS `XstreamUserInfoModel`");
    db.execSQL("DROP TABLE IF EXISTS `EPGModel`");
    db.execSQL("DROP TABLE IF EXISTS `EPGModelDescription`");
    db.execSQL("DROP TABLE IF EXISTS `HistoryModel`");
    db.execSQL("DROP TABLE IF EXISTS `AppDesignModel`");
    db.execSQL("DROP TABLE IF EXISTS `RefreshDataModel`");
    db.execSQL("DROP TABLE IF EXISTS `LiveChannelModelForSc`");
    db.execSQL("DROP TABLE IF EXISTS `CategoryModel`");
    db.execSQL("DROP TABLE IF EXISTS `RecordingScheduleModel`");
    db.execSQL("DROP TABLE IF EXISTS `CloudPurpleUserModel`");
    db.execSQL("DROP TABLE IF EXISTS `MediaMUserProfileModel`");
    db.execSQL("DROP TABLE IF EXISTS `CloudMediaFavouriteModel`");
    db.execSQL("DROP TABLE IF EXISTS `ParentalHiddenControlModel`");
    db.execSQL("DROP TABLE IF EXISTS `UserDataManageModel`");
    db.execSQL("DROP TABLE IF EXISTS `SubtitleModel`");
    db.execSQL("DROP TABLE IF EXISTS `RatioInfoModel`");
    db.execSQL("DROP TABLE IF EXISTS `MyGenreModel`");
    db.execSQL("DROP TABLE IF EXISTS `CustomCategoryModel`");
    db.execSQL("DROP TABLE IF EXISTS `CategoryContentModel`");
    db.execSQL("DROP TABLE IF EXISTS `ContentHistoryModel`");
    db.execSQL("DROP TABLE IF EXISTS `QueuedRequestEntity`");
    db.execSQL("DROP TABLE IF EXISTS `UserProfileModel`");
    db.execSQL("DROP TABLE IF EXISTS `DownloadingFailureLogModel`");
    // Dropping an FTS4 virtual table also removes the shadow tables SQLite created for it.
    db.execSQL("DROP TABLE IF EXISTS `VodKeywordFts`");
    db.execSQL("DROP TABLE IF EXISTS `SeriesKeywordFts`");
    // The callbacks run only after every table is gone, so each one sees an empty schema. A null
    // list skips notification, and an empty list loops zero times.
    if (PSDatabase_Impl.dropCallbacksToCheck(this.database) != null) {
      // The bound is read once from dropCallbacksToCount, and each index from 0 to _size - 1 is
      // then fetched through dropCallbacksToRun.
      final int _size = PSDatabase_Impl.dropCallbacksToCount(this.database).size();
      for (int _i = 0; _i < _size; _i++) {
        // Callbacks run in list order on the same db handle. An exception from one stops the rest
        // and leaves dropAllTables through that exception.
        PSDatabase_Impl.dropCallbacksToRun(this.database).get(_i).onDestructiveMigration(db);
      }
    }
  }

  /**
   * Only notifies the create callbacks; the tables themselves come from createAllTables, and
   * nothing here issues SQL.
   */
  @Override
  public void onCreate(final SupportSQLiteDatabase db) {
    // Same null check and single-read bound as in dropAllTables, applied to the create list.
    if (PSDatabase_Impl.createCallbacksToCheck(this.database) != null) {
      final int _size = PSDatabase_Impl.createCallbacksToCount(this.database).size();
      for (int _i = 0; _i < _size; _i++) {
        // Each callback gets the same db in list order; an exception thrown by one skips the
        // remaining callbacks.
        PSDatabase_Impl.createCallbacksToRun(this.database).get(_i).onCreate(db);
      }
    }
  }

  @Override
  public void onOpen(final SupportSQLiteDatabase db) {
    PSDatabase_Impl.beginDatabaseOpen(this.database, db);
    // SQLite keeps foreign-key enforcement off per connection by default and does not store this
    // setting in the file, so it is set on every open. Without it, the ON DELETE CASCADE clauses
    // on XstreamUserInfoModel, EPGModel, EPGModelDescription and HistoryModel would not remove
    // child rows.
    db.execSQL("PRAGMA foreign_keys = ON");
    PSDatabase_Impl.completeDatabaseOpen(this.database, db);
    // Open callbacks come last, once both hooks have run. The null check and the single-read bound
    // follow dropAllTables.
    if (PSDatabase_Impl.openCallbacksToCheck(this.database) != null) {
      final int _size = PSDatabase_Impl.openCallbacksToCount(this.database).size();
      for (int _i = 0; _i < _size; _i++) {
        PSDatabase_Impl.openCallbacksToRun(this.database).get(_i).onOpen(db);
      }
    }
  }

  /**
   * Runs before any migration step touches db.
   */
  @Override
  public void onPreMigrate(final SupportSQLiteDatabase db) {
    // Drops, through Room's DBUtil, the FTS content-sync triggers present in db before migrations
    // run. The two FTS4 tables in createAllTables declare no content table.
    DBUtil.dropFtsSyncTriggers(db);
  }

  /**
   * Nothing runs after migrations; whether the migrated file matches is still decided by
   * onValidateSchema.
   */
  @Override
  public void onPostMigrate(final SupportSQLiteDatabase db) {
  }

  /**
   * Checks the 29 tables in the order createAllTables creates them and returns an invalid result
   * for the first mismatch. If VodModel and UserProfileModel both differ, only VodModel is
   * reported. A valid result comes only after every comparison passes.
   */
  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
    // Each table's expected layout is compared with the layout read from the database.
    final HashMap<String, TableInfo.Column> _columnsLiveChannelModel = new HashMap<String, TableInfo.Column>(31);
    // Arguments are name, SQL type, notNull, primary-key position (1 for the sole key column, 0
    // elsewhere) and the default text, which is null where the DDL has no DEFAULT. Columns are
    // matched by name through the map, so the put order need not follow the CREATE statement.
    _columnsLiveChannelModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    _columnsLiveChannelModel.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
    _columnsLiveChannelModel.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
    _columnsLiveChannelModel.put("channel_count_per_group", new TableInfo.Column("channel_count_per_group", "INTEGER", true, 0, null, 1));
    _columnsLiveChannelModel.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0, null, 1));
    _columnsLiveChannelModel.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModel.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModel.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModel.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModel.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModel.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModel.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModel.put("userAgent", new TableInfo.Column("userAgent", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModel.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModel.put("custom_sid", new TableInfo.Column("custom_sid", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModel.put("direct_source", new TableInfo.Column("direct_source", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModel.put("tv_archive", new TableInfo.Column("tv_archive", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModel.put("tv_archive_id", new TableInfo.Column("tv_archive_id", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModel.put("tv_archive_duration", new TableInfo.Column("tv_archive_duration", "TEXT", false, 0, null, 1));
    // is_adult is NOT NULL here and in VodModel and SeriesModel, matching their DDL. Changing one
    // of these flags to nullable means editing both the CREATE string and this notNull argument.
    _columnsLiveChannelModel.put("is_adult", new TableInfo.Column("is_adult", "INTEGER", true, 0, null, 1));
    _columnsLiveChannelModel.put("parental_control", new TableInfo.Column("parental_control", "INTEGER", true, 0, null, 1));
    _columnsLiveChannelModel.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, 1));
    _columnsLiveChannelModel.put("set_as_default", new TableInfo.Column("set_as_default", "INTEGER", true, 0, null, 1));
    _columnsLiveChannelModel.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
    _columnsLiveChannelModel.put("archive", new TableInfo.Column("archive", "INTEGER", true, 0, null, 1));
    // The spelling channel_archive must match createAllTables exactly. LiveChannelModelForSc uses
    // channelarchive instead, and the two layouts are checked independently.
    _columnsLiveChannelModel.put("channel_archive", new TableInfo.Column("channel_archive", "INTEGER", true, 0, null, 1));
    _columnsLiveChannelModel.put("linkM3u8", new TableInfo.Column("linkM3u8", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModel.put("linkTS", new TableInfo.Column("linkTS", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModel.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModel.put("profileUId", new TableInfo.Column("profileUId", "INTEGER", true, 0, null, 1));
    // An empty set means the file's LiveChannelModel must declare no foreign keys. A foreign key
    // added to the table by a migration alone would make the comparison fail.
    final HashSet<TableInfo.ForeignKey> _foreignKeysLiveChannelModel = new HashSet<TableInfo.ForeignKey>(0);
    // Likewise no index is expected, so an index created on LiveChannelModel without a matching
    // entry here fails validation.
    final HashSet<TableInfo.Index> _indicesLiveChannelModel = new HashSet<TableInfo.Index>(0);
    // Bundles name, columns, foreign keys and indexes. Equality covers all four, so each must
    // agree with the DDL.
    final TableInfo _infoLiveChannelModel = new TableInfo("LiveChannelModel", _columnsLiveChannelModel, _foreignKeysLiveChannelModel, _indicesLiveChannelModel);
    // Reads the layout SQLite reports for the table in this file, including its columns, foreign
    // keys and indexes.
    final TableInfo _existingLiveChannelModel = TableInfo.read(db, "LiveChannelModel");
    // Any difference in a column's type, nullability, key position or default, or in the
    // foreign-key or index sets, makes the two objects unequal.
    if (!_infoLiveChannelModel.equals(_existingLiveChannelModel)) {
      // The message is the table name, the entity's full class name in parentheses, then the
      // Expected and Found layouts on separate lines. That lets a mismatch be traced to a single
      // column.
      return new RoomOpenHelper.ValidationResult(false, "LiveChannelModel(com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel).\n"
              + " Expected:\n" + _infoLiveChannelModel + "\n" + " Found:\n" + _existingLiveChannelModel);
    }
    // The capacity is only a sizing hint. A HashMap given 44 gets a table of 64 with a resize
    // threshold of 48, so 44 entries fit without resizing. The 31 given to LiveChannelModel rounds
    // to 32 with threshold 24 and resizes once, and neither affects validation.
    final HashMap<String, TableInfo.Column> _columnsVodModel = new HashMap<String, TableInfo.Column>(44);
    _columnsVodModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    _columnsVodModel.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
    _columnsVodModel.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
    _columnsVodModel.put("channel_count_per_group", new TableInfo.Column("channel_count_per_group", "INTEGER", true, 0, null, 1));
    _columnsVodModel.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0, null, 1));
    _columnsVodModel.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("rating_5based", new TableInfo.Column("rating_5based", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("custom_sid", new TableInfo.Column("custom_sid", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("container_extension", new TableInfo.Column("container_extension", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("direct_source", new TableInfo.Column("direct_source", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("userAgent", new TableInfo.Column("userAgent", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("is_adult", new TableInfo.Column("is_adult", "INTEGER", true, 0, null, 1));
    _columnsVodModel.put("parental_control", new TableInfo.Column("parental_control", "INTEGER", true, 0, null, 1));
    _columnsVodModel.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, 1));
    _columnsVodModel.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
    _columnsVodModel.put("archive", new TableInfo.Column("archive", "INTEGER", true, 0, null, 1));
    _columnsVodModel.put("tmdb_id", new TableInfo.Column("tmdb_id", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("tmdb_logo", new TableInfo.Column("tmdb_logo", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("tmdb_backdrop", new TableInfo.Column("tmdb_backdrop", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("release_date", new TableInfo.Column("release_date", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("video_codec", new TableInfo.Column("video_codec", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("audio_codec", new TableInfo.Column("audio_codec", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("quality", new TableInfo.Column("quality", "TEXT", false, 0, null, 1));
    // bitrate is the only integer measure in VodModel besides duration_sec, and both are declared
    // notNull true to match their NOT NULL in the DDL.
    _columnsVodModel.put("bitrate", new TableInfo.Column("bitrate", "INTEGER", true, 0, null, 1));
    _columnsVodModel.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("profileUId", new TableInfo.Column("profileUId", "INTEGER", true, 0, null, 1));
    _columnsVodModel.put("certification", new TableInfo.Column("certification", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("certification_country", new TableInfo.Column("certification_country", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("content_keyword", new TableInfo.Column("content_keyword", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("backdrop", new TableInfo.Column("backdrop", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("plot", new TableInfo.Column("plot", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, 1));
    _columnsVodModel.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
    // Writing the same name twice in a put replaces the earlier entry, so a duplicated line would
    // silently keep only the last definition.
    _columnsVodModel.put("duration_sec", new TableInfo.Column("duration_sec", "INTEGER", true, 0, null, 1));
    // playable_link closes the VodModel map. The 44 entries equal the 44 columns in the CREATE
    // statement, and a column present in the file but missing here makes the maps unequal.
    _columnsVodModel.put("playable_link", new TableInfo.Column("playable_link", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysVodModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesVodModel = new HashSet<TableInfo.Index>(0);
    // Built only after every column is in the map; the map is passed in directly.
    final TableInfo _infoVodModel = new TableInfo("VodModel", _columnsVodModel, _foreignKeysVodModel, _indicesVodModel);
    final TableInfo _existingVodModel = TableInfo.read(db, "VodModel");
    // A VodModel mismatch returns before SeriesModel or any later table is read.
    if (!_infoVodModel.equals(_existingVodModel)) {
      return new RoomOpenHelper.ValidationResult(false, "VodModel(com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel).\n"
              + " Expected:\n" + _infoVodModel + "\n" + " Found:\n" + _existingVodModel);
    }
    // SeriesModel expects 37 columns. Its map is keyed by name, so the position of is_adult near
    // the end of the DDL does not matter.
    final HashMap<String, TableInfo.Column> _columnsSeriesModel = new HashMap<String, TableInfo.Column>(37);
    _columnsSeriesModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    _columnsSeriesModel.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
    _columnsSeriesModel.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
    _columnsSeriesModel.put("channel_count_per_group", new TableInfo.Column("channel_count_per_group", "INTEGER", true, 0, null, 1));
    _columnsSeriesModel.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0, null, 1));
    _columnsSeriesModel.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
    // series_id is the text id for this table, nullable like stream_id in VodModel.
    _columnsSeriesModel.put("series_id", new TableInfo.Column("series_id", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("plot", new TableInfo.Column("plot", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("director", new TableInfo.Column("director", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
    // This table spells releaseDate in camel case, while VodModel uses release_date; each expected
    // layout repeats its own table's spelling.
    _columnsSeriesModel.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("last_modified", new TableInfo.Column("last_modified", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("rating_5based", new TableInfo.Column("rating_5based", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("backdrop", new TableInfo.Column("backdrop", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("youtube_trailer", new TableInfo.Column("youtube_trailer", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("episode_run_time", new TableInfo.Column("episode_run_time", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("userAgent", new TableInfo.Column("userAgent", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("parental_control", new TableInfo.Column("parental_control", "INTEGER", true, 0, null, 1));
    _columnsSeriesModel.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, 1));
    _columnsSeriesModel.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
    _columnsSeriesModel.put("archive", new TableInfo.Column("archive", "INTEGER", true, 0, null, 1));
    _columnsSeriesModel.put("tmdb_id", new TableInfo.Column("tmdb_id", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("tmdb_logo", new TableInfo.Column("tmdb_logo", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("tmdb_backdrop", new TableInfo.Column("tmdb_backdrop", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("is_adult", new TableInfo.Column("is_adult", "INTEGER", true, 0, null, 1));
    _columnsSeriesModel.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("profileUId", new TableInfo.Column("profileUId", "INTEGER", true, 0, null, 1));
    _columnsSeriesModel.put("certification", new TableInfo.Column("certification", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("certification_country", new TableInfo.Column("certification_country", "TEXT", false, 0, null, 1));
    _columnsSeriesModel.put("content_keyword", new TableInfo.Column("content_keyword", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSeriesModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSeriesModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSeriesModel = new TableInfo("SeriesModel", _columnsSeriesModel, _foreignKeysSeriesModel, _indicesSeriesModel);
    // Read only when LiveChannelModel and VodModel have already matched.
    final TableInfo _existingSeriesModel = TableInfo.read(db, "SeriesModel");
    if (!_infoSeriesModel.equals(_existingSeriesModel)) {
      return new RoomOpenHelper.ValidationResult(false, "SeriesModel(com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel).\n"
              + " Expected:\n" + _infoSeriesModel + "\n" + " Found:\n" + _existingSeriesModel);
    }
    // ConnectionInfoModel expects 46 columns, the largest of the ordinary tables. Adding one
    // column here and in the DDL keeps them in step.
    final HashMap<String, TableInfo.Column> _columnsConnectionInfoModel = new HashMap<String, TableInfo.Column>(46);
    _columnsConnectionInfoModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    _columnsConnectionInfoModel.put("playlistName", new TableInfo.Column("playlistName", "TEXT", false, 0, null, 1));
    // type is notNull true, one of the three required text columns along with loginType and
    // playlistType.
    _columnsConnectionInfoModel.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
    _columnsConnectionInfoModel.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, 1));
    _columnsConnectionInfoModel.put("domainUrl", new TableInfo.Column("domainUrl", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("epgUrl", new TableInfo.Column("epgUrl", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("vodUrl", new TableInfo.Column("vodUrl", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("epgMode", new TableInfo.Column("epgMode", "TEXT", false, 0, null, 1));
    // The default is compared as the SQL text "0", matching DEFAULT 0 in the DDL. A null here
    // against a file whose column has a DEFAULT is a mismatch.
    _columnsConnectionInfoModel.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, "0", 1));
    // lastLoginDate carries the same "0" default, so both date columns store 0 when an INSERT
    // leaves them out.
    _columnsConnectionInfoModel.put("lastLoginDate", new TableInfo.Column("lastLoginDate", "INTEGER", true, 0, "0", 1));
    // expireDate has no default, so an INSERT must bind it; notNull true matches the DDL.
    _columnsConnectionInfoModel.put("expireDate", new TableInfo.Column("expireDate", "INTEGER", true, 0, null, 1));
    _columnsConnectionInfoModel.put("epgOffset", new TableInfo.Column("epgOffset", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("group_channel_numbering", new TableInfo.Column("group_channel_numbering", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("lastLogin", new TableInfo.Column("lastLogin", "INTEGER", true, 0, null, 1));
    _columnsConnectionInfoModel.put("userAgent", new TableInfo.Column("userAgent", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("resolveBeforeDomain", new TableInfo.Column("resolveBeforeDomain", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("codeLoginData", new TableInfo.Column("codeLoginData", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("codeModeToken", new TableInfo.Column("codeModeToken", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("isDefaultLoginProfile", new TableInfo.Column("isDefaultLoginProfile", "INTEGER", true, 0, null, 1));
    _columnsConnectionInfoModel.put("isMainProfile", new TableInfo.Column("isMainProfile", "INTEGER", true, 0, null, 1));
    _columnsConnectionInfoModel.put("isSubProfile", new TableInfo.Column("isSubProfile", "INTEGER", true, 0, null, 1));
    _columnsConnectionInfoModel.put("parentProfileId", new TableInfo.Column("parentProfileId", "INTEGER", true, 0, null, 1));
    _columnsConnectionInfoModel.put("subProfileId", new TableInfo.Column("subProfileId", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("subProfileName", new TableInfo.Column("subProfileName", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("isDefaultSubLoginProfile", new TableInfo.Column("isDefaultSubLoginProfile", "INTEGER", true, 0, null, 1));
    _columnsConnectionInfoModel.put("lastSubProfileLogin", new TableInfo.Column("lastSubProfileLogin", "INTEGER", true, 0, null, 1));
    _columnsConnectionInfoModel.put("subProfileIcName", new TableInfo.Column("subProfileIcName", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("deletedFromLocal", new TableInfo.Column("deletedFromLocal", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("isDeletedFromServer", new TableInfo.Column("isDeletedFromServer", "INTEGER", true, 0, null, 1));
    _columnsConnectionInfoModel.put("loginType", new TableInfo.Column("loginType", "TEXT", true, 0, null, 1));
    _columnsConnectionInfoModel.put("playlistType", new TableInfo.Column("playlistType", "TEXT", true, 0, null, 1));
    _columnsConnectionInfoModel.put("loginCode", new TableInfo.Column("loginCode", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("playlistId", new TableInfo.Column("playlistId", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("profileColor", new TableInfo.Column("profileColor", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("userPlaylistType", new TableInfo.Column("userPlaylistType", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("resellerCode", new TableInfo.Column("resellerCode", "TEXT", false, 0, null, 1));
    _columnsConnectionInfoModel.put("dnsId", new TableInfo.Column("dnsId", "INTEGER", true, 0, null, 1));
    // The expected default is the two-character SQL literal '' (an empty string in quotes),
    // written exactly as in DEFAULT '' in the DDL. The same literal applies to the five DNS
    // columns that follow.
    _columnsConnectionInfoModel.put("liveDns", new TableInfo.Column("liveDns", "TEXT", false, 0, "''", 1));
    _columnsConnectionInfoModel.put("epgDns", new TableInfo.Column("epgDns", "TEXT", false, 0, "''", 1));
    _columnsConnectionInfoModel.put("movieDns", new TableInfo.Column("movieDns", "TEXT", false, 0, "''", 1));
    _columnsConnectionInfoModel.put("seriesDns", new TableInfo.Column("seriesDns", "TEXT", false, 0, "''", 1));
    _columnsConnectionInfoModel.put("catchupDns", new TableInfo.Column("catchupDns", "TEXT", false, 0, "''", 1));
    _columnsConnectionInfoModel.put("sportGuideDns", new TableInfo.Column("sportGuideDns", "TEXT", false, 0, "''", 1));
    // The parent table itself declares no foreign keys; the references point into it from the
    // child tables.
    final HashSet<TableInfo.ForeignKey> _foreignKeysConnectionInfoModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesConnectionInfoModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoConnectionInfoModel = new TableInfo("ConnectionInfoModel", _columnsConnectionInfoModel, _foreignKeysConnectionInfoModel, _indicesConnectionInfoModel);
    final TableInfo _existingConnectionInfoModel = TableInfo.read(db, "ConnectionInfoModel");
    if (!_infoConnectionInfoModel.equals(_existingConnectionInfoModel)) {
      return new RoomOpenHelper.ValidationResult(false, "ConnectionInfoModel(com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel).\n"
              + " Expected:\n" + _infoConnectionInfoModel + "\n" + " Found:\n" + _existingConnectionInfoModel);
    }
    final HashMap<String, TableInfo.Column> _columnsXstreamUserInfoModel = new HashMap<String, TableInfo.Column>(19);
    // Here uid is notNull false while still at key position 1, matching the DDL's uid declared
    // without NOT NULL.
    _columnsXstreamUserInfoModel.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, 1));
    // connectionId is nullable here, so rows not tied to any connection are accepted and not
    // checked against the parent.
    _columnsXstreamUserInfoModel.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", false, 0, null, 1));
    _columnsXstreamUserInfoModel.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
    _columnsXstreamUserInfoModel.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
    _columnsXstreamUserInfoModel.put("account_status", new TableInfo.Column("account_status", "TEXT", false, 0, null, 1));
    _columnsXstreamUserInfoModel.put("expiry_date", new TableInfo.Column("expiry_date", "TEXT", false, 0, null, 1));
    _columnsXstreamUserInfoModel.put("set_is_trial", new TableInfo.Column("set_is_trial", "TEXT", false, 0, null, 1));
    _columnsXstreamUserInfoModel.put("active_connection", new TableInfo.Column("active_connection", "TEXT", false, 0, null, 1));
    _columnsXstreamUserInfoModel.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
    _columnsXstreamUserInfoModel.put("max_connection", new TableInfo.Column("max_connection", "TEXT", false, 0, null, 1));
    _columnsXstreamUserInfoModel.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, 1));
    _columnsXstreamUserInfoModel.put("port", new TableInfo.Column("port", "TEXT", false, 0, null, 1));
    _columnsXstreamUserInfoModel.put("https_port", new TableInfo.Column("https_port", "TEXT", false, 0, null, 1));
    _columnsXstreamUserInfoModel.put("server_protocol", new TableInfo.Column("server_protocol", "TEXT", false, 0, null, 1));
    _columnsXstreamUserInfoModel.put("rtmp_port", new TableInfo.Column("rtmp_port", "TEXT", false, 0, null, 1));
    _columnsXstreamUserInfoModel.put("timestamp_now", new TableInfo.Column("timestamp_now", "TEXT", false, 0, null, 1));
    _columnsXstreamUserInfoModel.put("time_now", new TableInfo.Column("time_now", "TEXT", false, 0, null, 1));
    _columnsXstreamUserInfoModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
    // dnsId is the only NOT NULL column in this table apart from nothing else: uid and
    // connectionId accept NULL.
    _columnsXstreamUserInfoModel.put("dnsId", new TableInfo.Column("dnsId", "INTEGER", true, 0, null, 1));
    // Capacity 1 because exactly one foreign key is expected.
    final HashSet<TableInfo.ForeignKey> _foreignKeysXstreamUserInfoModel = new HashSet<TableInfo.ForeignKey>(1);
    // Arguments are referenced table, on-delete action, on-update action, local columns and
    // referenced columns. The delete action comes before the update action, matching ON UPDATE NO
    // ACTION ON DELETE CASCADE in the DDL.
    _foreignKeysXstreamUserInfoModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connectionId"), Arrays.asList("uid")));
    final HashSet<TableInfo.Index> _indicesXstreamUserInfoModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoXstreamUserInfoModel = new TableInfo("XstreamUserInfoModel", _columnsXstreamUserInfoModel, _foreignKeysXstreamUserInfoModel, _indicesXstreamUserInfoModel);
    final TableInfo _existingXstreamUserInfoModel = TableInfo.read(db, "XstreamUserInfoModel");
    if (!_infoXstreamUserInfoModel.equals(_existingXstreamUserInfoModel)) {
      return new RoomOpenHelper.ValidationResult(false, "XstreamUserInfoModel(com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel).\n"
              + " Expected:\n" + _infoXstreamUserInfoModel + "\n" + " Found:\n" + _existingXstreamUserInfoModel);
    }
    // EPGModel expects 6 columns, 1 foreign key and 1 index.
    final HashMap<String, TableInfo.Column> _columnsEPGModel = new HashMap<String, TableInfo.Column>(6);
    _columnsEPGModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    _columnsEPGModel.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
    _columnsEPGModel.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0, null, 1));
    _columnsEPGModel.put("programme_title", new TableInfo.Column("programme_title", "TEXT", false, 0, null, 1));
    _columnsEPGModel.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
    _columnsEPGModel.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysEPGModel = new HashSet<TableInfo.ForeignKey>(1);
    // Same cascade on connectionId as XstreamUserInfoModel; changing the action in the DDL
    // requires changing it here too.
    _foreignKeysEPGModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connectionId"), Arrays.asList("uid")));
    final HashSet<TableInfo.Index> _indicesEPGModel = new HashSet<TableInfo.Index>(1);
    // Arguments are index name, unique flag, column list and sort order per column. The column
    // list is ordered, so (connectionId, epg_channel_id, start_time, end_time) must match the
    // DDL's order exactly. There is one "ASC" per column.
    _indicesEPGModel.add(new TableInfo.Index("index_EPGModel_connectionId_epg_channel_id_start_time_end_time", true, Arrays.asList("connectionId", "epg_channel_id", "start_time", "end_time"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
    final TableInfo _infoEPGModel = new TableInfo("EPGModel", _columnsEPGModel, _foreignKeysEPGModel, _indicesEPGModel);
    // The index name read from the file must equal the one created by createAllTables.
    final TableInfo _existingEPGModel = TableInfo.read(db, "EPGModel");
    if (!_infoEPGModel.equals(_existingEPGModel)) {
      return new RoomOpenHelper.ValidationResult(false, "EPGModel(com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel).\n"
              + " Expected:\n" + _infoEPGModel + "\n" + " Found:\n" + _existingEPGModel);
    }
    final HashMap<String, TableInfo.Column> _columnsEPGModelDescription = new HashMap<String, TableInfo.Column>(8);
    _columnsEPGModelDescription.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    _columnsEPGModelDescription.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
    _columnsEPGModelDescription.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0, null, 1));
    _columnsEPGModelDescription.put("programme_date", new TableInfo.Column("programme_date", "TEXT", false, 0, null, 1));
    _columnsEPGModelDescription.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
    _columnsEPGModelDescription.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, 1));
    _columnsEPGModelDescription.put("programme_title", new TableInfo.Column("programme_title", "TEXT", false, 0, null, 1));
    _columnsEPGModelDescription.put("programme_desc", new TableInfo.Column("programme_desc", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysEPGModelDescription = new HashSet<TableInfo.ForeignKey>(1);
    _foreignKeysEPGModelDescription.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connectionId"), Arrays.asList("uid")));
    final HashSet<TableInfo.Index> _indicesEPGModelDescription = new HashSet<TableInfo.Index>(1);
    // A unique index over five columns, with programme_date third. Its name spells every column,
    // and the five "ASC" entries line up with the five columns.
    _indicesEPGModelDescription.add(new TableInfo.Index("index_EPGModelDescription_connectionId_epg_channel_id_programme_date_start_time_end_time", true, Arrays.asList("connectionId", "epg_channel_id", "programme_date", "start_time", "end_time"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
    final TableInfo _infoEPGModelDescription = new TableInfo("EPGModelDescription", _columnsEPGModelDescription, _foreignKeysEPGModelDescription, _indicesEPGModelDescription);
    final TableInfo _existingEPGModelDescription = TableInfo.read(db, "EPGModelDescription");
    if (!_infoEPGModelDescription.equals(_existingEPGModelDescription)) {
      return new RoomOpenHelper.ValidationResult(false, "EPGModelDescription(com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription).\n"
              + " Expected:\n" + _infoEPGModelDescription + "\n" + " Found:\n" + _existingEPGModelDescription);
    }
    final HashMap<String, TableInfo.Column> _columnsHistoryModel = new HashMap<String, TableInfo.Column>(13);
    _columnsHistoryModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    _columnsHistoryModel.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
    // stream_type is notNull true here, one of the few required text columns outside
    // ConnectionInfoModel.
    _columnsHistoryModel.put("stream_type", new TableInfo.Column("stream_type", "TEXT", true, 0, null, 1));
    _columnsHistoryModel.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0, null, 1));
    _columnsHistoryModel.put("series_id", new TableInfo.Column("series_id", "TEXT", false, 0, null, 1));
    _columnsHistoryModel.put("play_name", new TableInfo.Column("play_name", "TEXT", false, 0, null, 1));
    _columnsHistoryModel.put("first_watch_at", new TableInfo.Column("first_watch_at", "TEXT", false, 0, null, 1));
    _columnsHistoryModel.put("last_watch_at", new TableInfo.Column("last_watch_at", "TEXT", false, 0, null, 1));
    _columnsHistoryModel.put("total_length", new TableInfo.Column("total_length", "TEXT", false, 0, null, 1));
    _columnsHistoryModel.put("current_length", new TableInfo.Column("current_length", "TEXT", false, 0, null, 1));
    _columnsHistoryModel.put("playing_url", new TableInfo.Column("playing_url", "TEXT", false, 0, null, 1));
    _columnsHistoryModel.put("player_type", new TableInfo.Column("player_type", "TEXT", false, 0, null, 1));
    _columnsHistoryModel.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryModel = new HashSet<TableInfo.ForeignKey>(1);
    // HistoryModel is the fourth table whose connectionId cascades from ConnectionInfoModel.
    _foreignKeysHistoryModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connectionId"), Arrays.asList("uid")));
    final HashSet<TableInfo.Index> _indicesHistoryModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoHistoryModel = new TableInfo("HistoryModel", _columnsHistoryModel, _foreignKeysHistoryModel, _indicesHistoryModel);
    final TableInfo _existingHistoryModel = TableInfo.read(db, "HistoryModel");
    if (!_infoHistoryModel.equals(_existingHistoryModel)) {
      return new RoomOpenHelper.ValidationResult(false, "HistoryModel(com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel).\n"
              + " Expected:\n" + _infoHistoryModel + "\n" + " Found:\n" + _existingHistoryModel);
    }
    final HashMap<String, TableInfo.Column> _columnsAppDesignModel = new HashMap<String, TableInfo.Column>(5);
    _columnsAppDesignModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    _columnsAppDesignModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
    _columnsAppDesignModel.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0, null, 1));
    _columnsAppDesignModel.put("urls", new TableInfo.Column("urls", "TEXT", false, 0, null, 1));
    // The expected type is "BLOB", matching byteArray in the DDL; a TEXT column of that name would
    // fail.
    _columnsAppDesignModel.put("byteArray", new TableInfo.Column("byteArray", "BLOB", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysAppDesignModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesAppDesignModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoAppDesignModel = new TableInfo("AppDesignModel", _columnsAppDesignModel, _foreignKeysAppDesignModel, _indicesAppDesignModel);
    final TableInfo _existingAppDesignModel = TableInfo.read(db, "AppDesignModel");
    if (!_infoAppDesignModel.equals(_existingAppDesignModel)) {
      return new RoomOpenHelper.ValidationResult(false, "AppDesignModel(com.dorvobex.purplesdk.sdkmodels.entity_models.AppDesignModel).\n"
              + " Expected:\n" + _infoAppDesignModel + "\n" + " Found:\n" + _existingAppDesignModel);
    }
    final HashMap<String, TableInfo.Column> _columnsRefreshDataModel = new HashMap<String, TableInfo.Column>(6);
    _columnsRefreshDataModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    _columnsRefreshDataModel.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
    _columnsRefreshDataModel.put("stream_type", new TableInfo.Column("stream_type", "TEXT", true, 0, null, 1));
    _columnsRefreshDataModel.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
    _columnsRefreshDataModel.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
    // count is the only nullable column in RefreshDataModel besides none of the timestamps,
    // matching its plain INTEGER declaration.
    _columnsRefreshDataModel.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysRefreshDataModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesRefreshDataModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoRefreshDataModel = new TableInfo("RefreshDataModel", _columnsRefreshDataModel, _foreignKeysRefreshDataModel, _indicesRefreshDataModel);
    final TableInfo _existingRefreshDataModel = TableInfo.read(db, "RefreshDataModel");
    if (!_infoRefreshDataModel.equals(_existingRefreshDataModel)) {
      return new RoomOpenHelper.ValidationResult(false, "RefreshDataModel(com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel).\n"
              + " Expected:\n" + _infoRefreshDataModel + "\n" + " Found:\n" + _existingRefreshDataModel);
    }
    final HashMap<String, TableInfo.Column> _columnsLiveChannelModelForSc = new HashMap<String, TableInfo.Column>(31);
    _columnsLiveChannelModelForSc.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    _columnsLiveChannelModelForSc.put("channelUid", new TableInfo.Column("channelUid", "INTEGER", true, 0, null, 1));
    // connection_id uses the snake spelling here, matching this table's DDL.
    _columnsLiveChannelModelForSc.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, 1));
    _columnsLiveChannelModelForSc.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModelForSc.put("channel_count_per_group", new TableInfo.Column("channel_count_per_group", "INTEGER", true, 0, null, 1));
    _columnsLiveChannelModelForSc.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModelForSc.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
    _columnsLiveChannelModelForSc.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModelForSc.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModelForSc.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModelForSc.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModelForSc.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModelForSc.put("user_agent", new TableInfo.Column("user_agent", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModelForSc.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModelForSc.put("custom_sid", new TableInfo.Column("custom_sid", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModelForSc.put("tv_archive", new TableInfo.Column("tv_archive", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModelForSc.put("direct_source", new TableInfo.Column("direct_source", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModelForSc.put("tv_archive_duration", new TableInfo.Column("tv_archive_duration", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModelForSc.put("parental_control", new TableInfo.Column("parental_control", "INTEGER", true, 0, null, 1));
    _columnsLiveChannelModelForSc.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, 1));
    _columnsLiveChannelModelForSc.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0, null, 1));
    _columnsLiveChannelModelForSc.put("set_as_default", new TableInfo.Column("set_as_default", "INTEGER", true, 0, null, 1));
    _columnsLiveChannelModelForSc.put("archive", new TableInfo.Column("archive", "INTEGER", true, 0, null, 1));
    // channelarchive is written without the underscore used in LiveChannelModel.
    _columnsLiveChannelModelForSc.put("channelarchive", new TableInfo.Column("channelarchive", "INTEGER", true, 0, null, 1));
    _columnsLiveChannelModelForSc.put("programme_title", new TableInfo.Column("programme_title", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModelForSc.put("programme_desc", new TableInfo.Column("programme_desc", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModelForSc.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
    _columnsLiveChannelModelForSc.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, 1));
    // status is notNull true and has no default, so every row must bind it.
    _columnsLiveChannelModelForSc.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
    _columnsLiveChannelModelForSc.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, 1));
    _columnsLiveChannelModelForSc.put("profileUId", new TableInfo.Column("profileUId", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysLiveChannelModelForSc = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesLiveChannelModelForSc = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoLiveChannelModelForSc = new TableInfo("LiveChannelModelForSc", _columnsLiveChannelModelForSc, _foreignKeysLiveChannelModelForSc, _indicesLiveChannelModelForSc);
    final TableInfo _existingLiveChannelModelForSc = TableInfo.read(db, "LiveChannelModelForSc");
    if (!_infoLiveChannelModelForSc.equals(_existingLiveChannelModelForSc)) {
      return new RoomOpenHelper.ValidationResult(false, "LiveChannelModelForSc(com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc).\n"
              + " Expected:\n" + _infoLiveChannelModelForSc + "\n" + " Found:\n" + _existingLiveChannelModelForSc);
    }
    final HashMap<String, TableInfo.Column> _columnsCategoryModel = new HashMap<String, TableInfo.Column>(17);
    _columnsCategoryModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    _columnsCategoryModel.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
    _columnsCategoryModel.put("categoryIndex", new TableInfo.Column("categoryIndex", "INTEGER", true, 0, null, 1));
    _columnsCategoryModel.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
    _columnsCategoryModel.put("countryIndex", new TableInfo.Column("countryIndex", "INTEGER", true, 0, null, 1));
    _columnsCategoryModel.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
    // streamType is the required text column of CategoryModel.
    _columnsCategoryModel.put("streamType", new TableInfo.Column("streamType", "TEXT", true, 0, null, 1));
    _columnsCategoryModel.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
    _columnsCategoryModel.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
    _columnsCategoryModel.put("categoryImage", new TableInfo.Column("categoryImage", "TEXT", false, 0, null, 1));
    _columnsCategoryModel.put("countryNameByCatId", new TableInfo.Column("countryNameByCatId", "TEXT", false, 0, null, 1));
    _columnsCategoryModel.put("countryCodeByCatId", new TableInfo.Column("countryCodeByCatId", "TEXT", false, 0, null, 1));
    _columnsCategoryModel.put("parental_control", new TableInfo.Column("parental_control", "INTEGER", true, 0, null, 1));
    _columnsCategoryModel.put("isCatchupCategory", new TableInfo.Column("isCatchupCategory", "INTEGER", true, 0, null, 1));
    _columnsCategoryModel.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
    _columnsCategoryModel.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, 1));
    _columnsCategoryModel.put("profileUId", new TableInfo.Column("profileUId", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCategoryModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCategoryModel = new TableInfo("CategoryModel", _columnsCategoryModel, _foreignKeysCategoryModel, _indicesCategoryModel);
    final TableInfo _existingCategoryModel = TableInfo.read(db, "CategoryModel");
    if (!_infoCategoryModel.equals(_existingCategoryModel)) {
      return new RoomOpenHelper.ValidationResult(false, "CategoryModel(com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel).\n"
              + " Expected:\n" + _infoCategoryModel + "\n" + " Found:\n" + _existingCategoryModel);
    }
    final HashMap<String, TableInfo.Column> _columnsRecordingScheduleModel = new HashMap<String, TableInfo.Column>(13);
    _columnsRecordingScheduleModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    // connection_id and the camel-case startTime and endTime mirror the mixed naming in the DDL.
    _columnsRecordingScheduleModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, 1));
    _columnsRecordingScheduleModel.put("showName", new TableInfo.Column("showName", "TEXT", false, 0, null, 1));
    _columnsRecordingScheduleModel.put("channelName", new TableInfo.Column("channelName", "TEXT", false, 0, null, 1));
    _columnsRecordingScheduleModel.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
    _columnsRecordingScheduleModel.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
    _columnsRecordingScheduleModel.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
    _columnsRecordingScheduleModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
    _columnsRecordingScheduleModel.put("pkgname", new TableInfo.Column("pkgname", "TEXT", false, 0, null, 1));
    _columnsRecordingScheduleModel.put("recordpath", new TableInfo.Column("recordpath", "TEXT", false, 0, null, 1));
    _columnsRecordingScheduleModel.put("servicenumber", new TableInfo.Column("servicenumber", "TEXT", false, 0, null, 1));
    _columnsRecordingScheduleModel.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, 1));
    _columnsRecordingScheduleModel.put("profileUId", new TableInfo.Column("profileUId", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysRecordingScheduleModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesRecordingScheduleModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoRecordingScheduleModel = new TableInfo("RecordingScheduleModel", _columnsRecordingScheduleModel, _foreignKeysRecordingScheduleModel, _indicesRecordingScheduleModel);
    final TableInfo _existingRecordingScheduleModel = TableInfo.read(db, "RecordingScheduleModel");
    if (!_infoRecordingScheduleModel.equals(_existingRecordingScheduleModel)) {
      return new RoomOpenHelper.ValidationResult(false, "RecordingScheduleModel(com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel).\n"
              + " Expected:\n" + _infoRecordingScheduleModel + "\n" + " Found:\n" + _existingRecordingScheduleModel);
    }
    final HashMap<String, TableInfo.Column> _columnsCloudPurpleUserModel = new HashMap<String, TableInfo.Column>(22);
    // token is put first, but the key is user_id. What counts is the key position argument, not
    // the map order.
    _columnsCloudPurpleUserModel.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
    // user_id is a text key at position 1 and notNull true, matching the table-level PRIMARY
    // KEY(`user_id`) clause.
    _columnsCloudPurpleUserModel.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
    _columnsCloudPurpleUserModel.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0, null, 1));
    _columnsCloudPurpleUserModel.put("user_type", new TableInfo.Column("user_type", "INTEGER", true, 0, null, 1));
    _columnsCloudPurpleUserModel.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
    _columnsCloudPurpleUserModel.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
    _columnsCloudPurpleUserModel.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
    _columnsCloudPurpleUserModel.put("profile_picture", new TableInfo.Column("profile_picture", "TEXT", false, 0, null, 1));
    _columnsCloudPurpleUserModel.put("phone_no", new TableInfo.Column("phone_no", "TEXT", false, 0, null, 1));
    _columnsCloudPurpleUserModel.put("credits", new TableInfo.Column("credits", "INTEGER", true, 0, null, 1));
    _columnsCloudPurpleUserModel.put("unlimited_credits", new TableInfo.Column("unlimited_credits", "INTEGER", true, 0, null, 1));
    _columnsCloudPurpleUserModel.put("is_unlimited_credit", new TableInfo.Column("is_unlimited_credit", "INTEGER", true, 0, null, 1));
    _columnsCloudPurpleUserModel.put("credit_expire_date", new TableInfo.Column("credit_expire_date", "TEXT", false, 0, null, 1));
    _columnsCloudPurpleUserModel.put("trial_expire", new TableInfo.Column("trial_expire", "TEXT", false, 0, null, 1));
    _columnsCloudPurpleUserModel.put("last_login", new TableInfo.Column("last_login", "TEXT", false, 0, null, 1));
    _columnsCloudPurpleUserModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
    _columnsCloudPurpleUserModel.put("is_verified", new TableInfo.Column("is_verified", "INTEGER", true, 0, null, 1));
    _columnsCloudPurpleUserModel.put("is_multi_dns", new TableInfo.Column("is_multi_dns", "INTEGER", true, 0, null, 1));
    _columnsCloudPurpleUserModel.put("added_by", new TableInfo.Column("added_by", "TEXT", false, 0, null, 1));
    _columnsCloudPurpleUserModel.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
    _columnsCloudPurpleUserModel.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, 1));
    _columnsCloudPurpleUserModel.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysCloudPurpleUserModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCloudPurpleUserModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCloudPurpleUserModel = new TableInfo("CloudPurpleUserModel", _columnsCloudPurpleUserModel, _foreignKeysCloudPurpleUserModel, _indicesCloudPurpleUserModel);
    final TableInfo _existingCloudPurpleUserModel = TableInfo.read(db, "CloudPurpleUserModel");
    if (!_infoCloudPurpleUserModel.equals(_existingCloudPurpleUserModel)) {
      return new RoomOpenHelper.ValidationResult(false, "CloudPurpleUserModel(com.dorvobex.purplesdk.sdkmodels.entity_models.CloudPurpleUserModel).\n"
              + " Expected:\n" + _infoCloudPurpleUserModel + "\n" + " Found:\n" + _existingCloudPurpleUserModel);
    }
    final HashMap<String, TableInfo.Column> _columnsMediaMUserProfileModel = new HashMap<String, TableInfo.Column>(17);
    // _id is the text key at position 1 for MediaMUserProfileModel, notNull true as in the DDL.
    _columnsMediaMUserProfileModel.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
    _columnsMediaMUserProfileModel.put("activate_profile", new TableInfo.Column("activate_profile", "INTEGER", true, 0, null, 1));
    _columnsMediaMUserProfileModel.put("last_used", new TableInfo.Column("last_used", "TEXT", false, 0, null, 1));
    _columnsMediaMUserProfileModel.put("parental_pin", new TableInfo.Column("parental_pin", "TEXT", false, 0, null, 1));
    _columnsMediaMUserProfileModel.put("pin", new TableInfo.Column("pin", "TEXT", false, 0, null, 1));
    _columnsMediaMUserProfileModel.put("playlist_id", new TableInfo.Column("playlist_id", "TEXT", false, 0, null, 1));
    _columnsMediaMUserProfileModel.put("profile_id", new TableInfo.Column("profile_id", "TEXT", false, 0, null, 1));
    _columnsMediaMUserProfileModel.put("profile_image", new TableInfo.Column("profile_image", "TEXT", false, 0, null, 1));
    _columnsMediaMUserProfileModel.put("profile_name", new TableInfo.Column("profile_name", "TEXT", false, 0, null, 1));
    _columnsMediaMUserProfileModel.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
    _columnsMediaMUserProfileModel.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, 1));
    _columnsMediaMUserProfileModel.put("favorite_live_tv", new TableInfo.Column("favorite_live_tv", "INTEGER", true, 0, null, 1));
    _columnsMediaMUserProfileModel.put("favorite_movie", new TableInfo.Column("favorite_movie", "INTEGER", true, 0, null, 1));
    _columnsMediaMUserProfileModel.put("favorite_show", new TableInfo.Column("favorite_show", "INTEGER", true, 0, null, 1));
    _columnsMediaMUserProfileModel.put("history_live_tv", new TableInfo.Column("history_live_tv", "INTEGER", true, 0, null, 1));
    _columnsMediaMUserProfileModel.put("history_movie", new TableInfo.Column("history_movie", "INTEGER", true, 0, null, 1));
    _columnsMediaMUserProfileModel.put("history_show", new TableInfo.Column("history_show", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysMediaMUserProfileModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesMediaMUserProfileModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoMediaMUserProfileModel = new TableInfo("MediaMUserProfileModel", _columnsMediaMUserProfileModel, _foreignKeysMediaMUserProfileModel, _indicesMediaMUserProfileModel);
    final TableInfo _existingMediaMUserProfileModel = TableInfo.read(db, "MediaMUserProfileModel");
    if (!_infoMediaMUserProfileModel.equals(_existingMediaMUserProfileModel)) {
      return new RoomOpenHelper.ValidationResult(false, "MediaMUserProfileModel(com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMUserProfileModel).\n"
              + " Expected:\n" + _infoMediaMUserProfileModel + "\n" + " Found:\n" + _existingMediaMUserProfileModel);
    }
    final HashMap<String, TableInfo.Column> _columnsCloudMediaFavouriteModel = new HashMap<String, TableInfo.Column>(11);
    _columnsCloudMediaFavouriteModel.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
    _columnsCloudMediaFavouriteModel.put("content_id", new TableInfo.Column("content_id", "TEXT", false, 0, null, 1));
    _columnsCloudMediaFavouriteModel.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, 1));
    _columnsCloudMediaFavouriteModel.put("content_url", new TableInfo.Column("content_url", "TEXT", false, 0, null, 1));
    // episode and season are expected as TEXT here, unlike the INTEGER columns of the same names
    // elsewhere.
    _columnsCloudMediaFavouriteModel.put("episode", new TableInfo.Column("episode", "TEXT", false, 0, null, 1));
    _columnsCloudMediaFavouriteModel.put("favorite_id", new TableInfo.Column("favorite_id", "TEXT", false, 0, null, 1));
    _columnsCloudMediaFavouriteModel.put("imdb", new TableInfo.Column("imdb", "TEXT", false, 0, null, 1));
    _columnsCloudMediaFavouriteModel.put("profile_id", new TableInfo.Column("profile_id", "TEXT", false, 0, null, 1));
    _columnsCloudMediaFavouriteModel.put("season", new TableInfo.Column("season", "TEXT", false, 0, null, 1));
    _columnsCloudMediaFavouriteModel.put("tmdb", new TableInfo.Column("tmdb", "TEXT", false, 0, null, 1));
    _columnsCloudMediaFavouriteModel.put("profileUId", new TableInfo.Column("profileUId", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysCloudMediaFavouriteModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCloudMediaFavouriteModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCloudMediaFavouriteModel = new TableInfo("CloudMediaFavouriteModel", _columnsCloudMediaFavouriteModel, _foreignKeysCloudMediaFavouriteModel, _indicesCloudMediaFavouriteModel);
    final TableInfo _existingCloudMediaFavouriteModel = TableInfo.read(db, "CloudMediaFavouriteModel");
    if (!_infoCloudMediaFavouriteModel.equals(_existingCloudMediaFavouriteModel)) {
      return new RoomOpenHelper.ValidationResult(false, "CloudMediaFavouriteModel(com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel).\n"
              + " Expected:\n" + _infoCloudMediaFavouriteModel + "\n" + " Found:\n" + _existingCloudMediaFavouriteModel);
    }
    final HashMap<String, TableInfo.Column> _columnsParentalHiddenControlModel = new HashMap<String, TableInfo.Column>(10);
    _columnsParentalHiddenControlModel.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
    _columnsParentalHiddenControlModel.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
    _columnsParentalHiddenControlModel.put("category_title", new TableInfo.Column("category_title", "TEXT", false, 0, null, 1));
    _columnsParentalHiddenControlModel.put("content_id", new TableInfo.Column("content_id", "TEXT", false, 0, null, 1));
    _columnsParentalHiddenControlModel.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, 1));
    _columnsParentalHiddenControlModel.put("content_url", new TableInfo.Column("content_url", "TEXT", false, 0, null, 1));
    _columnsParentalHiddenControlModel.put("control_id", new TableInfo.Column("control_id", "TEXT", false, 0, null, 1));
    // hide and lock are expected nullable in ParentalHiddenControlModel, matching their plain
    // INTEGER declarations.
    _columnsParentalHiddenControlModel.put("hide", new TableInfo.Column("hide", "INTEGER", false, 0, null, 1));
    _columnsParentalHiddenControlModel.put("lock", new TableInfo.Column("lock", "INTEGER", false, 0, null, 1));
    _columnsParentalHiddenControlModel.put("profile_id", new TableInfo.Column("profile_id", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysParentalHiddenControlModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesParentalHiddenControlModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoParentalHiddenControlModel = new TableInfo("ParentalHiddenControlModel", _columnsParentalHiddenControlModel, _foreignKeysParentalHiddenControlModel, _indicesParentalHiddenControlModel);
    final TableInfo _existingParentalHiddenControlModel = TableInfo.read(db, "ParentalHiddenControlModel");
    if (!_infoParentalHiddenControlModel.equals(_existingParentalHiddenControlModel)) {
      return new RoomOpenHelper.ValidationResult(false, "ParentalHiddenControlModel(com.dorvobex.purplesdk.sdkmodels.entity_models.ParentalHiddenControlModel).\n"
              + " Expected:\n" + _infoParentalHiddenControlModel + "\n" + " Found:\n" + _existingParentalHiddenControlModel);
    }
    final HashMap<String, TableInfo.Column> _columnsUserDataManageModel = new HashMap<String, TableInfo.Column>(19);
    _columnsUserDataManageModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    _columnsUserDataManageModel.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, 1));
    _columnsUserDataManageModel.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, 1));
    _columnsUserDataManageModel.put("contentUrl", new TableInfo.Column("contentUrl", "TEXT", false, 0, null, 1));
    _columnsUserDataManageModel.put("episode", new TableInfo.Column("episode", "INTEGER", false, 0, null, 1));
    _columnsUserDataManageModel.put("favouriteId", new TableInfo.Column("favouriteId", "TEXT", false, 0, null, 1));
    _columnsUserDataManageModel.put("imdbId", new TableInfo.Column("imdbId", "TEXT", false, 0, null, 1));
    _columnsUserDataManageModel.put("season", new TableInfo.Column("season", "INTEGER", false, 0, null, 1));
    _columnsUserDataManageModel.put("tmdbId", new TableInfo.Column("tmdbId", "TEXT", false, 0, null, 1));
    _columnsUserDataManageModel.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, 1));
    _columnsUserDataManageModel.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
    _columnsUserDataManageModel.put("categoryTitle", new TableInfo.Column("categoryTitle", "TEXT", false, 0, null, 1));
    _columnsUserDataManageModel.put("controlId", new TableInfo.Column("controlId", "TEXT", false, 0, null, 1));
    // In UserDataManageModel, hide and lock are notNull true, unlike in
    // ParentalHiddenControlModel.
    _columnsUserDataManageModel.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, null, 1));
    _columnsUserDataManageModel.put("lock", new TableInfo.Column("lock", "INTEGER", true, 0, null, 1));
    _columnsUserDataManageModel.put("archive", new TableInfo.Column("archive", "INTEGER", true, 0, null, 1));
    _columnsUserDataManageModel.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, 1));
    _columnsUserDataManageModel.put("playlistId", new TableInfo.Column("playlistId", "TEXT", false, 0, null, 1));
    // connectionId is the last column and nullable, with no foreign key expected for it.
    _columnsUserDataManageModel.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysUserDataManageModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesUserDataManageModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoUserDataManageModel = new TableInfo("UserDataManageModel", _columnsUserDataManageModel, _foreignKeysUserDataManageModel, _indicesUserDataManageModel);
    final TableInfo _existingUserDataManageModel = TableInfo.read(db, "UserDataManageModel");
    if (!_infoUserDataManageModel.equals(_existingUserDataManageModel)) {
      return new RoomOpenHelper.ValidationResult(false, "UserDataManageModel(com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel).\n"
              + " Expected:\n" + _infoUserDataManageModel + "\n" + " Found:\n" + _existingUserDataManageModel);
    }
    final HashMap<String, TableInfo.Column> _columnsSubtitleModel = new HashMap<String, TableInfo.Column>(8);
    _columnsSubtitleModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    // SubtitleModel's connectionId is nullable, so validation accepts a file where that column
    // lacks NOT NULL, and only such a file.
    _columnsSubtitleModel.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", false, 0, null, 1));
    _columnsSubtitleModel.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, 1));
    _columnsSubtitleModel.put("imdbId", new TableInfo.Column("imdbId", "TEXT", false, 0, null, 1));
    _columnsSubtitleModel.put("subtitleId", new TableInfo.Column("subtitleId", "TEXT", false, 0, null, 1));
    _columnsSubtitleModel.put("languageName", new TableInfo.Column("languageName", "TEXT", false, 0, null, 1));
    _columnsSubtitleModel.put("subFileName", new TableInfo.Column("subFileName", "TEXT", false, 0, null, 1));
    _columnsSubtitleModel.put("downloadedPath", new TableInfo.Column("downloadedPath", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSubtitleModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSubtitleModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSubtitleModel = new TableInfo("SubtitleModel", _columnsSubtitleModel, _foreignKeysSubtitleModel, _indicesSubtitleModel);
    final TableInfo _existingSubtitleModel = TableInfo.read(db, "SubtitleModel");
    if (!_infoSubtitleModel.equals(_existingSubtitleModel)) {
      return new RoomOpenHelper.ValidationResult(false, "SubtitleModel(com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel).\n"
              + " Expected:\n" + _infoSubtitleModel + "\n" + " Found:\n" + _existingSubtitleModel);
    }
    final HashMap<String, TableInfo.Column> _columnsRatioInfoModel = new HashMap<String, TableInfo.Column>(6);
    _columnsRatioInfoModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    // RatioInfoModel requires connectionId, and everything else except the key is nullable.
    _columnsRatioInfoModel.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
    _columnsRatioInfoModel.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
    _columnsRatioInfoModel.put("streamId", new TableInfo.Column("streamId", "TEXT", false, 0, null, 1));
    _columnsRatioInfoModel.put("ratio", new TableInfo.Column("ratio", "TEXT", false, 0, null, 1));
    _columnsRatioInfoModel.put("playerType", new TableInfo.Column("playerType", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysRatioInfoModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesRatioInfoModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoRatioInfoModel = new TableInfo("RatioInfoModel", _columnsRatioInfoModel, _foreignKeysRatioInfoModel, _indicesRatioInfoModel);
    final TableInfo _existingRatioInfoModel = TableInfo.read(db, "RatioInfoModel");
    if (!_infoRatioInfoModel.equals(_existingRatioInfoModel)) {
      return new RoomOpenHelper.ValidationResult(false, "RatioInfoModel(com.dorvobex.purplesdk.sdkmodels.entity_models.RatioInfoModel).\n"
              + " Expected:\n" + _infoRatioInfoModel + "\n" + " Found:\n" + _existingRatioInfoModel);
    }
    // MyGenreModel expects 6 columns with no foreign keys or indexes.
    final HashMap<String, TableInfo.Column> _columnsMyGenreModel = new HashMap<String, TableInfo.Column>(6);
    _columnsMyGenreModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    _columnsMyGenreModel.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
    _columnsMyGenreModel.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, 1));
    _columnsMyGenreModel.put("genreName", new TableInfo.Column("genreName", "TEXT", false, 0, null, 1));
    _columnsMyGenreModel.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, 1));
    _columnsMyGenreModel.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysMyGenreModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesMyGenreModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoMyGenreModel = new TableInfo("MyGenreModel", _columnsMyGenreModel, _foreignKeysMyGenreModel, _indicesMyGenreModel);
    final TableInfo _existingMyGenreModel = TableInfo.read(db, "MyGenreModel");
    if (!_infoMyGenreModel.equals(_existingMyGenreModel)) {
      return new RoomOpenHelper.ValidationResult(false, "MyGenreModel(com.dorvobex.purplesdk.sdkmodels.entity_models.MyGenreModel).\n"
              + " Expected:\n" + _infoMyGenreModel + "\n" + " Found:\n" + _existingMyGenreModel);
    }
    final HashMap<String, TableInfo.Column> _columnsCustomCategoryModel = new HashMap<String, TableInfo.Column>(9);
    _columnsCustomCategoryModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    _columnsCustomCategoryModel.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
    // _id is an ordinary nullable text column at key position 0; the key is uid.
    _columnsCustomCategoryModel.put("_id", new TableInfo.Column("_id", "TEXT", false, 0, null, 1));
    _columnsCustomCategoryModel.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
    _columnsCustomCategoryModel.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
    _columnsCustomCategoryModel.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, 1));
    _columnsCustomCategoryModel.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, 1));
    _columnsCustomCategoryModel.put("profile_id", new TableInfo.Column("profile_id", "TEXT", false, 0, null, 1));
    _columnsCustomCategoryModel.put("profileUId", new TableInfo.Column("profileUId", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysCustomCategoryModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCustomCategoryModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCustomCategoryModel = new TableInfo("CustomCategoryModel", _columnsCustomCategoryModel, _foreignKeysCustomCategoryModel, _indicesCustomCategoryModel);
    final TableInfo _existingCustomCategoryModel = TableInfo.read(db, "CustomCategoryModel");
    if (!_infoCustomCategoryModel.equals(_existingCustomCategoryModel)) {
      return new RoomOpenHelper.ValidationResult(false, "CustomCategoryModel(com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel).\n"
              + " Expected:\n" + _infoCustomCategoryModel + "\n" + " Found:\n" + _existingCustomCategoryModel);
    }
    final HashMap<String, TableInfo.Column> _columnsCategoryContentModel = new HashMap<String, TableInfo.Column>(14);
    _columnsCategoryContentModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    _columnsCategoryContentModel.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
    _columnsCategoryContentModel.put("_id", new TableInfo.Column("_id", "TEXT", false, 0, null, 1));
    _columnsCategoryContentModel.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
    // content_id and content_type are both notNull true, matching the two NOT NULL text columns in
    // CategoryContentModel's DDL.
    _columnsCategoryContentModel.put("content_id", new TableInfo.Column("content_id", "TEXT", true, 0, null, 1));
    _columnsCategoryContentModel.put("content_type", new TableInfo.Column("content_type", "TEXT", true, 0, null, 1));
    _columnsCategoryContentModel.put("content_url", new TableInfo.Column("content_url", "TEXT", false, 0, null, 1));
    _columnsCategoryContentModel.put("episode", new TableInfo.Column("episode", "INTEGER", false, 0, null, 1));
    _columnsCategoryContentModel.put("season", new TableInfo.Column("season", "INTEGER", false, 0, null, 1));
    _columnsCategoryContentModel.put("profile_id", new TableInfo.Column("profile_id", "TEXT", false, 0, null, 1));
    _columnsCategoryContentModel.put("imdb", new TableInfo.Column("imdb", "TEXT", false, 0, null, 1));
    _columnsCategoryContentModel.put("tmdb", new TableInfo.Column("tmdb", "TEXT", false, 0, null, 1));
    _columnsCategoryContentModel.put("profileUId", new TableInfo.Column("profileUId", "INTEGER", true, 0, null, 1));
    // categoryUId is required, but no foreign key is expected, so no link to CustomCategoryModel
    // is checked.
    _columnsCategoryContentModel.put("categoryUId", new TableInfo.Column("categoryUId", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryContentModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCategoryContentModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCategoryContentModel = new TableInfo("CategoryContentModel", _columnsCategoryContentModel, _foreignKeysCategoryContentModel, _indicesCategoryContentModel);
    final TableInfo _existingCategoryContentModel = TableInfo.read(db, "CategoryContentModel");
    if (!_infoCategoryContentModel.equals(_existingCategoryContentModel)) {
      return new RoomOpenHelper.ValidationResult(false, "CategoryContentModel(com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryContentModel).\n"
              + " Expected:\n" + _infoCategoryContentModel + "\n" + " Found:\n" + _existingCategoryContentModel);
    }
    final HashMap<String, TableInfo.Column> _columnsContentHistoryModel = new HashMap<String, TableInfo.Column>(16);
    _columnsContentHistoryModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    _columnsContentHistoryModel.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
    _columnsContentHistoryModel.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, 1));
    _columnsContentHistoryModel.put("playlistId", new TableInfo.Column("playlistId", "TEXT", false, 0, null, 1));
    _columnsContentHistoryModel.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, 1));
    _columnsContentHistoryModel.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, 1));
    _columnsContentHistoryModel.put("contentUrl", new TableInfo.Column("contentUrl", "TEXT", false, 0, null, 1));
    _columnsContentHistoryModel.put("skipTime", new TableInfo.Column("skipTime", "TEXT", false, 0, null, 1));
    _columnsContentHistoryModel.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, 1));
    _columnsContentHistoryModel.put("timeStampAt", new TableInfo.Column("timeStampAt", "TEXT", false, 0, null, 1));
    _columnsContentHistoryModel.put("historyId", new TableInfo.Column("historyId", "TEXT", false, 0, null, 1));
    _columnsContentHistoryModel.put("season", new TableInfo.Column("season", "TEXT", false, 0, null, 1));
    _columnsContentHistoryModel.put("episode", new TableInfo.Column("episode", "TEXT", false, 0, null, 1));
    _columnsContentHistoryModel.put("contentImageUrl", new TableInfo.Column("contentImageUrl", "TEXT", false, 0, null, 1));
    // lastWatchTime is a nullable integer, while most other time-like values in this table are
    // text.
    _columnsContentHistoryModel.put("lastWatchTime", new TableInfo.Column("lastWatchTime", "INTEGER", false, 0, null, 1));
    _columnsContentHistoryModel.put("profileUId", new TableInfo.Column("profileUId", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysContentHistoryModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesContentHistoryModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoContentHistoryModel = new TableInfo("ContentHistoryModel", _columnsContentHistoryModel, _foreignKeysContentHistoryModel, _indicesContentHistoryModel);
    final TableInfo _existingContentHistoryModel = TableInfo.read(db, "ContentHistoryModel");
    if (!_infoContentHistoryModel.equals(_existingContentHistoryModel)) {
      return new RoomOpenHelper.ValidationResult(false, "ContentHistoryModel(com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel).\n"
              + " Expected:\n" + _infoContentHistoryModel + "\n" + " Found:\n" + _existingContentHistoryModel);
    }
    final HashMap<String, TableInfo.Column> _columnsQueuedRequestEntity = new HashMap<String, TableInfo.Column>(13);
    // id is a text key at position 1; QueuedRequestEntity has no integer uid.
    _columnsQueuedRequestEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
    _columnsQueuedRequestEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
    _columnsQueuedRequestEntity.put("method", new TableInfo.Column("method", "TEXT", false, 0, null, 1));
    _columnsQueuedRequestEntity.put("userAgent", new TableInfo.Column("userAgent", "TEXT", false, 0, null, 1));
    _columnsQueuedRequestEntity.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
    _columnsQueuedRequestEntity.put("formData", new TableInfo.Column("formData", "TEXT", false, 0, null, 1));
    _columnsQueuedRequestEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
    _columnsQueuedRequestEntity.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, 1));
    _columnsQueuedRequestEntity.put("maxRetries", new TableInfo.Column("maxRetries", "INTEGER", true, 0, null, 1));
    _columnsQueuedRequestEntity.put("requiresAuth", new TableInfo.Column("requiresAuth", "INTEGER", true, 0, null, 1));
    _columnsQueuedRequestEntity.put("requestType", new TableInfo.Column("requestType", "TEXT", false, 0, null, 1));
    _columnsQueuedRequestEntity.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, 1));
    _columnsQueuedRequestEntity.put("profileUId", new TableInfo.Column("profileUId", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysQueuedRequestEntity = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesQueuedRequestEntity = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoQueuedRequestEntity = new TableInfo("QueuedRequestEntity", _columnsQueuedRequestEntity, _foreignKeysQueuedRequestEntity, _indicesQueuedRequestEntity);
    final TableInfo _existingQueuedRequestEntity = TableInfo.read(db, "QueuedRequestEntity");
    if (!_infoQueuedRequestEntity.equals(_existingQueuedRequestEntity)) {
      // This message names an entity class from a different package than the other tables, but it
      // follows the same Expected/Found format.
      return new RoomOpenHelper.ValidationResult(false, "QueuedRequestEntity(com.dorvobex.purplesdk.offlinecaching.database.entity.QueuedRequestEntity).\n"
              + " Expected:\n" + _infoQueuedRequestEntity + "\n" + " Found:\n" + _existingQueuedRequestEntity);
    }
    final HashMap<String, TableInfo.Column> _columnsUserProfileModel = new HashMap<String, TableInfo.Column>(21);
    // The key column is spelled uId; a file with uid would not match this map entry.
    _columnsUserProfileModel.put("uId", new TableInfo.Column("uId", "INTEGER", true, 1, null, 1));
    _columnsUserProfileModel.put("_id", new TableInfo.Column("_id", "TEXT", false, 0, null, 1));
    _columnsUserProfileModel.put("activate_profile", new TableInfo.Column("activate_profile", "INTEGER", true, 0, null, 1));
    _columnsUserProfileModel.put("last_used", new TableInfo.Column("last_used", "TEXT", false, 0, null, 1));
    _columnsUserProfileModel.put("parental_pin", new TableInfo.Column("parental_pin", "TEXT", false, 0, null, 1));
    _columnsUserProfileModel.put("pin", new TableInfo.Column("pin", "TEXT", false, 0, null, 1));
    _columnsUserProfileModel.put("playlist_id", new TableInfo.Column("playlist_id", "TEXT", false, 0, null, 1));
    _columnsUserProfileModel.put("profile_id", new TableInfo.Column("profile_id", "TEXT", false, 0, null, 1));
    _columnsUserProfileModel.put("profile_image", new TableInfo.Column("profile_image", "TEXT", false, 0, null, 1));
    _columnsUserProfileModel.put("profile_name", new TableInfo.Column("profile_name", "TEXT", false, 0, null, 1));
    _columnsUserProfileModel.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
    _columnsUserProfileModel.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, 1));
    _columnsUserProfileModel.put("is_kids_profile", new TableInfo.Column("is_kids_profile", "INTEGER", true, 0, null, 1));
    _columnsUserProfileModel.put("selected_certificate", new TableInfo.Column("selected_certificate", "TEXT", false, 0, null, 1));
    _columnsUserProfileModel.put("age_rating", new TableInfo.Column("age_rating", "TEXT", false, 0, null, 1));
    _columnsUserProfileModel.put("favorite_live_tv", new TableInfo.Column("favorite_live_tv", "INTEGER", true, 0, null, 1));
    _columnsUserProfileModel.put("favorite_movie", new TableInfo.Column("favorite_movie", "INTEGER", true, 0, null, 1));
    _columnsUserProfileModel.put("favorite_show", new TableInfo.Column("favorite_show", "INTEGER", true, 0, null, 1));
    _columnsUserProfileModel.put("history_live_tv", new TableInfo.Column("history_live_tv", "INTEGER", true, 0, null, 1));
    _columnsUserProfileModel.put("history_movie", new TableInfo.Column("history_movie", "INTEGER", true, 0, null, 1));
    _columnsUserProfileModel.put("history_show", new TableInfo.Column("history_show", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfileModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesUserProfileModel = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoUserProfileModel = new TableInfo("UserProfileModel", _columnsUserProfileModel, _foreignKeysUserProfileModel, _indicesUserProfileModel);
    final TableInfo _existingUserProfileModel = TableInfo.read(db, "UserProfileModel");
    if (!_infoUserProfileModel.equals(_existingUserProfileModel)) {
      return new RoomOpenHelper.ValidationResult(false, "UserProfileModel(com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel).\n"
              + " Expected:\n" + _infoUserProfileModel + "\n" + " Found:\n" + _existingUserProfileModel);
    }
    final HashMap<String, TableInfo.Column> _columnsDownloadingFailureLogModel = new HashMap<String, TableInfo.Column>(8);
    _columnsDownloadingFailureLogModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
    _columnsDownloadingFailureLogModel.put("connectionId", new TableInfo.Column("connectionId", "INTEGER", true, 0, null, 1));
    _columnsDownloadingFailureLogModel.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
    _columnsDownloadingFailureLogModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
    _columnsDownloadingFailureLogModel.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0, null, 1));
    _columnsDownloadingFailureLogModel.put("userMessage", new TableInfo.Column("userMessage", "TEXT", false, 0, null, 1));
    _columnsDownloadingFailureLogModel.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
    _columnsDownloadingFailureLogModel.put("extraData", new TableInfo.Column("extraData", "TEXT", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadingFailureLogModel = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDownloadingFailureLogModel = new HashSet<TableInfo.Index>(1);
    // Expects the two-column unique index, connectionId then streamType, both ascending, as
    // created in createAllTables.
    _indicesDownloadingFailureLogModel.add(new TableInfo.Index("index_DownloadingFailureLogModel_connectionId_streamType", true, Arrays.asList("connectionId", "streamType"), Arrays.asList("ASC", "ASC")));
    final TableInfo _infoDownloadingFailureLogModel = new TableInfo("DownloadingFailureLogModel", _columnsDownloadingFailureLogModel, _foreignKeysDownloadingFailureLogModel, _indicesDownloadingFailureLogModel);
    final TableInfo _existingDownloadingFailureLogModel = TableInfo.read(db, "DownloadingFailureLogModel");
    if (!_infoDownloadingFailureLogModel.equals(_existingDownloadingFailureLogModel)) {
      return new RoomOpenHelper.ValidationResult(false, "DownloadingFailureLogModel(com.dorvobex.purplesdk.sdkmodels.entity_models.DownloadingFailureLogModel).\n"
              + " Expected:\n" + _infoDownloadingFailureLogModel + "\n" + " Found:\n" + _existingDownloadingFailureLogModel);
    }
    // For FTS tables only the column names are compared; no types or nullability are listed.
    final HashSet<String> _columnsVodKeywordFts = new HashSet<String>(4);
    _columnsVodKeywordFts.add("connectionId");
    _columnsVodKeywordFts.add("stream_id");
    _columnsVodKeywordFts.add("keywordId");
    _columnsVodKeywordFts.add("keywordName");
    // Carries the CREATE statement that createAllTables runs for VodKeywordFts, next to the table
    // name and column set.
    final FtsTableInfo _infoVodKeywordFts = new FtsTableInfo("VodKeywordFts", _columnsVodKeywordFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `VodKeywordFts` USING FTS4(`connectionId` INTEGER NOT NULL, `stream_id` TEXT, `keywordId` TEXT, `keywordName` TEXT)");
    // Reads the FTS table's layout as stored in this file.
    final FtsTableInfo _existingVodKeywordFts = FtsTableInfo.read(db, "VodKeywordFts");
    // A mismatch in columns or FTS definition returns an invalid result for VodKeywordFts.
    if (!_infoVodKeywordFts.equals(_existingVodKeywordFts)) {
      return new RoomOpenHelper.ValidationResult(false, "VodKeywordFts(com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts).\n"
              + " Expected:\n" + _infoVodKeywordFts + "\n" + " Found:\n" + _existingVodKeywordFts);
    }
    // SeriesKeywordFts expects series_id where VodKeywordFts expects stream_id; the other three
    // names are shared.
    final HashSet<String> _columnsSeriesKeywordFts = new HashSet<String>(4);
    _columnsSeriesKeywordFts.add("connectionId");
    _columnsSeriesKeywordFts.add("series_id");
    _columnsSeriesKeywordFts.add("keywordId");
    _columnsSeriesKeywordFts.add("keywordName");
    // The statement repeats the one in createAllTables for SeriesKeywordFts.
    final FtsTableInfo _infoSeriesKeywordFts = new FtsTableInfo("SeriesKeywordFts", _columnsSeriesKeywordFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `SeriesKeywordFts` USING FTS4(`connectionId` INTEGER NOT NULL, `series_id` TEXT, `keywordId` TEXT, `keywordName` TEXT)");
    final FtsTableInfo _existingSeriesKeywordFts = FtsTableInfo.read(db, "SeriesKeywordFts");
    if (!_infoSeriesKeywordFts.equals(_existingSeriesKeywordFts)) {
      return new RoomOpenHelper.ValidationResult(false, "SeriesKeywordFts(com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesKeywordFts).\n"
              + " Expected:\n" + _infoSeriesKeywordFts + "\n" + " Found:\n" + _existingSeriesKeywordFts);
    }
    // Reached only when all 29 comparisons pass; a valid result needs no message, so it is null.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
