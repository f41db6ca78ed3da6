/*
 * Merges a raw response with the stored category names for the session's uid and stream type,
 * reports the merged list, then goes on to a login request built from the configuration.
 */
package app.remote

import com.dorvobex.purplesdk.sdknums.PSStreamType
import callback.SdkCallback
import playlist.CategoryListBuilder as PlaylistMerger
import app.config.PSConfigurations

class ResponseMergeLambda(
    private val repository: ApiRepository,
    private val streamType: PSStreamType,
    private val payload: Any?,
    private val callback: SdkCallback,
    private val config: PSConfigurations,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        // Two stored name lists are read, one from appDao and one from profileContract, both keyed
        // by the same uid and stream type.
        val items = repository.psDatabase.appDao()
            .getCategoryNames(repository.psData.connectionInfo.getUid(), streamType)
        val merged = PlaylistMerger.merge(
            payload,
            streamType,
            repository.psData.connectionInfo.getUid(),
            items,
            repository.psDatabase.profileContract().queryCategoryNames(repository.psData.connectionInfo.getUid(), streamType)
        )

        // A null merge result counts as a parsing failure and is reported as NullPointerException,
        // and no login request follows.
        if (merged != null) {
            callback.onSdkCategory(merged)
            // All five config fields must be non-null. Because categories have already been
            // delivered by then, a missing field means the callback receives onSdkCategory
            // followed by onSdkError.
            if (config.loginType != null && config.baseUrl != null && config.streamType != null && config.username != null && config.password != null) {
                LoginRequestHandler(config, repository, callback, enabled)(
                    config.loginType,
                    config.baseUrl,
                    config.streamType,
                    config.username,
                    config.password
                )
            } else {
                callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            }
        } else {
            callback.onSdkError(NullPointerException("Data parsing Exception"))
        }
    }
}
