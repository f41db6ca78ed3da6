/*
 * Implements the Room database for the SDK: it builds the SQLite open helper, registers its tables
 * for change tracking, wipes every table on request, and creates one DAO per accessor the first
 * time it is asked for. On open, createOpenHelper hands a SchemaOpenDelegate to RoomOpenHelper.
 * That delegate reaches back through the static helpers at the end of the class to read the
 * registered callbacks, store the open connection and start the invalidation tracker. Each DAO is
 * built with this database instance and cached in a volatile field, so later calls return the same
 * object. clearAllTables must run off the main thread.
 */
package com.dorvobex.purplesdk.sdkdatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.dao.LiveChannelDaoImpl;
import app.database.dao.DaoMarker2;
import app.database.dao.SubtitleDao;
import app.database.dao.EmptyMarker2;
import app.database.dao.RatioInfoDaoImpl;
import app.database.dao.SeriesDao;
import app.database.dao.RecordingContract;
import app.database.dao.VodDao;
import app.database.dao.RefreshDataDao;
import app.database.dao.RefreshDataRepository;
import app.database.dao.SeriesDaoContract;
import app.database.dao.SeriesDaoImpl;
import app.database.dao.ContentTag;
import app.database.dao.SyncMarker;
import app.database.dao.EpgDao;
import app.database.dao.HistoryDaoContract;
import app.database.dao.HistoryDao;
import app.database.dao.ProfileDao;
import app.database.dao.UserProfileDao;
import app.database.dao.DaoMarker;
import app.database.dao.CategoryDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.converters.SchemaOpenDelegate;

