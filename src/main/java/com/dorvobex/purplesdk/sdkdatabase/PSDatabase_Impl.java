package com.dorvobex.purplesdk.sdkdatabase;

import androidx.room.InvalidationTracker;

import app.database.dao.AppDao;
import dao.AppDesignDao;
import app.database.dao.CacheMarker;
import app.database.dao.ChannelContract;
import app.database.dao.ChannelDao;
import app.database.dao.ChannelQueries;
import dao.ChannelQueriesImpl;
import app.database.dao.ConnectionInfoSource;
import dao.ConnectionInfoSourceImpl;
import app.database.dao.ContentTag;
import app.database.dao.DaoContract;
import dao.DaoContractImpl;
import app.database.dao.DaoMarker;
import app.database.dao.DaoMarker2;
import dao.DaoMarker2Impl;
import app.database.dao.DaoMarker3;
import dao.DaoMarker3Impl;
import app.database.dao.DaoMarker4;
import dao.DaoMarker4Impl;
import dao.DaoMarkerImpl;
import app.database.dao.EmptyMarker;
import dao.EmptyMarkerImpl;
import app.database.dao.EntityMarker;
import app.database.dao.EntityMarker2;
import dao.EntityMarker2Impl;
import dao.EntityMarkerImpl;
import dao.EpgRepository;
import dao.EpgRepositoryImpl;
import app.database.dao.LiveChannelDaoImpl;
import app.database.dao.MarkerInterface;
import app.database.dao.ModelMarkerA;
import dao.ModelMarkerAImpl;
import app.database.dao.ModelMarkerB;
import dao.ModelMarkerBImpl;
import app.database.dao.PlaceholderContract;
import dao.PlaceholderContractImpl;
import app.database.dao.PlayableSource;
import dao.PlayableSourceImpl;
import app.database.dao.ProfileContract;
import dao.ProfileContractImpl;
import app.database.dao.ProfileDao;
import dao.ProfileDaoImpl;
import app.database.dao.RecordMarker;
import dao.RecordMarkerImpl;
import app.database.dao.RecordingContract;
import dao.RecordingContractImpl;
import dao.SdkDaoInstances;
import app.database.dao.SharedMarker;
import dao.SharedMarkerImpl;
import dao.StorageDao;
import dao.StorageDaoImpl;
import app.database.dao.StreamDao;
import dao.StreamDaoImpl;
import app.database.dao.SyncMarker;
import app.database.dao.SyncMarkerDao;
import dao.SyncMarkerDaoImpl;
import dao.SyncMarkerImpl;
import app.database.dao.VodDaoImpl;

import extdao.ExtensionDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.converters.SchemaOpenDelegate;

import v9.m_2;
import v9.y1_2;

/**
 * Room database implementation that builds the open helper, the invalidation tracker and one
 * lazily created DAO per accessor; every DAO receives this database instance.
 */
public final class PSDatabase_Impl extends PSDatabase {
    /**
     * Each DAO field is volatile so the unsynchronized null check in its accessor sees a fully
     * constructed instance published by another thread.
     */
    public volatile AppDesignDao _appDao;
    public volatile LiveChannelDaoImpl _liveChannelDaoImpl;
    public volatile SdkDaoInstances _sdkDaoInstances;
    public volatile VodDaoImpl _vodDaoImpl;
    public volatile EpgRepositoryImpl _epgRepository;
    public volatile DaoMarker3Impl _daoMarker3;
    public volatile SharedMarkerImpl _sharedMarker;
    public volatile StorageDaoImpl _storageDao;
    public volatile DaoMarkerImpl _daoMarker;
    public volatile DaoMarker4Impl _daoMarker4;
    public volatile DaoContractImpl _daoContract;
    public volatile ConnectionInfoSourceImpl _connectionInfoSource;
    public volatile ProfileDaoImpl _profileDao;
    public volatile ModelMarkerAImpl _modelMarkerA;
    public volatile SyncMarkerImpl _syncMarker;
    public volatile PlayableSourceImpl _playableSource;
    public volatile RecordingContractImpl _recordingContract;
    public volatile ProfileContractImpl _profileContract;
    public volatile ModelMarkerBImpl _modelMarkerB;
    public volatile EntityMarker2Impl _entityMarker2;
    public volatile SyncMarkerDaoImpl _syncMarkerDao;
    public volatile EntityMarkerImpl _entityMarker;
    public volatile ChannelQueriesImpl _channelQueries;
    public volatile EmptyMarkerImpl _emptyMarker;
    public volatile StreamDaoImpl _streamDao;
    public volatile PlaceholderContractImpl _placeholderContract;
    public volatile DaoMarker2Impl _daoMarker2;
    public volatile RecordMarkerImpl _recordMarker;

