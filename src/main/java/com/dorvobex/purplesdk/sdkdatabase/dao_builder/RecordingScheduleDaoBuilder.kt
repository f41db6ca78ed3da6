/*
 * Runs recording-schedule database reads and writes off the caller's thread and reports each
 * outcome through a callback. Every method follows the same path: it launches a coroutine in the
 * injected scope on Dispatchers.IO, makes one call on psDatabase.databaseDaos(), then passes the
 * result, or nothing for writes, to the callback via launchOnMain. Each call starts its own
 * coroutine, so calls made one after another may finish in any order. To sequence operations,
 * start the next one inside the previous callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The scope controls every operation's lifetime. If it is cancelled, pending DAO calls and their
 * callbacks may never run.
 */
class RecordingScheduleDaoBuilder (private val scope: CoroutineScope, private val psDatabase: PSDatabase, private val connectionModel: ConnectionInfoModel) {

    /**
     * The callback runs only after the DAO delete returns. If that call throws, launchOnMain is
     * never reached and the callback is skipped.
     */
    fun deleteAll(onDbOperation: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            psDatabase.databaseDaos().deleteAllRecordingSchedule()
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * The uid goes to the DAO unchanged. The callback fires on completion, whether or not a row
     * matched.
     */
    fun deleteScheduleRecording(uid: Long, onDbOperation: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            psDatabase.databaseDaos().deleteScheduleRecording(uid)
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * This overload takes no connection filter. The overload that takes connectionId narrows the
     * query to one connection.
     */
    fun getAllScheduleRecording(onDbOperation: (List<RecordingScheduleModel>) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val report = psDatabase.databaseDaos().getAllScheduleRecording()
            launchOnMain { onDbOperation(report) }
        }
    }

    /**
     * A null pkgname is forwarded as-is, and the DAO decides how it matches.
     */
    fun getAllScheduleRecordingwithpkgname(pkgname: String?, onDbOperation: (List<RecordingScheduleModel>) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val report = psDatabase.databaseDaos().getAllScheduleRecordingwithpkgname(pkgname)
            launchOnMain { onDbOperation(report) }
        }
    }

    /**
     * The Long from the DAO reaches the callback unchanged, with no check on its value.
     */
    fun getScheduleRecordingUid(connectionId: Long, url: String?, onDbOperation: (Long) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val type = psDatabase.databaseDaos().getScheduleRecordingUId(connectionId, url)
            launchOnMain { onDbOperation(type) }
        }
    }

    /**
     * All five filters go to the DAO, which returns an Int. That Int is delivered as-is.
     */
    fun getScheduleRecordingUidSpedific(url: String?, startTime: Long, endTime: Long, recordPath: String?, showName: String? ,onDbOperation: (Int) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val report = psDatabase.databaseDaos().getScheduleRecordingUIdSpecificCheck(url, startTime, endTime, recordPath, showName)
            launchOnMain { onDbOperation(report) }
        }
    }

    /**
     * A null result from the DAO is passed straight through, so callers must handle null.
     */
    fun getScheduleRecordingByName(connectionId: Long, channelName: String?, onDbOperation: (String?) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val report = psDatabase.databaseDaos().getScheduleRecordingByName(connectionId, channelName)
            launchOnMain { onDbOperation(report) }
        }
    }

    /**
     * This can deliver null to the callback when the DAO returns null.
     */
    fun getScheduleRecordingByShowName(connectionId: Long, channelName: String?, showName: String?,startTime : Long ,onDbOperation: (RecordingScheduleModel?) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val report = psDatabase.databaseDaos().getScheduleRecordingByShowName(connectionId, channelName, showName,startTime)
            launchOnMain { onDbOperation(report) }
        }
    }

    fun getScheduleRecordingShow(connectionId: Long, channelName: String?, showName: String?,startTime : Long ,onDbOperation: (String?) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val report = psDatabase.databaseDaos().getScheduleRecordingShow(connectionId, channelName, showName,startTime)
            launchOnMain { onDbOperation(report) }
        }
    }

    /**
     * Completion is signalled the same way whether or not any row changed.
     */
    fun updateScheduleRecordingStatus(connectionId: Long, uid: Long, status: String?, onDbOperation: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            psDatabase.databaseDaos().updateScheduleRecordingStatus(connectionId, uid, status)
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * A null model is forwarded to the DAO without a check.
     */
    fun insertScheduleRecording(model: RecordingScheduleModel?, onDbOperation: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            psDatabase.databaseDaos().insertScheduleRecording(model)
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * This overload limits results to connectionId.
     */
    fun getAllScheduleRecording(connectionId: Long, onDbOperation: (List<RecordingScheduleModel>) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val report = psDatabase.databaseDaos().getAllScheduleRecording(connectionId)
            launchOnMain { onDbOperation(report) }
        }
    }
}
