package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SeriesDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,

    ) {

    /**
     * Asynchronous: returns immediately, and onDbOperation is called once with up to limit series
     * for this connection, filtered by the active profile.
     */
    fun getRandomSeries(limit: Int, onDbOperation: (List<SeriesModel>) -> Unit) {
        scope.launch {
            val profile = getActivatedUserProfile()

            // Certifications selected in the profile, without the UNKNOWN marker
            val certifications = profile?.selected_certificate
                ?.split(",")
                ?.map { it.trim() }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: emptyList()

            // The raw, unsplit string is passed alongside the parsed list; a null profile or
            // certificate yields an empty string here and an empty certifications list above.
            val selectedCertification = profile?.selected_certificate.orEmpty()
            val dao = psDatabase.seriesDao()
            val seriesList = dao.getRandomSeries(
                connectionModel.uid,
                profile?.is_kids_profile ?: false,
                certifications,
                selectedCertification,
                limit,
            )

            // The query runs in the scope's coroutine, while the result is handed back through
            // launchOnMain so callers receive it on the main thread.
            launchOnMain {
                onDbOperation(seriesList)
            }
        }
    }

    /**
     * Same profile filtering as getRandomSeries; isExcludeHidden is forwarded to the query
     * unchanged.
     */
    fun getRecentlyAdded(limit: Int, isExcludeHidden: Boolean, onDbOperation: (List<SeriesModel>) -> Unit) {
        scope.launch {
            val profile = getActivatedUserProfile()

            // Certifications selected in the profile, without the UNKNOWN marker
            val certifications = profile?.selected_certificate
                ?.split(",")
                ?.map { it.trim() }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: emptyList()

            val selectedCertification = profile?.selected_certificate.orEmpty()
            val dao = psDatabase.seriesDao()
            val seriesList = dao.querySafeSeriesSized(
                connectionModel.uid,
                profile?.is_kids_profile ?: false,
                certifications,
                selectedCertification,
                isExcludeHidden,
                limit,
            )

            launchOnMain {
                onDbOperation(seriesList)
            }
        }
    }

    /**
     * Same query as getRecentlyAdded, but the result is not switched to the main thread.
     */
    fun getRecentlyAddedScopeOff(limit: Int, isExcludeHidden: Boolean, onDbOperation: (List<SeriesModel>) -> Unit) {
        scope.launch {
            val profile = getActivatedUserProfile()

            // Certifications selected in the profile, without the UNKNOWN marker
            val certifications = profile?.selected_certificate
                ?.split(",")
                ?.map { it.trim() }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: emptyList()

            val selectedCertification = profile?.selected_certificate.orEmpty()
            val dao = psDatabase.seriesDao()

            val seriesList = dao.querySafeSeriesSized(
                connectionModel.uid,
                profile?.is_kids_profile ?: false,
                certifications,
                selectedCertification,
                isExcludeHidden,
                limit,
            )

            // Unlike the other two methods, the callback runs on whatever thread scope uses, not
            // via launchOnMain, so callers must not touch UI from it unless scope is already
            // main-bound.
            onDbOperation(seriesList)
        }
    }
}