    @Override
    public final ga.e_2 createOpenHelper(m_2 configuration) {
        // The two hash strings are the schema identity and legacy hash checked against the stored
        // database on open; changing the schema without regenerating them makes open-time
        // validation fail.
        y1_2 openHelperCallback = new y1_2(configuration, new SchemaOpenDelegate(this), "2223b4ed9ea32a68d87cde0943d317e7", "9cfac639560b1fc037603ccb0b295a25");
        // The helper is built from the configuration's context, database name and this callback,
        // so schema creation, validation and migration all run through the callback.
        ga.e_2.b_2 helperConfiguration = ga.e_2.b_2.a(configuration.a).d(configuration.b).c(openHelperCallback).b();
        // The helper factory from the configuration creates the actual open helper, so the backing
        // SQLite implementation is chosen by the caller, not here.
        return configuration.c.a(helperConfiguration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Maps each FTS table to its external content table, so writes to the content table also
        // invalidate observers of the FTS table.
        HashMap<String, String> hashMap = new HashMap<>(2);
        hashMap.put("VodKeywordFts", "VodKeywordFts_content");
        hashMap.put("SeriesKeywordFts", "SeriesKeywordFts_content");
        // No views are declared, so the view-to-table map stays empty.
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Every table named here can be observed for changes; a table that is added to the schema
        // but left out of this list never notifies its observers.
        return new InvalidationTracker(this, hashMap, hashMap2, "LiveChannelModel", "VodModel", "SeriesModel", "ConnectionInfoModel", "XstreamUserInfoModel", "EPGModel", "EPGModelDescription", "HistoryModel", "AppDesignModel", "RefreshDataModel", "LiveChannelModelForSc", "CategoryModel", "RecordingScheduleModel", "CloudPurpleUserModel", "MediaMUserProfileModel", "CloudMediaFavouriteModel", "ParentalHiddenControlModel", "UserDataManageModel", "SubtitleModel", "RatioInfoModel", "MyGenreModel", "CustomCategoryModel", "CategoryContentModel", "ContentHistoryModel", "QueuedRequestEntity", "UserProfileModel", "DownloadingFailureLogModel", "VodKeywordFts", "SeriesKeywordFts");
    }

    @Override
    public final void clearAllTables() {
        // Deleting every table is blocking disk work, so calling this on the main thread throws
        // instead of freezing the UI.
        assertNotMainThread();
        ga.d_2 writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Deferring foreign key checks to commit lets the deletes run in any order without
            // failing on rows that still reference a parent deleted later in the same transaction.
            writableDatabase.T("PRAGMA defer_foreign_keys = TRUE");
            // The delete list must name every table in the schema; a table left out keeps its rows
            // after a clear.
            writableDatabase.T("DELETE FROM `LiveChannelModel`");
            writableDatabase.T("DELETE FROM `VodModel`");
            writableDatabase.T("DELETE FROM `SeriesModel`");
            writableDatabase.T("DELETE FROM `ConnectionInfoModel`");
            writableDatabase.T("DELETE FROM `XstreamUserInfoModel`");
            writableDatabase.T("DELETE FROM `EPGModel`");
            writableDatabase.T("DELETE FROM `EPGModelDescription`");
            writableDatabase.T("DELETE FROM `HistoryModel`");
            writableDatabase.T("DELETE FROM `AppDesignModel`");
            writableDatabase.T("DELETE FROM `RefreshDataModel`");
            writableDatabase.T("DELETE FROM `LiveChannelModelForSc`");
            writableDatabase.T("DELETE FROM `CategoryModel`");
            writableDatabase.T("DELETE FROM `RecordingScheduleModel`");
            writableDatabase.T("DELETE FROM `CloudPurpleUserModel`");
            writableDatabase.T("DELETE FROM `MediaMUserProfileModel`");
            writableDatabase.T("DELETE FROM `CloudMediaFavouriteModel`");
            writableDatabase.T("DELETE FROM `ParentalHiddenControlModel`");
            writableDatabase.T("DELETE FROM `UserDataManageModel`");
            writableDatabase.T("DELETE FROM `SubtitleModel`");
            writableDatabase.T("DELETE FROM `RatioInfoModel`");
            writableDatabase.T("DELETE FROM `MyGenreModel`");
            writableDatabase.T("DELETE FROM `CustomCategoryModel`");
            writableDatabase.T("DELETE FROM `CategoryContentModel`");
            writableDatabase.T("DELETE FROM `ContentHistoryModel`");
            writableDatabase.T("DELETE FROM `QueuedRequestEntity`");
            writableDatabase.T("DELETE FROM `UserProfileModel`");
            writableDatabase.T("DELETE FROM `DownloadingFailureLogModel`");
            // Deleting from the FTS tables clears their search indexes along with the content
            // tables above.
            writableDatabase.T("DELETE FROM `VodKeywordFts`");
            writableDatabase.T("DELETE FROM `SeriesKeywordFts`");
            // Without this mark, endTransaction rolls back and every delete above is discarded.
            setTransactionSuccessful();
        } finally {
            // Ending the transaction here also runs when a delete throws, so the database is never
            // left inside an open transaction.
            endTransaction();
            // Checkpoint the WAL and reclaim space once no transaction is active
            writableDatabase.h2("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while one is still active,
            // for example when the caller had opened an outer transaction.
            if (!writableDatabase.D2()) {
                writableDatabase.T("VACUUM");
            }
        }
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No automatic migrations are declared, so schema changes rely on migrations supplied
        // elsewhere or on a destructive fallback.
        return Arrays.asList(new x9.b_2[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // Returning an empty set means no auto-migration specs have to be supplied when the
        // database is built.
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Maps each DAO interface to the type converter classes it needs at build time; an empty
        // list means that DAO requires none.
        HashMap hashMap = new HashMap<>();
        hashMap.put(DaoMarker4.class, Collections.emptyList());
        hashMap.put(DaoContract.class, Collections.emptyList());
        hashMap.put(ChannelContract.class, Collections.emptyList());
        hashMap.put(EpgRepository.class, Collections.emptyList());
        hashMap.put(PlaceholderContract.class, Collections.emptyList());
        hashMap.put(ConnectionInfoSource.class, Collections.emptyList());
        hashMap.put(DaoMarker3.class, Collections.emptyList());
        hashMap.put(SyncMarker.class, Collections.emptyList());
        hashMap.put(PlayableSource.class, Collections.emptyList());
        hashMap.put(ModelMarkerB.class, Collections.emptyList());
        hashMap.put(SharedMarker.class, Collections.emptyList());
        hashMap.put(RecordingContract.class, Collections.emptyList());
        hashMap.put(AppDao.class, Collections.emptyList());
        hashMap.put(ProfileContract.class, Collections.emptyList());
        hashMap.put(MarkerInterface.class, Collections.emptyList());
        hashMap.put(CacheMarker.class, Collections.emptyList());
        hashMap.put(StreamDao.class, Collections.emptyList());
        hashMap.put(EntityMarker2.class, Collections.emptyList());
        hashMap.put(DaoMarker.class, Collections.emptyList());
        hashMap.put(EmptyMarker.class, Collections.emptyList());
        hashMap.put(EntityMarker.class, Collections.emptyList());
        hashMap.put(ChannelDao.class, Collections.emptyList());
        hashMap.put(DaoMarker2.class, Collections.emptyList());
        hashMap.put(ChannelQueries.class, Collections.emptyList());
        hashMap.put(SyncMarkerDao.class, Collections.emptyList());
        hashMap.put(ModelMarkerA.class, Collections.emptyList());
        hashMap.put(StorageDao.class, Collections.emptyList());
        hashMap.put(ProfileDao.class, Collections.emptyList());
        hashMap.put(ExtensionDao.class, Collections.emptyList());
        hashMap.put(RecordMarker.class, Collections.emptyList());
        hashMap.put(ContentTag.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ContentTag vodDaoImpl() {
        VodDaoImpl contentTag;
        if (this._vodDaoImpl != null) {
            return this._vodDaoImpl;
        }
        synchronized (this) {
            if (this._vodDaoImpl == null) {
                this._vodDaoImpl = new VodDaoImpl(this);
            }
            // The instance is read into a local while the lock is still held, so the returned
            // reference cannot be null even if another thread is assigning the field at the same
            // time.
            contentTag = this._vodDaoImpl;
        }
        return contentTag;
    }

    @Override
    public final AppDao appDao() {
        AppDesignDao appDao;
        if (this._appDao != null) {
            return this._appDao;
        }
        synchronized (this) {
            if (this._appDao == null) {
                this._appDao = new AppDesignDao(this);
            }
            appDao = this._appDao;
        }
        return appDao;
    }

    @Override
    public final ChannelDao iptvDaoInstances() {
        SdkDaoInstances channelDao;
        if (this._sdkDaoInstances != null) {
            return this._sdkDaoInstances;
        }
        synchronized (this) {
            if (this._sdkDaoInstances == null) {
                this._sdkDaoInstances = new SdkDaoInstances(this);
            }
            channelDao = this._sdkDaoInstances;
        }
        return channelDao;
    }

    @Override
    public final ChannelContract liveChannelDaoImpl() {
        LiveChannelDaoImpl channelContract;
        if (this._liveChannelDaoImpl != null) {
            return this._liveChannelDaoImpl;
        }
        synchronized (this) {
            if (this._liveChannelDaoImpl == null) {
                this._liveChannelDaoImpl = new LiveChannelDaoImpl(this);
            }
            channelContract = this._liveChannelDaoImpl;
        }
        return channelContract;
    }

    @Override
    public final EpgRepository epgRepository() {
        EpgRepositoryImpl epgRepository;
        if (this._epgRepository != null) {
            return this._epgRepository;
        }
        synchronized (this) {
            if (this._epgRepository == null) {
                this._epgRepository = new EpgRepositoryImpl(this);
            }
            epgRepository = this._epgRepository;
        }
        return epgRepository;
    }

    @Override
    public final DaoMarker3 daoMarker3() {
        DaoMarker3Impl daoMarker3;
        if (this._daoMarker3 != null) {
            return this._daoMarker3;
        }
        synchronized (this) {
            if (this._daoMarker3 == null) {
                this._daoMarker3 = new DaoMarker3Impl(this);
            }
            daoMarker3 = this._daoMarker3;
        }
        return daoMarker3;
    }

    @Override
    public final SharedMarker sharedMarker() {
        SharedMarkerImpl sharedMarker;
        if (this._sharedMarker != null) {
            return this._sharedMarker;
        }
        synchronized (this) {
            if (this._sharedMarker == null) {
                this._sharedMarker = new SharedMarkerImpl(this);
            }
            sharedMarker = this._sharedMarker;
        }
        return sharedMarker;
    }

    @Override
    public final StorageDao storageDao() {
        StorageDaoImpl storageDao;
        if (this._storageDao != null) {
            return this._storageDao;
        }
        synchronized (this) {
            if (this._storageDao == null) {
                this._storageDao = new StorageDaoImpl(this);
            }
            storageDao = this._storageDao;
        }
        return storageDao;
    }

    @Override
    public final DaoMarker daoMarker() {
        DaoMarkerImpl daoMarker;
        if (this._daoMarker != null) {
            return this._daoMarker;
        }
        synchronized (this) {
            if (this._daoMarker == null) {
                this._daoMarker = new DaoMarkerImpl(this);
            }
            daoMarker = this._daoMarker;
        }
        return daoMarker;
    }

    @Override
    public final DaoMarker4 daoMarker4() {
        DaoMarker4Impl daoMarker4;
        if (this._daoMarker4 != null) {
            return this._daoMarker4;
        }
        synchronized (this) {
            if (this._daoMarker4 == null) {
                this._daoMarker4 = new DaoMarker4Impl(this);
            }
            daoMarker4 = this._daoMarker4;
        }
        return daoMarker4;
    }

    @Override
    public final DaoContract daoContract() {
        DaoContractImpl daoContract;
        if (this._daoContract != null) {
            return this._daoContract;
        }
        synchronized (this) {
            if (this._daoContract == null) {
                this._daoContract = new DaoContractImpl(this);
            }
            daoContract = this._daoContract;
        }
        return daoContract;
    }

    @Override
    public final ConnectionInfoSource connectionInfoSource() {
        ConnectionInfoSourceImpl connectionInfoSource;
        if (this._connectionInfoSource != null) {
            return this._connectionInfoSource;
        }
        synchronized (this) {
            if (this._connectionInfoSource == null) {
                this._connectionInfoSource = new ConnectionInfoSourceImpl(this);
            }
            connectionInfoSource = this._connectionInfoSource;
        }
        return connectionInfoSource;
    }

    @Override
    public final ProfileDao profileDao() {
        ProfileDaoImpl profileDao;
        if (this._profileDao != null) {
            return this._profileDao;
        }
        synchronized (this) {
            if (this._profileDao == null) {
                this._profileDao = new ProfileDaoImpl(this);
            }
            profileDao = this._profileDao;
        }
        return profileDao;
    }

    @Override
    public final ModelMarkerA modelMarkerA() {
        ModelMarkerAImpl modelMarkerA;
        if (this._modelMarkerA != null) {
            return this._modelMarkerA;
        }
        synchronized (this) {
            if (this._modelMarkerA == null) {
                this._modelMarkerA = new ModelMarkerAImpl(this);
            }
            modelMarkerA = this._modelMarkerA;
        }
        return modelMarkerA;
    }

    @Override
    public final SyncMarker syncMarker() {
        SyncMarkerImpl syncMarker;
        if (this._syncMarker != null) {
            return this._syncMarker;
        }
        synchronized (this) {
            if (this._syncMarker == null) {
                this._syncMarker = new SyncMarkerImpl(this);
            }
            syncMarker = this._syncMarker;
        }
        return syncMarker;
    }

    @Override
    public final PlayableSource playableSource() {
        PlayableSourceImpl playableSource;
        if (this._playableSource != null) {
            return this._playableSource;
        }
        synchronized (this) {
            if (this._playableSource == null) {
                this._playableSource = new PlayableSourceImpl(this);
            }
            playableSource = this._playableSource;
        }
        return playableSource;
    }

    @Override
    public final RecordingContract recordingContract() {
        RecordingContractImpl recordingContract;
        if (this._recordingContract != null) {
            return this._recordingContract;
        }
        synchronized (this) {
            if (this._recordingContract == null) {
                this._recordingContract = new RecordingContractImpl(this);
            }
            recordingContract = this._recordingContract;
        }
        return recordingContract;
    }

    @Override
    public final ProfileContract profileContract() {
        ProfileContractImpl profileContract;
        if (this._profileContract != null) {
            return this._profileContract;
        }
        synchronized (this) {
            if (this._profileContract == null) {
                this._profileContract = new ProfileContractImpl(this);
            }
            profileContract = this._profileContract;
        }
        return profileContract;
    }

    @Override
    public final ModelMarkerB modelMarkerB() {
        ModelMarkerBImpl modelMarkerB;
        if (this._modelMarkerB != null) {
            return this._modelMarkerB;
        }
        synchronized (this) {
            if (this._modelMarkerB == null) {
                this._modelMarkerB = new ModelMarkerBImpl(this);
            }
            modelMarkerB = this._modelMarkerB;
        }
        return modelMarkerB;
    }

    @Override
    public final EntityMarker2 entityMarker2() {
        EntityMarker2Impl entityMarker2;
        if (this._entityMarker2 != null) {
            return this._entityMarker2;
        }
        synchronized (this) {
            if (this._entityMarker2 == null) {
                this._entityMarker2 = new EntityMarker2Impl(this);
            }
            entityMarker2 = this._entityMarker2;
        }
        return entityMarker2;
    }

    @Override
    public final SyncMarkerDao syncMarkerDao() {
        SyncMarkerDaoImpl syncMarkerDao;
        if (this._syncMarkerDao != null) {
            return this._syncMarkerDao;
        }
        synchronized (this) {
            if (this._syncMarkerDao == null) {
                this._syncMarkerDao = new SyncMarkerDaoImpl(this);
            }
            syncMarkerDao = this._syncMarkerDao;
        }
        return syncMarkerDao;
    }

    @Override
    public final EntityMarker entityMarker() {
        EntityMarkerImpl entityMarker;
        if (this._entityMarker != null) {
            return this._entityMarker;
        }
        synchronized (this) {
            if (this._entityMarker == null) {
                this._entityMarker = new EntityMarkerImpl(this);
            }
            entityMarker = this._entityMarker;
        }
        return entityMarker;
    }

    @Override
    public final ChannelQueries channelQueries() {
        ChannelQueriesImpl channelQueries;
        if (this._channelQueries != null) {
            return this._channelQueries;
        }
        synchronized (this) {
            if (this._channelQueries == null) {
                this._channelQueries = new ChannelQueriesImpl(this);
            }
            channelQueries = this._channelQueries;
        }
        return channelQueries;
    }

    @Override
    public final EmptyMarker emptyMarker() {
        EmptyMarkerImpl emptyMarker;
        if (this._emptyMarker != null) {
            return this._emptyMarker;
        }
        synchronized (this) {
            if (this._emptyMarker == null) {
                this._emptyMarker = new EmptyMarkerImpl(this);
            }
            emptyMarker = this._emptyMarker;
        }
        return emptyMarker;
    }

    @Override
    public final StreamDao streamDao() {
        StreamDaoImpl streamDao;
        if (this._streamDao != null) {
            return this._streamDao;
        }
        synchronized (this) {
            if (this._streamDao == null) {
                this._streamDao = new StreamDaoImpl(this);
            }
            streamDao = this._streamDao;
        }
        return streamDao;
    }

    @Override
    public final PlaceholderContract placeholderContract() {
        PlaceholderContractImpl placeholderContract;
        if (this._placeholderContract != null) {
            return this._placeholderContract;
        }
        synchronized (this) {
            if (this._placeholderContract == null) {
                this._placeholderContract = new PlaceholderContractImpl(this);
            }
            placeholderContract = this._placeholderContract;
        }
        return placeholderContract;
    }

    @Override
    public final DaoMarker2 daoMarker2() {
        DaoMarker2Impl daoMarker2;
        if (this._daoMarker2 != null) {
            return this._daoMarker2;
        }
        synchronized (this) {
            if (this._daoMarker2 == null) {
                this._daoMarker2 = new DaoMarker2Impl(this);
            }
            daoMarker2 = this._daoMarker2;
        }
        return daoMarker2;
    }

    @Override
    public final RecordMarker recordMarker() {
        RecordMarkerImpl recordMarker;
        if (this._recordMarker != null) {
            return this._recordMarker;
        }
        synchronized (this) {
            if (this._recordMarker == null) {
                this._recordMarker = new RecordMarkerImpl(this);
            }
            recordMarker = this._recordMarker;
        }
        return recordMarker;
    }
}
