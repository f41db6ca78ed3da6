/*
 * Defines the app's Room database: the entity list fixes the tables, the schema version is 52, and
 * every entity shares the enum type converters named in the annotation. Callers reach data through
 * DAO accessors of three kinds. Room generates the bodies of the abstract ones. Others are built
 * by hand from `this`, most of them lazily. The rest are alias methods that forward to one of
 * these. The companion object holds one Migration per schema step from 1→2 up to 51→52, so an
 * older on-device database can be upgraded to version 52 without losing its data.
 */
package com.dorvobex.purplesdk.sdkdatabase

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dorvobex.purplesdk.sdkmodels.entity_models.AppDesignModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryContentModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudPurpleUserModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.DownloadingFailureLogModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc
import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMUserProfileModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.MyGenreModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ParentalHiddenControlModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RatioInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesKeywordFts
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import app.database.converters.EnumParsersKt
import app.database.converters.Migration1To2ConnectionDates
import app.database.converters.Migration2To3LiveChannelForSc
import app.database.converters.Migration3To4ConnectionProfileColor
import app.database.converters.Migration4To5HistoryCategoryId
import app.database.converters.Migration5To6HistoryRebuild
import app.database.converters.Migration6To7HiddenFlags
import app.database.converters.Migration7To8LiveChannelCountryCode
import app.database.converters.Migration8To9CategoryTable
import app.database.converters.Migration9To10CategoryParentalHidden
import app.database.converters.Migration10To11CategoryCountryNames
import app.database.converters.Migration11To12CategoryImage
import app.database.converters.Migration12To13CategoryCountryIndex
import app.database.converters.Migration13To14CategoryCatchup
import app.database.converters.Migration14To15RecordingScheduleTable
import app.database.converters.Migration15To16VodGenre
import app.database.converters.Migration16To17
import app.database.converters.Migration17To18MediaProfileTable
import app.database.converters.Migration18To19
import app.database.converters.Migration19To20CloudMediaFavouriteTable
import app.database.converters.Migration20To21MediaProfileDeviceId
import app.database.converters.Migration21To22
import app.database.converters.Migration22To23UserDataManageTable
import app.database.converters.Migration23To24
import app.database.converters.Migration24To25SubtitleTable
import app.database.converters.Migration25To26
import app.database.converters.Migration26To27
import app.database.converters.Migration27To28
import app.database.converters.Migration28To29MyGenreTable
import app.database.converters.Migration29To30CustomCategoryTable
import app.database.converters.Migration30To31
import app.database.converters.Migration31To32
import app.database.converters.Migration32To33ContentHistoryTable
import app.database.converters.Migration33To34
import app.database.converters.Migration34To35CustomCategoryProfile
import app.database.converters.Migration35To36
import app.database.converters.Migration36To37
import app.database.converters.Migration37To38QueuedRequestTable
import app.database.converters.Migration38To39UserProfileTable
import app.database.converters.Migration39To40CategoryContentUId
import app.database.converters.Migration40To41
import app.database.converters.Migration41To42
import app.database.converters.Migration42To43CertificationColumns
import app.database.converters.Migration43To44
import app.database.converters.Migration44To45RatioPlayerType
import app.database.converters.Migration45To46
import app.database.converters.Migration46To47VodDetails
import app.database.converters.Migration47To48VodPlayableLink
import app.database.converters.Migration48To49DownloadingFailureLog
import app.database.converters.Migration49To50
import app.database.converters.Migration50To51
import app.database.converters.Migration51To52
import i.AdditionalEntityModel
import app.database.dao.DaoMarker2
import app.database.dao.EmptyMarker2
import app.database.dao.SeriesDao
import app.database.dao.RecordingContract
import app.database.dao.RefreshDataDao
import app.database.dao.SeriesDaoContract
import app.database.dao.ContentTag
import app.database.dao.SyncMarker
import app.database.dao.HistoryDaoContract
import app.database.dao.ProfileDao
import app.database.dao.DaoMarker
import app.database.dao.ChannelContract

