package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every query is scoped to this connection's uid, and every result is delivered through a callback
 * rather than returned.
 */
class VodDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    fun getMovieListByName(
        name: String,
        onDbOperation: (List<VodModel>?) -> Unit,
    ) {
        scope.launch {
            val vodModel = psDatabase.getEpgRepository().getMovieListByName(
                connectionModel.uid,
                name
            )
            // The query runs on the builder's scope; the callback is moved to the main thread, so
            // callers can touch UI from it.
            launchOnMain { onDbOperation(vodModel) }
        }
    }

    fun getRandomKeyword(
        limit:Int,
        onDbOperation: (List<VodKeywordFts>?) -> Unit,
    ) {
        scope.launch {
            val vodModel = psDatabase.getEpgRepository().getRandomKeyword(
                connectionModel.uid,
                limit
            )
            launchOnMain { onDbOperation(vodModel) }
        }
    }

    fun getRandomMovies(
        limit: Int,
        onDbOperation: (List<VodModel>?) -> Unit
    ) {
        scope.launch {
            // A missing profile means isKids is false and both certificate filters are empty.
            val profile = getActivatedUserProfile()

            // Certificates selected in the active profile, without the UNKNOWN entry
            val certificates = profile?.selected_certificate?.split(",")
                ?.map { it.trim() }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: emptyList()

            // The raw comma-separated string is passed unchanged, so UNKNOWN is still in it; with
            // no active profile or no selection this is an empty string.
            val maturity = profile?.selected_certificate ?: ""

            val movies = psDatabase.getEpgRepository().getRandomMovies(
                connectionId = connectionModel.uid,
                isKids = profile?.is_kids_profile == true,
                selectedCertificates = certificates,
                maturityRating = maturity,
                limit = limit
            )

            launchOnMain { onDbOperation(movies) }
        }
    }

    fun getRecentlyAdded(
        limit:Int,
        isExcludeHidden: Boolean,
        onDbOperation: (List<VodModel>?) -> Unit
    ){
        scope.launch {
            val profile = getActivatedUserProfile()

            // Certificates selected in the active profile, without the UNKNOWN entry
            val certificates = profile?.selected_certificate?.split(",")
                ?.map { it.trim() }
                ?.filter { !it.equals("UNKNOWN", ignoreCase = true) }
                ?: emptyList()

            // Raw selection string, UNKNOWN included; empty when there is no active profile or no
            // selection.
            val maturity = profile?.selected_certificate ?: ""

            // isExcludeHidden is passed as the exclude18 flag, and limit is passed as the page
            // size.
            val resultList = psDatabase.getEpgRepository().queryRecentVodsPaged(
                connectionId = connectionModel.uid,
                isKids = profile?.is_kids_profile == true,
                selectedCertificates = certificates,
                maturityRating = maturity,
                exclude18Flag = isExcludeHidden,
                pageSize = limit
            )
            launchOnMain { onDbOperation(resultList) }
        }
    }
}
