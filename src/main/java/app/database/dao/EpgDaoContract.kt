package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel

/**
 * The guide (EPGModel) DAO as its callers see it (EpgDao implements it through SyncMarker).
 */
interface EpgDaoContract : SqlDao {
    /**
     * Only getEpgCount has a body here. The implementing DAO supplies every other member.
     */
    suspend fun deleteByConnection(id: Long)
    suspend fun updateEpg(ePGModel: EPGModel?)
    suspend fun insertVodKeywords(list: List<EPGModel>?)
    suspend fun deleteForProfile(id: Long, secondId: Long)
    suspend fun updateEPGData(epgModel: EPGModel?)
    suspend fun getListById(epgChannelId: String?, threeDayBefore: Long, threeDayAfter: Long): List<EPGModel>
    suspend fun getAllList(): List<EPGModel>
    suspend fun getEpgId(epgChannelId: String?, startTime: Long): EPGModel?
    suspend fun getAllListWithoutLimit(): List<EPGModel>
    suspend fun lastInsertedEPG(): EPGModel?
    suspend fun deleteEpgTable()
    suspend fun deleteEpgByConnectionId(connectionId: Long)
    /** PSDbRequest.isDataAvailable: the stored guide entries of every playlist. */
    suspend fun getEpgCount() = (longValue("SELECT COUNT(*) FROM EPGModel") ?: 0L).toInt()
}
