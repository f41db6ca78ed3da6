package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel

/** The recording schedules as RecordingScheduleDaoBuilder calls them (DatabaseDaos implements it). */
interface RecordingScheduleDaoContract : RowDao<RecordingScheduleModel> {
    suspend fun deleteAllRecordingSchedule() = write("DELETE FROM RecordingScheduleModel")
    suspend fun deleteScheduleRecording(uid: Long) = write("DELETE FROM RecordingScheduleModel WHERE uid = ?", uid)
    suspend fun getAllScheduleRecording() = rows("SELECT * FROM RecordingScheduleModel")
    suspend fun getAllScheduleRecording(connectionId: Long) = rows("SELECT * FROM RecordingScheduleModel WHERE connection_id = ?", connectionId)
    suspend fun getAllScheduleRecordingwithpkgname(pkgname: String?) = rows("SELECT * FROM RecordingScheduleModel WHERE pkgname = ?", pkgname)
    suspend fun getScheduleRecordingUId(connectionId: Long, url: String?) =
        longValue("SELECT uid FROM RecordingScheduleModel WHERE connection_id = ? AND url = ?", connectionId, url) ?: 0L
    suspend fun getScheduleRecordingUIdSpecificCheck(url: String?, startTime: Long, endTime: Long, recordPath: String?, showName: String?) =
        (longValue("SELECT uid FROM RecordingScheduleModel WHERE url = ? AND startTime = ? AND endTime = ? AND recordpath = ? AND showName = ?", url, startTime, endTime, recordPath, showName) ?: 0L).toInt()
    suspend fun getScheduleRecordingByName(connectionId: Long, channelName: String?) =
        strings("SELECT status FROM RecordingScheduleModel WHERE connection_id = ? AND channelName = ?", connectionId, channelName).firstOrNull()
    suspend fun getScheduleRecordingByShowName(connectionId: Long, channelName: String?, showName: String?, startTime: Long) =
        firstRow("SELECT * FROM RecordingScheduleModel WHERE connection_id = ? AND channelName = ? AND showName = ? AND startTime = ?", connectionId, channelName, showName, startTime)
    suspend fun getScheduleRecordingShow(connectionId: Long, channelName: String?, showName: String?, startTime: Long) =
        strings("SELECT status FROM RecordingScheduleModel WHERE connection_id = ? AND channelName = ? AND showName = ? AND startTime = ?", connectionId, channelName, showName, startTime).firstOrNull()
    suspend fun updateScheduleRecordingStatus(connectionId: Long, uid: Long, status: String?) =
        write("UPDATE RecordingScheduleModel SET status = ? WHERE connection_id = ? AND uid = ?", status, connectionId, uid)
    suspend fun insertScheduleRecording(model: RecordingScheduleModel?) = model?.let { insertRow(it) }
}
