package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SeriesDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    /**
     * Loads the series with the given id, blocking the calling thread, and passes it to
     * [onDbOperation] on the main thread.
     */
    fun getSeriesBySeriesIdScopeOff(
        seriesId: String, isExcludeHidden: Boolean, onDbOperation: (seriesModel: SeriesModel?) -> Unit
    ) {
        // Unlike the other methods, this one does not return until the query finishes, because it
        // runs the query inside runBlocking on the caller's thread and ignores the injected scope.
        // The callback is still posted to the main thread afterwards.
        runBlocking {
            val profile = getActivatedUserProfile()
            // Certificates of the profile without the "UNKNOWN" placeholder
            val certificateList = profile?.selected_certificate?.split(",")
                ?.map { it.trim() }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()
            // The raw comma-joined string is passed alongside the parsed list, so the DAO receives
            // both forms. With no active profile both are empty and the kids flag is false.
            val selectedCertificate = profile?.selected_certificate ?: ""
            val isKidsProfile = profile?.is_kids_profile ?: false

            val result = psDatabase.seriesDao().querySeriesById(
                connectionId = connectionModel.uid,
                seriesId = seriesId,
                selectedCertificate = selectedCertificate,
                certificateList = certificateList,
                isKidsProfile = isKidsProfile,
                isExcludeHidden = isExcludeHidden
            )

            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    fun getSeriesContentCount(
        categoryId: String,
        searchQuery: String,
        genreName: String,
        isExcludeHidden: Boolean,
        onDbOperation: (count: Long) -> Unit
    ) {
        scope.launch {
            val profile = getActivatedUserProfile()
            // For example, " PG, UNKNOWN ,12A" parses to [PG, 12A]. Trimming runs before the
            // comparison, and the comparison ignores case.
            val certificateList = profile?.selected_certificate?.split(",")
                ?.map { it.trim() }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()
            val selectedCertificate = profile?.selected_certificate ?: ""
            val isKidsProfile = profile?.is_kids_profile ?: false

            val result = psDatabase.seriesDao().countSeriesByGenre(
                selectedCertificate = selectedCertificate,
                categoryId = categoryId,
                query = "%$searchQuery%",
                genre = "%$genreName%",
                connectionId = connectionModel.uid,
                certificateList = certificateList,
                isKidsProfile = isKidsProfile,
                isExcludeHidden = isExcludeHidden
            )

            // Results are always delivered on the main thread, so callers may update the UI
            // directly. The query itself runs in the injected scope.
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    fun getSeriesGenreGroup(
        isExcludeHidden: Boolean, onDbOperation: (List<SeriesModel>) -> Unit
    ) {
        scope.launch {
            val profile = getActivatedUserProfile()
            var isKids = false
            var certificateList: List<String> = emptyList()
            var selectedCertificate = ""
            // This does the same profile parsing as the other methods, written with let. A null
            // profile keeps the defaults.
            profile?.let {
                certificateList = it.selected_certificate?.split(",")
                    ?.map { certificate -> certificate.trim() }
                    ?.filter { certificate -> !certificate.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()
                selectedCertificate = it.selected_certificate ?: ""
                isKids = it.is_kids_profile
            }

            val result = psDatabase.seriesDao().getSeriesGenreGroup(
                connectionId = connectionModel.uid,
                selectedCertificate = selectedCertificate,
                certificateList = certificateList,
                isKidsProfile = isKids,
                isExcludeHidden = isExcludeHidden
            )

            launchOnMain {
                onDbOperation(result)
            }
        }
    }
}
