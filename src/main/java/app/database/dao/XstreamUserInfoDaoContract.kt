package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel

/** The panel accounts' user info as XstreamUserInfoDaoBuilder calls it (XstreamUserInfoDao implements it through DaoMarker3). */
interface XstreamUserInfoDaoContract : RowDao<XstreamUserInfoModel> {
    suspend fun insertAll(vararg xstreamUserInfoModels: XstreamUserInfoModel): Any?
    suspend fun clearAll(): Any?
    fun clearAllBlocking() = db().runInTransaction { db().compileStatement("DELETE FROM XstreamUserInfoModel").executeUpdateDelete() }
    suspend fun loadAllUserInfo() = rows("SELECT * FROM XstreamUserInfoModel")
    /** The connection's row (Room's non-null entity query: a connection without one is a caller's error). */
    suspend fun getUserInfo(connectionId: Long) = firstRow("SELECT * FROM XstreamUserInfoModel WHERE connectionId = ?", connectionId) as XstreamUserInfoModel
}
