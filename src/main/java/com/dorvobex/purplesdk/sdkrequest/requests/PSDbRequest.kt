package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.ClientSession
import app.database.converters.ConnectionArgsValidator
import prefs.PrefKey
import store.TokenStore
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.AppDesignDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ArchivedDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.CategoryContentDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.CategoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.CloudMediaFavouriteDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.CloudPurpleDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ConnectionDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ContentHistoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.CustomCategoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.DownloadingFailureDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.EpgDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.EpgDescDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.FavoriteDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.HistoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvForScDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.MyGenreDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ParentLockDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ParentalHiddenControlDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.RatioInfoDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.RecordingScheduleDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.RefreshDataDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.SeriesDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.SubtitleDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.UpdateContentDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.UserProfileDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.VodDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.XstreamUserInfoDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PSDbRequest : KoinComponent {

    internal val psData: ClientSession by lazy { get() }
    internal val psDatabase: PSDatabase by lazy { get() }

    /**
     * SupervisorJob keeps one failed database task from cancelling the other tasks in this scope.
     * Every callback here is invoked on an IO thread, so callers must switch threads before
     * touching UI.
     */
    private val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Synchronizes the DNS settings of the current connection to match
     * the latest values inside the global config [psData.config.dnsArray].
     *
     * <p>
     * This method fetches the DNS record that matches the currently active
     * connection's DNS id, compares the stored DNS values with the ones in the config,
     * and computes which PSStreamType modules have changed between the two.
     * </p>
     *
     * <p>
     * The changed modules are collected into a set of [PSStreamType] and are
     * returned via the callback [onDbOperation]. If no parent match is found,
     * an empty set is returned.
     * </p>
     *
     * <p>
     * After comparison, the connection model is updated with the new DNS values.
     * </p>
     *
     * @param onDbOperation Returns all PSStreamType modules whose DNS entries have
     *                      changed because of the automatic DNS sync.
     */
    fun syncConnectionModuleDns(
        onDbOperation: (Set<PSStreamType>) -> Unit
    ) {
        // The same instance is read for the comparison and then written, so the update below
        // changes the session's connectionInfo object. The new values are assigned in memory only,
        // and nothing in this method writes them to the database.
        val connectionInfo = psData.connectionInfo

        // A non-numeric mDnsId becomes null and so never matches a non-null dnsId.
        val parentDns = psData.config.dnsArray.find {
            it.mDnsId.toIntOrNull() == connectionInfo.dnsId
        }

        if (parentDns == null) {
            // The empty result is delivered asynchronously on dbScope, just like the non-empty
            // result below, so callers always get it off the calling thread.
            dbScope.launch {
                onDbOperation(emptySet())
            }
            return
        }

        val changedModules = mutableSetOf<PSStreamType>()

        // Compare config DNS values with the stored connection values
        parentDns.mLiveDns.let {
            // A null stored value counts as an empty string. A stored null and an empty config
            // value are therefore treated as unchanged, and any other difference marks the module
            // as changed.
            if (it != (connectionInfo.liveDns ?: "")) {
                changedModules.add(PSStreamType.LIVE)
            }
        }

        parentDns.mEpgDns.let {
            if (it != (connectionInfo.epgDns ?: "")) {
                changedModules.add(PSStreamType.EPG)
            }
        }

        parentDns.mMovieDns.let {
            if (it != (connectionInfo.movieDns ?: "")) {
                changedModules.add(PSStreamType.VOD)
            }
        }

        parentDns.mSeriesDns.let {
            if (it != (connectionInfo.seriesDns ?: "")) {
                changedModules.add(PSStreamType.SERIES)
            }
        }

        parentDns.mCatchupDns.let {
            if (it != (connectionInfo.catchupDns ?: "")) {
                changedModules.add(PSStreamType.CATCHUP)
            }
        }

        parentDns.supportGuideDns.let {
            if (it != (connectionInfo.sportGuideDns ?: "")) {
                // A change in the sport guide DNS is reported as the _247 module.
                changedModules.add(PSStreamType._247)
            }
        }

        // Replace CATCHUP with LIVE in the changed modules if present
        if (changedModules.contains(PSStreamType.CATCHUP)) {
            // Catchup changes are reported as LIVE, so callers never receive CATCHUP. For example,
            // if only the catchup DNS changed, the result is {LIVE}.
            changedModules.remove(PSStreamType.CATCHUP)
            if (changedModules.contains(PSStreamType.LIVE).not())
                changedModules.add(PSStreamType.LIVE)
        }

        // Update stored connection DNS values
        connectionInfo.liveDns = parentDns.mLiveDns
        connectionInfo.epgDns = parentDns.mEpgDns
        connectionInfo.movieDns = parentDns.mMovieDns
        connectionInfo.seriesDns = parentDns.mSeriesDns
        connectionInfo.catchupDns = parentDns.mCatchupDns
        connectionInfo.sportGuideDns = parentDns.supportGuideDns

        // changedModules is not modified after this point, so the callback sees the final set.
        dbScope.launch {
            onDbOperation(changedModules)
        }
    }

    /**
     * @return ConnectionInfoModel of the current active connection, or null if none is stored
     */
    fun getCurrentConnectionModel(): ConnectionInfoModel? {
        // This returns null rather than reading the token store when no connection has been saved.
        return if (TokenStore.hasConnectionInfo()) {
            TokenStore.getConnectionInfo()
        } else null
    }

    /**
     * Checks if content is available in the local SQLite database for the specified [PSStreamType].
     *
     * <p>
     * This method is useful when deciding whether local cached content should be used
     * or if a refresh from remote is required. When the database count for a given [PSStreamType]
     * is zero, the corresponding entity table is considered empty.
     * </p>
     *
     * @param streamType - The content type to check (
     *                     <code>PSStreamType.LIVE</code>,
     *                     <code>PSStreamType.VOD</code>,
     *                     <code>PSStreamType.SERIES</code>,
     *                     <code>PSStreamType.EPG</code>)
     *
     * @param onDbOperation Callback returning:
     *                      - <code>true</code> → Data exists in the local database.
     *                      - <code>false</code> → No content available.
     */
    fun isDataAvailable(streamType: PSStreamType, onDbOperation: (Boolean) -> Unit) {
        dbScope.launch {
            // Stream types other than the four listed count as zero, so the callback reports false
            // for them.
            val count = when (streamType) {
                PSStreamType.LIVE -> psDatabase.liveTvDao().getLiveCount()
                PSStreamType.VOD -> psDatabase.vodDao().getMoviesCount()
                PSStreamType.SERIES -> psDatabase.seriesDao().getSeriesCount()
                PSStreamType.EPG -> psDatabase.epgDao().getEpgCount()
                else -> 0
            }
            // Any count other than zero counts as available.
            onDbOperation(count != 0)
        }
    }

    /**
     * Checks if live, movie or series content is available in the local SQLite database.
     * Use isDataAvailable() to check a single [PSStreamType].
     *
     * @param onDbOperation Callback returning:
     *                      - <code>true</code> → Data exists in the local database.
     *                      - <code>false</code> → No content available.
     */
    fun isAllDataAvailable(onDbOperation: (Boolean) -> Unit) {
        dbScope.launch {
            val liveCount = psDatabase.liveTvDao().getLiveCount()
            val movieCount = psDatabase.vodDao().getMoviesCount()
            val seriesCount = psDatabase.seriesDao().getSeriesCount()
            // This is true if any one of the three tables has rows, not only when all of them do.
            // EPG is not included.
            val count = liveCount + movieCount + seriesCount
            onDbOperation(count != 0)
        }
    }

    /**
     * Returns the kids profile builder for the current connection.
     */
    fun kidsProfile(): ConnectionArgsValidator = ConnectionArgsValidator(dbScope, psDatabase,psData.connectionInfo)

    /**
     * Returns the application's AppDesignDaoBuilder for the current connection.
     */
    fun appDesign(): AppDesignDaoBuilder = AppDesignDaoBuilder(dbScope, psDatabase,psData.connectionInfo)

    /**
     * Returns the application's ArchivedDaoBuilder for the current connection.
     */
    fun archived(): ArchivedDaoBuilder = ArchivedDaoBuilder(dbScope, psDatabase,psData.connectionInfo)

    /**
     * Returns the application's CategoryDaoBuilder for the current connection.
     */
    fun category(): CategoryDaoBuilder = CategoryDaoBuilder(dbScope, psDatabase,psData.connectionInfo)

    /**
     * Returns the application's CategoryContentDaoBuilder for the current connection.
     */
    fun categoryContent(): CategoryContentDaoBuilder = CategoryContentDaoBuilder(dbScope, psDatabase,psData.connectionInfo)


    /**
     * Returns the application's CloudMediaFavouriteDaoBuilder for the current connection.
     */
    fun cloudMediaFavourite(): CloudMediaFavouriteDaoBuilder = CloudMediaFavouriteDaoBuilder(dbScope, psDatabase, this.psData.connectionInfo)


    /**
     * Returns the application's CloudPurpleDaoBuilder for the current connection.
     */
    fun cloudPurple(): CloudPurpleDaoBuilder = CloudPurpleDaoBuilder(dbScope, psDatabase, this.psData.connectionInfo)

    /**
     * Returns the application's ConnectionDaoBuilder for the current connection.
     */
    fun connection(): ConnectionDaoBuilder = ConnectionDaoBuilder(dbScope, psDatabase, psData.connectionInfo)
    /**
        Deletes cached content for the given connection
       * based on the provided set of stream types.
        *
       * Handled types:
       * - LIVE -> live channels
       * - EPG -> program guide data
       * - VOD -> movies
       * - SERIES -> TV series
       *
       * Refresh data is updated for every type.
     * @param changedTypes : contain Module need to removed
     *
     * **Example usage
     * ``` kotlin
     * deleteCachedDataForChangedDnsTypes(connectionId, setOf(PSStreamType.VOD, PSStreamType.EPG))
     * ```
     */
    suspend fun deleteCachedDataForChangedDnsTypes(
        connectionId: Long,
        changedTypes: Set<PSStreamType>
    ) {

        // Each stream type in the set is handled once, because the input is a Set. An empty set
        // deletes nothing and does not touch refresh data.
        changedTypes.forEach { streamType ->

            // STEP 1: Delete main stream data
            when (streamType) {

                PSStreamType.LIVE -> {
                    psDatabase.liveTvDao().getChannelsForConnection(connectionId)

                }

                PSStreamType.EPG -> {
                    // EPG → clear epg tables
                    psDatabase.epgDao().withTransactionById(connectionId)

                }

                PSStreamType.VOD -> {
                    psDatabase.vodDao().deleteVodsForConnection(connectionId)
                }

                PSStreamType.SERIES -> {
                    // Series → delete series data
                    psDatabase.seriesDao().clearSeriesForConnection(connectionId)

                }

                else -> {
                    // Other types → refresh data only
                }
            }

            // STEP 2: Runs for every stream type
            psDatabase
                .refreshDataDao()
                .withTransaction(
                    connectionId,
                    streamType
                )
        }
    }

    /**
     * Clears all key-value pairs stored in [TokenStore].
     */
    fun clearPref() {
        // This removes every key, including the stored connection info, so
        // getCurrentConnectionModel returns null afterwards.
        TokenStore.clear()
    }


    /**
     * Clears only a specific cached key from [TokenStore].
     */
    fun clearPrefWithKey(key: PrefKey) {
        TokenStore.remove(key)
    }

    /**
     * Deletes all data from the local SQLite database asynchronously.
     *
     * <p>
     * The operation runs on a background coroutine and invokes
     * the given callback once all deletions are completed.
     * </p>
     *
     *
     *  |onDbOperation(true)| → all tables cleared successfully
     *  |onDbOperation(false)| → an exception occurred while starting the operation
     */
    fun removePreviousDataInDb(onDbOperation: (Boolean) -> Unit) {
        // This try only covers the call to launch itself. An exception thrown by deleteAllTables
        // inside the coroutine is not caught here, so onDbOperation(false) is not reached for it,
        // and onDbOperation(true) is never called either.
        try {
            dbScope.launch {
                // delete all data from SQLite DB
                psDatabase.deleteAllTables()
                onDbOperation(true)
            }
        } catch (e: Exception) {
            onDbOperation(false)
        }
    }

    fun subtitle(): SubtitleDaoBuilder = SubtitleDaoBuilder(dbScope, psDatabase, psData.connectionInfo)


    /**
     * Returns the application's UserProfileDaoBuilder for the current connection.
     */
    fun userProfile(): UserProfileDaoBuilder = UserProfileDaoBuilder(dbScope, psDatabase, this.psData.connectionInfo)

    /**
     * Returns the application's RecordingScheduleDaoBuilder for the current connection.
     */
    fun recordingSchedule(): RecordingScheduleDaoBuilder = RecordingScheduleDaoBuilder(dbScope, psDatabase, this.psData.connectionInfo)

    /**
     * Returns the application's UpdateContentDaoBuilder for the current connection.
     */
    fun updateContent(): UpdateContentDaoBuilder = UpdateContentDaoBuilder(dbScope, psDatabase, this.psData.connectionInfo)


    /**
     * Returns the application's MyGenreDaoBuilder for the current connection.
     */
    fun myGenre(): MyGenreDaoBuilder = MyGenreDaoBuilder(dbScope, psDatabase, this.psData.connectionInfo)


    /**
     * Returns the application's LiveTvForScDaoBuilder for the current connection.
     */
    fun liveTvForSc(): LiveTvForScDaoBuilder = LiveTvForScDaoBuilder(dbScope, psDatabase, this.psData.connectionInfo)


    /**
     * Returns the application's HistoryDaoBuilder for the current connection.
     */
    @Deprecated(
        "This function is deprecated and must not be used.",
        ReplaceWith("contentHistory()"),
        level = DeprecationLevel.WARNING
    )
    /**
     * This is kept for existing callers. New code should use contentHistory().
     */
    fun history(): HistoryDaoBuilder = HistoryDaoBuilder(dbScope, psDatabase, this.psData.connectionInfo)

    /**
     * Returns the application's ContentHistoryDaoBuilder for the current connection.
     */
    fun contentHistory(): ContentHistoryDaoBuilder = ContentHistoryDaoBuilder(dbScope, psDatabase, this.psData.connectionInfo)


    /**
     * Returns the application's CustomCategoryDaoBuilder for the current connection.
     */
    fun customCategory(): CustomCategoryDaoBuilder = CustomCategoryDaoBuilder(dbScope, psDatabase, this.psData.connectionInfo)


    /**
     * Returns the application's FavoriteDaoBuilder for the current connection.
     */
    fun favorite(): FavoriteDaoBuilder = FavoriteDaoBuilder(dbScope, psDatabase, this.psData.connectionInfo)


    /**
     * Returns the application's DownloadingFailureDaoBuilder.
     */
    fun downloadingFailure(): DownloadingFailureDaoBuilder = DownloadingFailureDaoBuilder(dbScope, psDatabase)

    /**
     * Returns the application's SeriesDaoBuilder for the current connection.
     */
    fun series(): SeriesDaoBuilder = SeriesDaoBuilder(dbScope, psDatabase, psData.connectionInfo)

    /**
     * Returns the application's EpgDaoBuilder for the current connection.
     */
    fun epg(): EpgDaoBuilder = EpgDaoBuilder(dbScope, psDatabase, psData.connectionInfo)


    /**
     * Returns the application's EpgDescDaoBuilder for the current connection.
     */
    fun epgDesc(): EpgDescDaoBuilder = EpgDescDaoBuilder(dbScope, psDatabase, psData.connectionInfo)

    /**
     * Returns the application's LiveTvDaoBuilder for the current connection.
     */
    fun liveTv(): LiveTvDaoBuilder = LiveTvDaoBuilder(dbScope, psDatabase, psData.connectionInfo)
    /**
     * Returns the application's RefreshDataDaoBuilder for the current connection.
     */
    fun refreshData(): RefreshDataDaoBuilder = RefreshDataDaoBuilder(dbScope, psDatabase, psData.connectionInfo)


    /**
     * Returns the application's VodDaoBuilder for the current connection.
     */
    fun vod(): VodDaoBuilder = VodDaoBuilder(dbScope, psDatabase, psData.connectionInfo)

    /**
     * Returns the application's XstreamUserInfoDaoBuilder for the current connection.
     */
    fun xstreamUserInfo(): XstreamUserInfoDaoBuilder = XstreamUserInfoDaoBuilder(dbScope, psDatabase, psData.connectionInfo)

    /**
     * Returns the application's RatioInfoDaoBuilder for the current connection.
     */
    fun ratio(): RatioInfoDaoBuilder = RatioInfoDaoBuilder(dbScope, this.psDatabase, psData.connectionInfo)

    /**
     * Returns the application's ParentLockDaoBuilder for the current connection.
     */
    fun parentalLock(): ParentLockDaoBuilder = ParentLockDaoBuilder(dbScope, psDatabase, psData.connectionInfo)

    /**
     * Returns the application's ParentalHiddenControlDaoBuilder for the current connection.
     */
    fun parentalHiddenControl(): ParentalHiddenControlDaoBuilder = ParentalHiddenControlDaoBuilder(dbScope, psDatabase, this.psData.connectionInfo)


    /**
     * Updates the domain or root URL of an existing connection record.
     *
     * The update runs on a background coroutine and invokes
     * [onDbOperation] once it is complete.
     */
    fun updateConnectionDns(
        dnsUrl: String,
        onDbOperation: () -> Unit
    ) {
        dbScope.launch {
            // The coroutine runs this, so the callback fires only after setDomainUrl returns. If
            // setDomainUrl throws, the callback is not invoked.
            SetDomainUrlCoroutine(this@PSDbRequest, dnsUrl) {}
            onDbOperation()
        }
    }

    /**
     * Updates an existing connection record with new server credentials and URLs.
     *
     * This method is used when an already saved connection needs to be updated
     * with fresh user data (e.g., username/password) or new base/DNS URLs.
     *
     * The update is performed asynchronously on a background thread (Dispatchers.IO)
     * and invokes [onDbOperation] once the operation is complete.
     *
     * @param dnsUrl The base or DNS URL of the server.
     * @param username The updated username for authentication.
     * @param password The updated password for authentication.
     * @param onDbOperation Callback triggered after the update is completed.
     *
     */
    fun updateConnectionInfo(
        dnsUrl: String,
        username: String,
        password: String,
        onDbOperation: () -> Unit
    ) {
        dbScope.launch {
           // The callback fires only after saveCredentials returns. If saveCredentials throws, the
           // callback is not invoked.
           this@PSDbRequest.saveCredentials(dnsUrl, username, password) {}
            onDbOperation()
        }
    }

    /**
     * Cancels all database operations still running in the background scope.
     */
    fun cancelPendingOperations() { dbScope.coroutineContext.cancelChildren() }
}