public final class PSDatabase_Impl extends PSDatabase {
    /**
     * Lazily filled DAO caches, one per accessor. Each is written only inside a block synchronized
     * on this and is volatile, so a thread that reads it outside the lock sees a fully constructed
     * object or null.
     */
    public volatile LiveChannelDaoImpl _liveChannelDaoImpl;
    public volatile SubtitleDao _subtitleDao;
    public volatile RatioInfoDaoImpl _ratioInfoDao;
    public volatile SeriesDao _parentalHiddenControlDao;
    public volatile VodDao _mediaDao;
    public volatile RefreshDataRepository _refreshDataDao;
    public volatile SeriesDaoImpl _seriesDao;
    public volatile VodDao _vodDao;
    public volatile EpgDao _epgDao;
    public volatile HistoryDao _historyDao;
    public volatile UserProfileDao _profileDao;
    public volatile CategoryDao _categoryDao;

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper takes the schema delegate and two identity hashes. It compares them with
        // the hash stored in the database file to decide whether to create, migrate or reject the
        // file, so the hashes must change together with the schema.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new SchemaOpenDelegate(this), "2223b4ed9ea32a68d87cde0943d317e7", "9cfac639560b1fc037603ccb0b295a25");
        // The file name comes from the Room configuration, and the RoomOpenHelper is the callback
        // that receives create, upgrade and open events from the platform helper.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelperCallback).build();
        // The factory in the configuration decides which SQLite open helper implementation is
        // actually used.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Maps each FTS table to its content table, so that writes that reach an FTS table only
        // through its content table still notify observers of the FTS table.
        HashMap<String, String> hashMap = new HashMap<>(2);
        hashMap.put("VodKeywordFts", "VodKeywordFts_content");
        hashMap.put("SeriesKeywordFts", "SeriesKeywordFts_content");
        // No views are declared, so the view-to-tables map is empty.
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Every entity table is listed here, and the same tables appear in clearAllTables. A newly
        // added table has to be added in both places, or observers will miss its changes and a
        // reset will leave its rows behind.
        return new InvalidationTracker(this, hashMap, hashMap2, "LiveChannelModel", "VodModel", "SeriesModel", "ConnectionInfoModel", "XstreamUserInfoModel", "EPGModel", "EPGModelDescription", "HistoryModel", "AppDesignModel", "RefreshDataModel", "LiveChannelModelForSc", "CategoryModel", "RecordingScheduleModel", "CloudPurpleUserModel", "MediaMUserProfileModel", "CloudMediaFavouriteModel", "ParentalHiddenControlModel", "UserDataManageModel", "SubtitleModel", "RatioInfoModel", "MyGenreModel", "CustomCategoryModel", "CategoryContentModel", "ContentHistoryModel", "QueuedRequestEntity", "UserProfileModel", "DownloadingFailureLogModel", "VodKeywordFts", "SeriesKeywordFts");
    }

    @Override
    public final void clearAllTables() {
        // Room's assertion fails on the main thread unless the builder allowed main-thread
        // queries, so a full wipe cannot block the UI.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Foreign-key checks are postponed until commit, so the DELETE statements can run in
            // any order without one failing because a child row still points at a parent row.
            writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            writableDatabase.execSQL("DELETE FROM `LiveChannelModel`");
            writableDatabase.execSQL("DELETE FROM `VodModel`");
            writableDatabase.execSQL("DELETE FROM `SeriesModel`");
            writableDatabase.execSQL("DELETE FROM `ConnectionInfoModel`");
            writableDatabase.execSQL("DELETE FROM `XstreamUserInfoModel`");
            writableDatabase.execSQL("DELETE FROM `EPGModel`");
            writableDatabase.execSQL("DELETE FROM `EPGModelDescription`");
            writableDatabase.execSQL("DELETE FROM `HistoryModel`");
            writableDatabase.execSQL("DELETE FROM `AppDesignModel`");
            writableDatabase.execSQL("DELETE FROM `RefreshDataModel`");
            writableDatabase.execSQL("DELETE FROM `LiveChannelModelForSc`");
            writableDatabase.execSQL("DELETE FROM `CategoryModel`");
            writableDatabase.execSQL("DELETE FROM `RecordingScheduleModel`");
            writableDatabase.execSQL("DELETE FROM `CloudPurpleUserModel`");
            writableDatabase.execSQL("DELETE FROM `MediaMUserProfileModel`");
            writableDatabase.execSQL("DELETE FROM `CloudMediaFavouriteModel`");
            writableDatabase.execSQL("DELETE FROM `ParentalHiddenControlModel`");
            writableDatabase.execSQL("DELETE FROM `UserDataManageModel`");
            writableDatabase.execSQL("DELETE FROM `SubtitleModel`");
            writableDatabase.execSQL("DELETE FROM `RatioInfoModel`");
            writableDatabase.execSQL("DELETE FROM `MyGenreModel`");
            writableDatabase.execSQL("DELETE FROM `CustomCategoryModel`");
            writableDatabase.execSQL("DELETE FROM `CategoryContentModel`");
            writableDatabase.execSQL("DELETE FROM `ContentHistoryModel`");
            writableDatabase.execSQL("DELETE FROM `QueuedRequestEntity`");
            writableDatabase.execSQL("DELETE FROM `UserProfileModel`");
            writableDatabase.execSQL("DELETE FROM `DownloadingFailureLogModel`");
            writableDatabase.execSQL("DELETE FROM `VodKeywordFts`");
            writableDatabase.execSQL("DELETE FROM `SeriesKeywordFts`");
            // If any DELETE throws, this line is skipped, so endTransaction rolls back every
            // deletion and the exception still leaves the method.
            setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM below run even after a rollback, because they sit in the
            // finally block.
            endTransaction();
            // Checkpoint the WAL and reclaim space once no transaction is active
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only when no outer
            // transaction is still open, for example when the caller wrapped this method in its
            // own transaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are defined. The spec map is ignored and the result is always empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Always empty, because no auto-migration needs a spec instance.
        return new HashSet<>();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO class listed maps to an empty list, so Room is told that none of these DAOs
        // needs a type converter supplied at build time.
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(LiveChannelDaoImpl.class, Collections.emptyList());
        hashMap.put(SubtitleDao.class, Collections.emptyList());
        hashMap.put(RatioInfoDaoImpl.class, Collections.emptyList());
        hashMap.put(SeriesDao.class, Collections.emptyList());
        hashMap.put(VodDao.class, Collections.emptyList());
        hashMap.put(RefreshDataRepository.class, Collections.emptyList());
        hashMap.put(SeriesDaoImpl.class, Collections.emptyList());
        hashMap.put(VodDao.class, Collections.emptyList());
        hashMap.put(EpgDao.class, Collections.emptyList());
        hashMap.put(HistoryDao.class, Collections.emptyList());
        hashMap.put(UserProfileDao.class, Collections.emptyList());
        hashMap.put(CategoryDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final LiveChannelDaoImpl liveChannelDao() {
        // Double-checked locking: the unlocked read covers the common case, and the second null
        // check inside the lock keeps two racing threads from each building a DAO.
        LiveChannelDaoImpl channelContract;
        if (this._liveChannelDaoImpl != null) {
            return this._liveChannelDaoImpl;
        }
        synchronized (this) {
            if (this._liveChannelDaoImpl == null) {
                this._liveChannelDaoImpl = new LiveChannelDaoImpl(this);
            }
            // The field is copied to a local inside the lock, so the value returned is the one
            // seen under synchronization.
            channelContract = this._liveChannelDaoImpl;
        }
        return channelContract;
    }

    @Override
    public final DaoMarker categoryDao() {
        if (this._categoryDao != null) {
            return this._categoryDao;
        }
        synchronized (this) {
            if (this._categoryDao == null) {
                this._categoryDao = new CategoryDao(this);
            }
            return this._categoryDao;
        }
    }

    @Override
    public final ProfileDao profileDao() {
        if (this._profileDao != null) {
            return this._profileDao;
        }
        synchronized (this) {
            if (this._profileDao == null) {
                this._profileDao = new UserProfileDao(this);
            }
            return this._profileDao;
        }
    }

    @Override
    public final HistoryDaoContract historyDao() {
        if (this._historyDao != null) {
            return this._historyDao;
        }
        synchronized (this) {
            if (this._historyDao == null) {
                this._historyDao = new HistoryDao(this);
            }
            return this._historyDao;
        }
    }

    @Override
    public final SyncMarker epgDao() {
        if (this._epgDao != null) {
            return this._epgDao;
        }
        synchronized (this) {
            if (this._epgDao == null) {
                this._epgDao = new EpgDao(this);
            }
            return this._epgDao;
        }
    }

    @Override
    public final ContentTag vodDao() {
        if (this._vodDao != null) {
            return this._vodDao;
        }
        synchronized (this) {
            if (this._vodDao == null) {
                this._vodDao = new VodDao(this);
            }
            return this._vodDao;
        }
    }

    @Override
    public final SeriesDaoContract seriesDao() {
        if (this._seriesDao != null) {
            return this._seriesDao;
        }
        synchronized (this) {
            if (this._seriesDao == null) {
                this._seriesDao = new SeriesDaoImpl(this);
            }
            return this._seriesDao;
        }
    }

    @Override
    public final RefreshDataDao refreshDataDao() {
        if (this._refreshDataDao != null) {
            return this._refreshDataDao;
        }
        synchronized (this) {
            if (this._refreshDataDao == null) {
                this._refreshDataDao = new RefreshDataRepository(this);
            }
            return this._refreshDataDao;
        }
    }

    @Override
    public final RecordingContract mediaDao() {
        if (this._mediaDao != null) {
            return this._mediaDao;
        }
        synchronized (this) {
            if (this._mediaDao == null) {
                this._mediaDao = new VodDao(this);
            }
            return this._mediaDao;
        }
    }

    @Override
    public final SeriesDao parentalHiddenControlDao() {
        if (this._parentalHiddenControlDao != null) {
            return this._parentalHiddenControlDao;
        }
        synchronized (this) {
            if (this._parentalHiddenControlDao == null) {
                this._parentalHiddenControlDao = new SeriesDao(this);
            }
            return this._parentalHiddenControlDao;
        }
    }

    @Override
    public final EmptyMarker2 ratioInfoDao() {
        if (this._ratioInfoDao != null) {
            return this._ratioInfoDao;
        }
        synchronized (this) {
            if (this._ratioInfoDao == null) {
                this._ratioInfoDao = new RatioInfoDaoImpl(this);
            }
            return this._ratioInfoDao;
        }
    }

    @Override
    public final DaoMarker2 subtitleDao() {
        if (this._subtitleDao != null) {
            return this._subtitleDao;
        }
        synchronized (this) {
            if (this._subtitleDao == null) {
                this._subtitleDao = new SubtitleDao(this);
            }
            return this._subtitleDao;
        }
    }

    // What SchemaOpenDelegate reads and runs of the protected RoomDatabase state on create, drop and open.
    public static List<? extends RoomDatabase.Callback> createCallbacksToCheck(PSDatabase_Impl db) { return db.mCallbacks; }
    /**
     * All nine helpers return the same protected mCallbacks list of this database. None of them
     * copies or filters it.
     */
    public static List<? extends RoomDatabase.Callback> createCallbacksToCount(PSDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> createCallbacksToRun(PSDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> dropCallbacksToCheck(PSDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> dropCallbacksToCount(PSDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> dropCallbacksToRun(PSDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> openCallbacksToCheck(PSDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> openCallbacksToCount(PSDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> openCallbacksToRun(PSDatabase_Impl db) { return db.mCallbacks; }

    /**
     * Stores the open connection in RoomDatabase's protected mDatabase field, which the database
     * uses as its open connection.
     */
    public static void beginDatabaseOpen(PSDatabase_Impl db, SupportSQLiteDatabase database) {
        db.mDatabase = database;
    }

    /**
     * Sets up the invalidation tracker on the newly opened connection. Until this runs, observers
     * of the tables listed in createInvalidationTracker are not notified of changes.
     */
    public static void completeDatabaseOpen(PSDatabase_Impl db, SupportSQLiteDatabase database) {
        db.internalInitInvalidationTracker(database);
    }
}
