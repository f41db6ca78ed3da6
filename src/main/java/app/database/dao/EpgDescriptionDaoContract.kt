package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

/** The guide's programme descriptions as EpgDescDaoBuilder and the guide download call them (ConnectionRepositoryImpl implements it through PlayableSource). */
interface EpgDescriptionDaoContract : RowDao<EPGModelDescription> {
    /** Drops the connection's programmes that ended before the time. */
    suspend fun updateSeriesFavourite(connectionId: Long, endedBefore: Long): Any?
    /** Drops the connection's programmes. */
    suspend fun withTransactionById(connectionId: Long): Any?
    suspend fun withTransactionByList(list: List<EPGModelDescription>): Any?
    suspend fun getSQLiteEpgListByEpgChannelId(epgChannelId: String?) =
        rows("SELECT * FROM EPGModelDescription WHERE epg_channel_id = ? ORDER BY start_time", epgChannelId)
    suspend fun getSQLiteEpgListByEpgChannelIdUsingTime(epgChannelId: String?, start: Long, end: Long) =
        rows("SELECT * FROM EPGModelDescription WHERE epg_channel_id = ? AND end_time >= ? AND start_time <= ? ORDER BY start_time", epgChannelId, start, end)
    suspend fun getSQLiteEpgLimited() = rows("SELECT * FROM EPGModelDescription LIMIT 1000")
    suspend fun getAllSQLiteEpg() = rows("SELECT * FROM EPGModelDescription")
    suspend fun getLastInsertedModel() = firstRow("SELECT * FROM EPGModelDescription ORDER BY uid DESC LIMIT 1") as EPGModelDescription?
    suspend fun getAvailableEpgDates(connectionId: Long) =
        strings("SELECT DISTINCT programme_date FROM EPGModelDescription WHERE connectionId = ? ORDER BY programme_date", connectionId)
    suspend fun findEpg(epgChannelId: String?, startTime: Long) =
        firstRow("SELECT * FROM EPGModelDescription WHERE epg_channel_id = ? AND start_time = ? LIMIT 1", epgChannelId, startTime) as EPGModelDescription?
    suspend fun clearTable() = write("DELETE FROM EPGModelDescription")
    suspend fun insertEpgDescription(description: EPGModelDescription?) = description?.let { insertRow(it) }
    suspend fun updateChannelEPG(description: EPGModelDescription?) = description?.let { d ->
        write("UPDATE EPGModelDescription SET programme_title = ?, programme_desc = ?, programme_date = ?, start_time = ?, end_time = ? WHERE uid = ?",
            d.programme_title, d.programme_desc, d.programme_date, d.start_time, d.end_time, d.uid)
    }
    suspend fun insertList(list: List<EPGModelDescription>?) = list?.let { insertRows(it) }
}
