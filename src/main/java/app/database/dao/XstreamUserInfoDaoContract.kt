package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel

/** The panel accounts' user info as XstreamUserInfoDaoBuilder calls it (XstreamUserInfoDao implements it through DaoMarker3). */
interface XstreamUserInfoDaoContract : RowDao<XstreamUserInfoModel> {
    suspend fun insertAll(vararg xstreamUserInfoModels: XstreamUserInfoModel): Any?
    suspend fun clearAll(): Any?
    fun clearAllBlocking() = db().runInTransaction { db().compileStatement("DELETE FROM XstreamUserInfoModel").executeUpdateDelete() }
    suspend fun loadAllUserInfo() = rows("SELECT * FROM XstreamUserInfoModel")
    /** The connection's row; null when it has none (an M3U playlist keeps no panel account), as Room's entity query gives. */
    suspend fun getUserInfo(connectionId: Long) = firstRow("SELECT * FROM XstreamUserInfoModel WHERE connectionId = ?", connectionId) as XstreamUserInfoModel?
}
