package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Loads series by name, recently added series, and series by search and sort,
// running each query in a coroutine and passing the result on to the caller on the main thread.
class SeriesDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {
    fun getSeriesListByName(name: String, onDbOperation: (list: List<SeriesModel>) -> Unit) {
        scope.launch {
            val activeProfile = getActivatedUserProfile()
            // Splits the comma-separated certificate setting into trimmed entries and drops any
            // "UNKNOWN" entry, case-insensitively; with no active profile or no setting the list
            // is empty.
            val selectedCertificate: List<String> =
                activeProfile?.selected_certificate?.split(",")?.map {
                    it.trim()
                }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()

            // The unsplit setting is passed alongside the list, falling back to an empty string
            // when there is no profile or no setting.
            val rawSelectedCert = activeProfile?.selected_certificate ?: ""

            var list: List<SeriesModel>

            psDatabase.seriesDao().getSeriesListByName(
                connectionId = connectionModel.uid,
                isKidsProfile = activeProfile?.is_kids_profile ?: false,
                selectedCertificateList = selectedCertificate,
                rawSelectedCertString = rawSelectedCert,
                name = name
            ).also { list = it }

            // The DAO call has already finished here, so the callback runs on the main thread with
            // the complete result and never sees a partly assigned list.
            launchOnMain scope@{
                onDbOperation(list)
            }
        }
    }

    fun getSeriesRecentlyAdded(
        genreName: String,
        isExcludeHidden: Boolean,
        limit: Int,
        onDbOperation: (list: List<SeriesModel>) -> Unit,
    ) {
        scope.launch {
            val activeProfile = getActivatedUserProfile()
            val selectedCertificate: List<String> =
                activeProfile?.selected_certificate?.split(",")?.map {
                    it.trim()
                }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()

            val rawSelectedCert = activeProfile?.selected_certificate ?: ""

            var list: List<SeriesModel>

            psDatabase.seriesDao().getSeriesRecentlyAdded(
                connectionId = connectionModel.uid,
                isKidsProfile = activeProfile?.is_kids_profile ?: false,
                selectedCertificateList = selectedCertificate,
                rawSelectedCertString = rawSelectedCert,
                genreName = "%$genreName%",
                isExcludeHidden = isExcludeHidden,
                limit = limit,
            ).also { list = it }

            launchOnMain scope@{
                onDbOperation(list)
            }
        }
    }

    fun getSeriesSearchAndSort(
        searchQuery: String,
        categoryId: String,
        genreName: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        limit: Int,
        onDbOperation: (list: List<SeriesModel>) -> Unit,
    ) {
        scope.launch {
            val activeProfile = getActivatedUserProfile()
            val selectedCertificate: List<String> =
                activeProfile?.selected_certificate?.split(",")?.map {
                    it.trim()
                }?.filter { !it.equals("UNKNOWN", ignoreCase = true) } ?: emptyList()

            val rawSelectedCert = activeProfile?.selected_certificate ?: ""

            var list: List<SeriesModel>

            psDatabase.seriesDao().getSeriesSearchAndSort(
                connectionId = connectionModel.uid,
                isKidsProfile = activeProfile?.is_kids_profile ?: false,
                selectedCertificateList = selectedCertificate,
                rawSelectedCertString = rawSelectedCert,
                searchQuery = "%${searchQuery}%",
                categoryId = categoryId,
                genreName = "%${genreName}%",
                sortOption = sortOption.name,
                isExcludeHidden = isExcludeHidden,
                limit = limit
            ).also { list = it }

            launchOnMain scope@{
                onDbOperation(list)
            }
        }
    }
}
