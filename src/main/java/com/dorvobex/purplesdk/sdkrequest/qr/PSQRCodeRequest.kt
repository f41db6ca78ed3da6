/*
 * Builds and runs two QR login calls: one asks the server to make a code for an app and device,
 * the other checks a session's status by id. Each builder takes optional success and error
 * callbacks by chaining. Its execute launches a coroutine in the caller's scope that builds the
 * URL, runs the call on the IO dispatcher and reports back on the scope's own context. In dev mode
 * both calls go to a fixed host; otherwise the base URL comes from the client session config.
 */
package com.dorvobex.purplesdk.sdkrequest.qr

import android.net.Uri
import app.config.ClientSession
import app.remote.GenerateQrCode
import app.remote.QrCodeRepository
import app.remote.QrStatusCheck
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.qr.PSQRGenerateResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class PSQRCodeRequest {

    class GenerateQRBuilder(
        private val appCode: String,
        private val deviceName: String
    ) : KoinComponent {

        /**
         * Both dependencies are resolved lazily: repository is first used inside the IO block, and
         * psData only when dev mode is off.
         */
        private val repository by lazy { QrGenerateRepoProvider(this).invoke() as QrCodeRepository }
        private val psData by lazy { QrGenerateApiProvider(this).invoke() as ClientSession }

        private var hSuccessListener: ((Int, PSQRGenerateResponse) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var job: Job? = null

        fun onSuccessResponse(listener: (Int, PSQRGenerateResponse) -> Unit): GenerateQRBuilder {
            hSuccessListener = listener
            return this
        }

        fun onErrorResponse(listener: (PSCloudError) -> Unit): GenerateQRBuilder {
            hErrorListener = listener
            return this
        }

        fun cancel() {
            job?.cancel()
        }

        fun execute(scope: CoroutineScope) {
            // Only the latest job is kept, so after two execute calls cancel stops just the
            // second. Listeners are read when the call ends, so ones set after execute still fire.
            job = scope.launch {
                try {
                    val url = buildUrl()
                    // A null result fails the !! check and reaches the error listener like any
                    // other exception.
                    val response = withContext(Dispatchers.IO) { GenerateQrCode(repository, url).execute()!! }
                    hSuccessListener?.invoke(200, response)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    hErrorListener?.invoke(PSCloudError(e, 1, e.message))
                }
            }
        }

        private fun buildUrl(): String {
            // Only the device name is percent-encoded, e.g. "My Phone" becomes "My%20Phone".
            val encodedDeviceName = Uri.encode(deviceName)
            return if (PurpleSDK.isDevMode())
                "https://io.qr.cloud.example/api/generate-qr?appCode=$appCode&deviceName=$encodedDeviceName"
            else {
                val baseUrl = psData.config.ioQrLoginBaseUrl.trimEnd('/')
                "$baseUrl/api/generate-qr?appCode=$appCode&deviceName=$encodedDeviceName"
            }
        }
    }

    class CheckStatusBuilder(
        private val sessionId: String
    ) : KoinComponent {

        private val repository by lazy { QrCheckStatusRepoProvider(this).invoke() as QrCodeRepository }
        private val psData by lazy { QrCheckStatusApiProvider(this).invoke() as ClientSession }

        private var hSuccessListener: ((Int, String) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var job: Job? = null

        fun onSuccessResponse(listener: (Int, String) -> Unit): CheckStatusBuilder {
            hSuccessListener = listener
            return this
        }

        fun onErrorResponse(listener: (PSCloudError) -> Unit): CheckStatusBuilder {
            hErrorListener = listener
            return this
        }

        fun cancel() {
            job?.cancel()
        }

        fun execute(scope: CoroutineScope) {
            job = scope.launch {
                try {
                    val url = buildUrl()
                    // The result goes to the success listener as is, with a fixed status of 200.
                    val response = withContext(Dispatchers.IO) { QrStatusCheck(repository, url) }
                    hSuccessListener?.invoke(200, response)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    hErrorListener?.invoke(PSCloudError(e, 1, e.message))
                }
            }
        }

        private fun buildUrl(): String {
            return if (PurpleSDK.isDevMode())
                "https://io.qr.cloud.example/api/check-status/$sessionId"
            else {
                val baseUrl = psData.config.ioQrLoginBaseUrl.trimEnd('/')
                "$baseUrl/api/check-status/$sessionId"
            }
        }
    }
}
