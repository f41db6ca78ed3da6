package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

/**
 * The movie (VodModel) DAO as its callers see it (VodDao implements it through ContentTag).
 */
interface VodDaoContract {
    suspend fun getFavouriteVodsByGenre(connectionId: Long, certifications: String, name: String, genre: String, sortOrder: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): List<VodModel>
    suspend fun countVodsByCategory(connectionId: Long, certifications: String, categoryId: String, name: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): Long
    suspend fun countVodsByNameAndCertification(connectionId: Long, certifications: String, name: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): Long
    suspend fun deleteVodsForConnection(connectionId: Long)
    suspend fun getVodsByKeyword(connectionId: Long, certificationFilter: Boolean, certificationList: List<String>, certifications: String, keyword: String, hideHidden: Boolean, limit: Int): List<VodModel>
    suspend fun queryVodsByCategoryName(connectionId: Long, certifications: String, categoryId: String, name: String, sortOrder: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): List<VodModel>
    suspend fun getFavouriteVods(connectionId: Long, certifications: String, name: String, sortOrder: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): List<VodModel>
    suspend fun deleteKeywordsForConnection(connectionId: Long)
    suspend fun countVodsByGenre(connectionId: Long, certifications: String, categoryId: String, name: String, genre: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): Long
    suspend fun queryVodGroupsByCategory(connectionId: Long, certifications: String, categoryName: String, sortOrder: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): List<VodModel>
    suspend fun getVodsPaged(limit: Int, offset: Int, connectionId: Long, certifications: String, name: String, categoryId: String, genre: String, sortOrder: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): List<VodModel>
    suspend fun queryVodKeywordsPaged(connectionId: Long, keyword: String, limit: Int, offset: Int): List<VodKeywordFts>
    suspend fun queryVodKeywords(connectionId: Long, keyword: String, limit: Int): List<VodKeywordFts>
    suspend fun queryVodsByGenreFiltered(connectionId: Long, categoryId: String, certifications: String, name: String, genre: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): Long
    suspend fun countVodsByGenreNoCategory(connectionId: Long, certifications: String, genre: String, name: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): Long
    suspend fun getVodsByStreamId(connectionId: Long, streamId: String, certifications: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): VodModel?
    suspend fun countFavouriteVods(connectionId: Long, genre: String, name: String, hideHidden: Boolean): Long
    suspend fun countVods(connectionId: Long): Long
    suspend fun getVodsByNamePaged(connectionId: Long, certificationFilter: Boolean, certificationList: List<String>, certifications: String, name: String, limit: Int, offset: Int, hideHidden: Boolean, sortOrder: String): List<VodModel>
    suspend fun getVodsByCategoryPaged(connectionId: Long, certificationFilter: Boolean, certificationList: List<String>, certifications: String, categoryId: String, name: String, limit: Int, offset: Int, hideHidden: Boolean, sortOrder: String): List<VodModel>
    suspend fun getVodsWithLimit(connectionId: Long, certificationFilter: Boolean, certificationList: List<String>, certifications: String, name: String, categoryId: String, genre: String, hideHidden: Boolean, sortOrder: String, limit: Int): List<VodModel>
    suspend fun getVodsByCategoryOrGenre(connectionId: Long, certificationFilter: Boolean, certificationList: List<String>, certifications: String, categoryId: String, name: String, genre: String, hideHidden: Boolean, sortOrder: String): List<VodModel>
    suspend fun queryRecentVodsUnfiltered(connectionId: Long, certificationFilter: Boolean, certificationList: List<String>, certifications: String, genre: String, hideHidden: Boolean, limit: Int): List<VodModel>
    suspend fun getVodsByNameLimited(connectionId: Long, certificationFilter: Boolean, certificationList: List<String>, certifications: String, name: String, hideHidden: Boolean, sortOrder: String, limit: Int): List<VodModel>
    suspend fun queryRecentVodsPaged(connectionId: Long, certificationFilter: Boolean, certificationList: List<String>, certifications: String, hideHidden: Boolean, limit: Int): List<VodModel>
    suspend fun getVodsByStreamIds(connectionId: Long, certificationFilter: Boolean, certificationList: List<String>, certifications: String, hideHidden: Boolean, streamIds: List<String>, filterByStreamIds: Int, sortOrder: String): List<VodModel>
    suspend fun insertVodsForConnection(records: List<VodModel>, connectionId: Long)
    suspend fun insertVodList(records: List<VodModel>)
    suspend fun insertVods(records: List<VodModel>)
    suspend fun replaceVodsForConnection(records: List<VodModel>, connectionId: Long)
    suspend fun replaceVods(records: List<VodModel>)
    suspend fun getVodsByCategoryOrGenrePaged(limit: Int, offset: Int, connectionId: Long, certifications: String, categoryId: String, name: String, genre: String, sortOrder: String, certificationList: List<String>, certificationFilter: Boolean, hideHidden: Boolean): List<VodModel>
    suspend fun favouriteStreamIds(connectionId: Long): List<String>

    // The names the playlist download uses
    suspend fun deleteVod(connectionId: Long)
    suspend fun deleteVodKeywords(connectionId: Long)
    suspend fun upsertVod(records: List<VodModel>, connectionId: Long)
    suspend fun insertVod(records: List<VodModel>)
    suspend fun upsertVodKeywords(records: List<VodKeywordFts>)
    suspend fun insertVodKeywords(records: List<VodKeywordFts>)
    suspend fun countVod(connectionId: Long): Long
    suspend fun getMoviesCount(): Long
}
