package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each lookup runs on the given scope, limited to the rows of this connection's uid, and the
 * result is delivered to the callback on the main thread.
 */
class SeriesDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    fun getSeriesByName(name: String, onDbOperation: (SeriesModel?) -> Unit) {
        scope.launch {
            val caseSensitiveSeries = psDatabase.seriesDao()
                .getSeriesByName(connectionModel.uid, name)
            // The callback is switched to the main thread here, and a null result is passed
            // through unchanged.
            launchOnMain {
                onDbOperation(caseSensitiveSeries)
            }
        }
    }

    fun getSeriesByNameReleaseDate(
        name: String,
        releaseDate: String,
        onDbOperation: (SeriesModel?) -> Unit
    ) {
        scope.launch {
            val caseSensitiveSeries = psDatabase.seriesDao()
                .getSeriesByNameReleaseDate(connectionModel.uid, releaseDate, name)
            launchOnMain {
                onDbOperation(caseSensitiveSeries)
            }
        }

    }

    fun getSeriesByNameReleaseDateAndDes(
        name: String,
        releaseDate: String,
        plot: String,
        onDbOperation: (SeriesModel?) -> Unit
    ) {
        scope.launch {
            val caseSensitiveSeries =
                psDatabase.seriesDao().getSeriesByNameReleaseDateAndDescription(
                    connectionModel.uid,
                    releaseDate,
                    plot,
                    name
                )
            launchOnMain {
                onDbOperation(caseSensitiveSeries)
            }
        }
    }

    fun getSeriesBySeriesId(
        seriesId: String,
        isExcludeHidden: Boolean,
        onDbOperation: (SeriesModel?) -> Unit
    ) {
        scope.launch {
            val activatedProfile = getActivatedUserProfile()
            val selectedCertificate = activatedProfile?.selected_certificate

            // Certificates of the active profile, without the "UNKNOWN" entries
            val selectedCertificateList =
                if (activatedProfile != null && selectedCertificate != null) {
                    val certificates = selectedCertificate.split(",")
                    val mappedCertificates = ArrayList<String>(certificates.size)
                    for (certificate in certificates) {
                        StringListHelper.addSerializedToList(certificate, mappedCertificates)
                    }
                    mappedCertificates.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                } else {
                    emptyList()
                }
            // The raw comma-joined string is passed alongside the parsed list, and it is empty
            // rather than null when there is no active profile.
            val selectedCertificateStr = activatedProfile?.selected_certificate ?: ""

            val series = psDatabase.seriesDao().querySeriesById(
                connectionModel.uid,
                seriesId,
                selectedCertificateStr,
                selectedCertificateList,
                activatedProfile?.is_kids_profile == true,
                isExcludeHidden
            )

            launchOnMain {
                onDbOperation(series)
            }

        }
    }



}
