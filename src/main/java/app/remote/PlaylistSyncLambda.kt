/*
 * Builds the category list for one stream type from session data and the user's stored category
 * names, then reports it to the callback. After that it starts a login with the configured
 * credentials. Both database lookups run first, and CategoryListBuilder merges them with the
 * session data. Only a non-null list lets the login step run. A missing credential or a null login
 * result ends in a single error callback.
 */
package app.remote

import callback.SdkCallback
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.config.PSConfigurations
import kotlinx.coroutines.CoroutineScope
import playlist.CategoryListBuilder

class PlaylistSyncLambda(
    private val repository: ApiRepository,
    private val streamType: PSStreamType,
    private val sessionData: Any?,
    private val callback: SdkCallback,
    private val credentials: PSConfigurations,
    private val autoRetry: Boolean,
) {
    /**
     * Database queries and the login run in the caller's context; no dispatcher switch happens
     * here.
     */
    suspend operator fun invoke(scope: CoroutineScope) {

        // Both name lookups use the current user's uid and the stream type given to the
        // constructor.
        val mediaFavouriteCategoryNameList =
            repository.database.appDao().getCategoryNames(repository.psData.user.getUid(), streamType)

        val individualTableCategoryNameList =
            repository.database.profileContract().queryCategoryNames(repository.psData.user.getUid(), streamType)

        val categoryModelList: ArrayList<com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel>? =
            CategoryListBuilder.build(
                sessionData,
                streamType,
                repository.psData.user.getUid(),
                mediaFavouriteCategoryNameList,
                individualTableCategoryNameList
            )

        // A null list stops here, so neither onSdkCategory nor the login is reached.
        if (categoryModelList == null) {
            callback.onSdkError(NullPointerException("Data parsing Exception"))
            return
        }

        callback.onSdkCategory(categoryModelList)


        val loginType = credentials.loginType
        val baseUrl = credentials.baseUrl
        // This local shadows the constructor's streamType. The category step used the
        // constructor's value, while the login below uses the credentials' value.
        val streamType = credentials.streamType
        val username = credentials.username
        val password = credentials.password

        // The login step only runs when every credential is present; a null result is reported as missing credentials
        val result = if (loginType != null && baseUrl != null && streamType != null && username != null && password != null) {
            checkCredentials(loginType, baseUrl, streamType, username, password)
        } else null

        // checkCredentials can also return null, so this same error is raised even when every
        // credential was supplied.
        if (result == null) {
            val exception = IllegalStateException("Do not forget to pass required credential")
            callback.onSdkError(exception)
        }
    }


    /**
     * Creates a fresh LoginRequestHandler on each call. It receives the full configuration, the
     * repository, the callback and the autoRetry flag along with the already-checked values.
     */
    private fun checkCredentials(
        loginType: PSLoginType,
        baseUrl: String,
        streamType: PSStreamType,
        username: String,
        password: String
    ): Any? {
        return LoginRequestHandler(credentials, repository, callback, autoRetry)
            .invoke(loginType, baseUrl, streamType, username, password)
    }

}