/**
 * Each class listed here becomes a table Room validates against the stored schema when the
 * database opens. Adding, removing or changing an entity's columns therefore also needs `version`
 * raised past 52 and a matching migration in the companion object. Otherwise Room fails at open
 * with a schema mismatch unless destructive fallback is set on the builder. With exportSchema =
 * true, Room writes the schema of each version as JSON when the schema location argument is
 * configured, which is what migration tests compare against.
 */
@Database(
    entities = [LiveChannelModel::class, VodModel::class, SeriesModel::class,
        ConnectionInfoModel::class, XstreamUserInfoModel::class, EPGModel::class,
        EPGModelDescription::class, HistoryModel::class, AppDesignModel::class,
        RefreshDataModel::class, LiveChannelModelForSc::class, CategoryModel::class,
        RecordingScheduleModel::class, CloudPurpleUserModel::class, MediaMUserProfileModel::class,
        CloudMediaFavouriteModel::class, ParentalHiddenControlModel::class, UserDataManageModel::class,
        SubtitleModel::class, RatioInfoModel::class, MyGenreModel::class, CustomCategoryModel::class,
        CategoryContentModel::class, ContentHistoryModel::class, AdditionalEntityModel::class
        , UserProfileModel::class, DownloadingFailureLogModel::class, VodKeywordFts::class,
        SeriesKeywordFts::class],
    version = 52, exportSchema = true
)
/**
 * Converters registered at database level apply to every entity and DAO in this database, so any
 * enum column in any listed model is stored through EnumParsersKt.
 */
@TypeConverters(EnumParsersKt::class)
abstract class PSDatabase : RoomDatabase() {

    //Dao accessors
    abstract fun subtitleDao(): DaoMarker2
    /**
     * Room's annotation processor writes the bodies of these abstract accessors in the generated
     * subclass. A return type here must therefore be a DAO type Room can process, whatever its
     * name suggests.
     */
    abstract fun ratioInfoDao(): EmptyMarker2
    abstract fun parentalHiddenControlDao(): SeriesDao
    abstract fun mediaDao(): RecordingContract
    abstract fun refreshDataDao(): RefreshDataDao
    abstract fun seriesDao(): SeriesDaoContract
    abstract fun vodDao(): ContentTag
    abstract fun epgDao(): SyncMarker
    abstract fun historyDao(): HistoryDaoContract
    abstract fun profileDao(): ProfileDao
    abstract fun categoryDao(): DaoMarker
    abstract fun liveChannelDao(): ChannelContract

    // The other names the SDK and the app call these DAOs by
    fun userProfileDao() = profileDao()
    /**
     * These methods only forward to an abstract accessor, so each alias yields whatever the
     * accessor yields. They keep older call sites working without a second DAO declaration.
     */
    fun profileDaoProvider() = profileDao()
    fun getSeriesDao() = seriesDao()
    fun getSeriesDaoBase() = seriesDao()
    /**
     * channelContract, liveTvDao, liveChannelRepository and channelDao all resolve to
     * liveChannelDao(). Changing its return type changes all four at once.
     */
    fun channelContract() = liveChannelDao()
    fun liveTvDao() = liveChannelDao()
    fun liveChannelRepository() = liveChannelDao()
    fun channelDao() = liveChannelDao()
    /**
     * hiddenCategoryDao and getCategoryDao both return the categoryDao() object, so
     * hidden-category queries go through the same DAO as normal category queries.
     */
    fun getCategoryDao() = categoryDao()
    fun hiddenCategoryDao() = categoryDao()
    fun contentDao() = vodDao()

