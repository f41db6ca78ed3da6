/*
 * Chooses how a login fetch runs from the login type, the stream type and the cloud flag, and
 * reports each outcome through callback. ONESTREAM needs config.token; without it onSdkError is
 * called and nothing is sent. A VOD stream outside cloud mode runs StreamUrlLoader in a job on
 * repository.scope, and every other ONESTREAM case fetches a content address through
 * repository.launchGet. Any other login type posts username, password and action as a multipart
 * form to the player API address.
 */
package app.remote

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkexts.actionUrl
import com.dorvobex.purplesdk.sdkexts.playerApiUrl
import com.dorvobex.purplesdk.sdkexts.updatedContentUrl
import com.dorvobex.purplesdk.sdkexts.contentUrl
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.config.PSConfigurations
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class LoginRequestHandler(
    private val config: PSConfigurations,
    private val repository: ApiRepository,
    private val callback: SdkCallback,
    private val cloud: Boolean
) {

    operator fun invoke(loginType: PSLoginType, baseUrl: String, streamType: PSStreamType, un: String, pwd: String): Any {
        if (loginType == PSLoginType.ONESTREAM) {
            val token = config.token ?: run {
                callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
                return Unit
            }

            if (streamType == PSStreamType.VOD && !cloud) {
                return repository.scope.launch {
                    StreamUrlLoader(repository, baseUrl, token, streamType, config, callback).run()
                }
            } else {
                val contentUrl = if (cloud) {
                    // Cloud mode also sends config.updatedGTTime, or an empty string when it is
                    // null.
                    updatedContentUrl(baseUrl, config.updatedGTTime ?: "", token, streamType.osName, config.withTmdbInfo)
                } else {
                    contentUrl(baseUrl, token, streamType.osName, config.withTmdbInfo)
                }
                repository.launchGet(4, contentUrl, callback)
            }
        } else {
            val url = playerApiUrl(baseUrl)
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("username", un)
                .addFormDataPart("password", pwd)
                .addFormDataPart("action", streamType.stream)
                .build()
            // extra holds the same credentials and action written as an action URL, and it is sent
            // alongside the form body.
            val extra = actionUrl(baseUrl, un, pwd, streamType.stream)
            repository.scope.launch {
                UploadWithCallbackFlow(repository, url, requestBody, extra, callback).invoke(this)
            }
        }
        // Only the VOD case returns its Job; every other path returns Unit.
        return Unit
    }
}
