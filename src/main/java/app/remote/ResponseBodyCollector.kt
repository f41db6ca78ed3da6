/*
 * Collects responses by copying each body to a temporary file and checking it with
 * JsonFieldReader. A file that passes is handed to the callback as a self-deleting stream. A
 * missing body or a rejected file triggers a refetch through ApiRepository.fetchAndNotify when a
 * URL was given. Without a URL, a bare Throwable is reported.
 */
package app.remote

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkutils.AutoDeleteFileInputStream
import com.dorvobex.purplesdk.sdkutils.PSUtils
import app.convert.JsonFieldReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.FileInputStream
import java.io.FileOutputStream

class ResponseBodyCollector(
    scope: CoroutineScope,
    private val callback: SdkCallback, private val url: String?,
    private val repository: ApiRepository,
) :
    FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        saveBody(value)
    }

    suspend fun saveBody(response: Response<ResponseBody>) {

        val body = response.body()
        // Retrofit gives a null body for non-2xx responses, so error statuses take this path.
        if (body == null) {
            if (url != null) {
                ApiRepository.fetchAndNotify(callback, repository, url)
            } else callback.onSdkError(Throwable())
            return
        }
        // use closes the body even if copying or validation throws.
        body.use {
            // Needs PurpleSDK.sdkContext to be set; the !! throws otherwise.
            val output = PSUtils.createApiResponseFile(PurpleSDK.sdkContext!!)

            body.byteStream().use { input ->
                FileOutputStream(output).use { fileOut ->
                    input.copyTo(fileOut)
                }
            }

            // Validation reads its own stream, so the file is still whole for the stream passed to
            // the callback.
            FileInputStream(output).use { fileIn ->
                val isNotEmpty = JsonFieldReader.isValidJsonStream(fileIn, response.code())

                // On success the file is handed over and removed when the stream is closed
                if (isNotEmpty) {
                    callback.onSdkResponse(AutoDeleteFileInputStream(output))
                } else {
                    if (url != null) {
                        ApiRepository.fetchAndNotify(callback, repository, url)
                    } else callback.onSdkError(Throwable())
                    // Only the rejected path deletes the file here; on success, deletion is left
                    // to AutoDeleteFileInputStream.
                    output.delete()
                }
            }
        }


    }
}