    // The DAOs built by hand (no generated accessor in PSDatabase_Impl), one per database
    private val recordingSchedules by lazy { app.database.dao.DatabaseDaos(this) }
    /**
     * Each hand-built DAO takes this database in its constructor and sits behind a `by lazy`
     * delegate. It is created on first call, once per PSDatabase instance, and the same object is
     * returned afterwards. Kotlin's default lazy is synchronized, so two threads calling at once
     * still get one instance. The public function exposes only the contract type, so callers
     * cannot depend on the concrete class.
     */
    fun databaseDaos(): app.database.dao.RecordingScheduleDaoContract = recordingSchedules
    private val contentHistory by lazy { app.database.dao.ContentHistoryDaoImpl(this) }
    fun contentHistoryDao(): app.database.dao.ContentHistoryDaoContract = contentHistory
    private val sdkDaos by lazy { app.database.dao.SdkDaos(this) }
    fun dao() = sdkDaos
    /**
     * Unlike the lazy members around it, sharedDao builds a new SharedDaos from this database on
     * every call. Any state it holds is not shared between calls.
     */
    fun sharedDao() = app.database.dao.SharedDaos(this)
    private val genres by lazy { app.database.dao.ChannelTransactionDao(this) }
    fun myGenreDao(): app.database.dao.MyGenreDaoContract = genres
    private val customCategories by lazy { app.database.dao.UpdateTransactionDao(this) }
    fun customCategoryDao(): app.database.dao.CustomCategoryDaoContract = customCategories
    private val userInfos by lazy { app.database.dao.XstreamUserInfoDao(this) }
    fun userInfoDao(): app.database.dao.XstreamUserInfoDaoContract = userInfos
    private val userData by lazy { app.database.dao.ContentDaoSet(this) }
    fun userDataManageDao(): app.database.dao.UserDataManageDaoContract = userData
    private val cloudFavourites by lazy { app.database.dao.FavouriteDao(this) }
    fun favouriteDao(): app.database.dao.CloudMediaFavouriteDaoContract = cloudFavourites
    private val epgDescriptions by lazy { app.database.dao.ConnectionRepositoryImpl(this) }
    fun epgDescriptionDao(): app.database.dao.EpgDescriptionDaoContract = epgDescriptions
    private val categoryContents by lazy { app.database.dao.CategoryContentDao(this) }
    fun categoryContentDao(): app.database.dao.CategoryContentDaoApi = categoryContents
    // The connection DAO (ConnectionInfoDao) comes into the build with the SDK core: until then it is looked up by name.
    private val connectionInfos by lazy {
        app.database.dao.ConnectionInfoDao(this)
    }
    /**
     * connectionInfoSource and connectionDao below are aliases of this method, so all three return
     * the same lazily built ConnectionInfoDao.
     */
    fun connectionInfoDao(): app.database.dao.ConnectionInfoStore = connectionInfos
    fun connectionInfoSource() = connectionInfoDao()
    fun connectionDao() = connectionInfoDao()

