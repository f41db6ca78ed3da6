package app.playlist

import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel

/**
 * Inserts a new [XstreamUserInfoModel] into the user-info table and
 * reports the result code 3 back via [callback].
 */
internal class UserInfoSaver(
    private val host: PlaylistManager,
    private val userInfo: XstreamUserInfoModel,
    private val callback: (Int) -> Unit,
) {
    /**
     * The result code is the fixed value 3 whatever the insert does.
     */
    @Suppress("UNUSED_VARIABLE")
    suspend fun save() {
        val userInfoDao = host.database.userInfoDao
        userInfoDao.insertAll(userInfo)

        val className = host.className
        val result = 3
        callback(result)
    }
}
