package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Every query is limited to rows belonging to connectionModel.uid, so one builder serves a single
 * connection.
 */
class VodDaoBuilder(
    private val scope: CoroutineScope,
    internal val psDatabase: PSDatabase,
    internal val connectionModel: ConnectionInfoModel
) {

    fun getMovieByNameAndId(
        name: String,
        id: String?,
        onDbOperation: (VodModel?) -> (Unit)
    ) {
        scope.launch {
            val moviesData = psDatabase.epgRepository().getMovieByNameAndId(connectionModel.uid, name, id)
            // The query runs on the builder's scope and the callback is handed to launchOnMain, so
            // callers should not touch UI state from the query itself.
            launchOnMain { onDbOperation(moviesData) }
        }
    }

    fun getMovieByNameAndYear(
        name: String,
        year: String?,
        onDbOperation: (VodModel?) -> (Unit)
    ) {
        scope.launch {
            val moviesData = psDatabase.epgRepository().getMovieByNameAndYear(connectionModel.uid, name, year)
            launchOnMain { onDbOperation(moviesData) }
        }
    }

    fun getMovieByStreamId(
        streamId: String,
        isExcludeHidden: Boolean,
        onDbOperation: (VodModel?) -> (Unit)
    ) {
        scope.launch {
            // With no active profile, the certificate list is empty, the raw certificate string is
            // empty and the kids flag is false.
            val activatedUserProfile: UserProfileModel? = getActivatedUserProfile()
            // each split part is handed to the helper, which adds its entry to the list
            val permittedCertificates =
                activatedUserProfile?.selected_certificate?.split(",")?.let { parts ->
                    ArrayList<String>(parts.size).also { certificates ->
                        parts.forEach { StringListHelper.addSerializedToList(it, certificates) }
                    }
                }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: listOf()
            // The raw comma-separated string is passed alongside the filtered list, so the query
            // still sees any UNKNOWN entry.
            val unknownCerts = activatedUserProfile?.selected_certificate ?: ""
            val moviesData =
                psDatabase.epgRepository().getMovieByStreamIdScopeIO(
                    connectionModel.uid,
                    streamId,
                    unknownCerts,
                    permittedCertificates,
                    activatedUserProfile?.is_kids_profile() ?: false,
                    isExcludeHidden
                )
            launchOnMain { onDbOperation(moviesData) }
        }
    }

    fun getMovieByStreamIdScopeOff(
        streamId: String,
        isExcludeHidden: Boolean,
        onDbOperation: (VodModel?) -> (Unit)
    ) {
        // runBlocking holds the calling thread until the lookup finishes; calling this from the
        // main thread stalls it.
        runBlocking {
            val activatedUserProfile: UserProfileModel? = getActivatedUserProfile()
            // each split part is handed to the helper, which adds its entry to the list
            val permittedCertificates =
                activatedUserProfile?.selected_certificate?.split(",")?.let { parts ->
                    ArrayList<String>(parts.size).also { certificates ->
                        parts.forEach { StringListHelper.addSerializedToList(it, certificates) }
                    }
                }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: listOf()
            val unknownCerts = activatedUserProfile?.selected_certificate ?: ""
            val moviesData =
                psDatabase.epgRepository().getMovieByStreamIdScopeIO(
                    connectionModel.uid,
                    streamId,
                    unknownCerts,
                    permittedCertificates,
                    activatedUserProfile?.is_kids_profile() ?: false,
                    isExcludeHidden
                )
            // The callback still goes through launchOnMain instead of running inline, so it may
            // run after this method returns.
            launchOnMain { onDbOperation(moviesData) }
        }
    }
}