    /**
     * Room applies only the migrations handed to its database builder. It chains them in version
     * order from the stored version to 52. For example, a device at version 48 runs
     * MIGRATION_48_49, 49_50, 50_51 and 51_52 in that order. A gap in the chain makes the open
     * fail.
     */
    companion object {
        // @JvmField turns each migration into a plain static field on PSDatabase. Java code can
        // then read PSDatabase.MIGRATION_1_2 without going through the Companion accessor.
        @JvmField
        val MIGRATION_1_2 = Migration1To2ConnectionDates()

        @JvmField
        val MIGRATION_2_3 = Migration2To3LiveChannelForSc()

        @JvmField
        val MIGRATION_3_4 = Migration3To4ConnectionProfileColor()

        @JvmField
        val MIGRATION_4_5 = Migration4To5HistoryCategoryId()

        @JvmField
        val MIGRATION_5_6 = Migration5To6HistoryRebuild()

        @JvmField
        val MIGRATION_6_7 = Migration6To7HiddenFlags()

        @JvmField
        val MIGRATION_7_8 = Migration7To8LiveChannelCountryCode()

        @JvmField
        val MIGRATION_8_9 = Migration8To9CategoryTable()

        @JvmField
        val MIGRATION_9_10 = Migration9To10CategoryParentalHidden()

        @JvmField
        val MIGRATION_10_11 = Migration10To11CategoryCountryNames()

        @JvmField
        val MIGRATION_11_12 = Migration11To12CategoryImage()

        @JvmField
        val MIGRATION_12_13 = Migration12To13CategoryCountryIndex()

        @JvmField
        val MIGRATION_13_14 = Migration13To14CategoryCatchup()

        // Each step's start and end versions come from its Migration class, not from the field
        // name. The field name and the class must agree for the chain to line up.
        @JvmField
        val MIGRATION_14_15 = Migration14To15RecordingScheduleTable()

        @JvmField
        val MIGRATION_15_16 = Migration15To16VodGenre()

        @JvmField
        val MIGRATION_16_17 = Migration16To17()

        @JvmField
        val MIGRATION_17_18 = Migration17To18MediaProfileTable()

        @JvmField
        val MIGRATION_18_19 = Migration18To19()

        @JvmField
        val MIGRATION_19_20 = Migration19To20CloudMediaFavouriteTable()

        @JvmField
        val MIGRATION_20_21 = Migration20To21MediaProfileDeviceId()

        @JvmField
        val MIGRATION_21_22 = Migration21To22()

        @JvmField
        val MIGRATION_22_23 = Migration22To23UserDataManageTable()

        @JvmField
        val MIGRATION_23_24 = Migration23To24()

        @JvmField
        val MIGRATION_24_25 = Migration24To25SubtitleTable()

        @JvmField
        val MIGRATION_25_26 = Migration25To26()

        @JvmField
        val MIGRATION_26_27 = Migration26To27()

        @JvmField
        val MIGRATION_27_28 = Migration27To28()

        @JvmField
        val MIGRATION_28_29 = Migration28To29MyGenreTable()

        @JvmField
        val MIGRATION_29_30 = Migration29To30CustomCategoryTable()

        @JvmField
        val MIGRATION_30_31 = Migration30To31()

        @JvmField
        val MIGRATION_31_32 = Migration31To32()
        // The field order here has no effect on the upgrade order: Room sorts the migrations by
        // their start and end versions.
        @JvmField
        val MIGRATION_32_33 = Migration32To33ContentHistoryTable()
        @JvmField
        val MIGRATION_33_34 = Migration33To34()

        @JvmField
        val MIGRATION_34_35 = Migration34To35CustomCategoryProfile()
        @JvmField
        val MIGRATION_35_36 = Migration35To36()

        @JvmField
        val MIGRATION_36_37 = Migration36To37()
        @JvmField
        val MIGRATION_37_38 = Migration37To38QueuedRequestTable()

        @JvmField
        val MIGRATION_38_39 = Migration38To39UserProfileTable()

        @JvmField
        val MIGRATION_39_40 = Migration39To40CategoryContentUId()

        @JvmField
        val MIGRATION_40_41 = Migration40To41()

        @JvmField
        val MIGRATION_41_42 = Migration41To42()

        @JvmField
        val MIGRATION_42_43 = Migration42To43CertificationColumns()

        @JvmField
        val MIGRATION_43_44 = Migration43To44()

        @JvmField
        val MIGRATION_44_45 = Migration44To45RatioPlayerType()

        @JvmField
        val MIGRATION_45_46 = Migration45To46()

        @JvmField
        val MIGRATION_46_47 = Migration46To47VodDetails()

        @JvmField
        val MIGRATION_47_48 = Migration47To48VodPlayableLink()

        @JvmField
        val MIGRATION_48_49 = Migration48To49DownloadingFailureLog()

        @JvmField
        val MIGRATION_49_50 = Migration49To50()

        @JvmField
        val MIGRATION_50_51 = Migration50To51()

        // This is the last step and ends at 52, the same value as `version` in the @Database
        // annotation. Raising the version needs a MIGRATION_52_53, or a later step, added here and
        // passed to the builder.
        @JvmField
        val MIGRATION_51_52 = Migration51To52()

    }
}
