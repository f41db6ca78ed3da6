/*
 * Drives a QR-code login. generateQr requests a code and then polls its session every five seconds
 * until the status JSON reports success with credentials, a status call fails, or cancelQr is
 * called. The state goes Idle, then Loading, then Success(response), and ends in LoggedIn or
 * Error; it is exposed read-only as a StateFlow. The builder of each in-flight request is kept so
 * that a newer request or cancelQr can cancel it. All work runs in viewModelScope and stops when
 * the ViewModel is cleared.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.qr.PSQRGenerateResponse
import com.dorvobex.purplesdk.sdkrequest.qr.PSQRCodeRequest
import com.alletec.player.models.states.QRState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.time.Duration.Companion.seconds

class QRLoginViewModel : ViewModel() {

    private val mutableState = MutableStateFlow<QRState>(QRState.Idle)
    val state: StateFlow<QRState> = mutableState.asStateFlow()

    /**
     * The latest builders are held only so they can be cancelled later.
     */
    private var generateQrBuilder: PSQRCodeRequest.GenerateQRBuilder? = null
    private var checkStatusBuilder: PSQRCodeRequest.CheckStatusBuilder? = null

    private var pollingJob: Job? = null

    fun generateQr(appCode: String, deviceName: String) {
        // Cancelling the earlier request keeps a late response from overwriting the state of the
        // new one.
        generateQrBuilder?.cancel()
        mutableState.value = QRState.Loading
        val builder = PurpleSDK.generateQR(appCode, deviceName)
            .onSuccessResponse { _, response -> handleQrGenerated(response) }
            .onErrorResponse { error -> handleQrError(error) }
        builder.execute(viewModelScope)
        generateQrBuilder = builder
    }

    fun cancelQr() {
        // The generate request, the polling loop and any status check in flight are all cancelled.
        generateQrBuilder?.cancel()
        pollingJob?.cancel()
        checkStatusBuilder?.cancel()
        mutableState.value = QRState.Idle
    }

    private fun handleQrGenerated(response: PSQRGenerateResponse?) {
        mutableState.value = QRState.Success(response)
        val sessionId = response?.sessionId
        // Without a session id no polling starts, and the state stays at Success.
        if (sessionId != null) {
            startPolling(sessionId)
        }
    }

    private fun handleQrError(error: PSCloudError) {
        mutableState.value = QRState.Error(error)
    }

    // Checks the session status every five seconds until the job is cancelled
    private fun startPolling(sessionId: String) {
        // Cancelling first keeps only one polling loop running per ViewModel.
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            while (isActive) {
                // checkStatus only starts a request and returns, so the five seconds count from
                // each request's start. A check still unanswered when the next one starts is
                // cancelled by it.
                checkStatus(sessionId)
                delay(5.seconds)
            }
        }
    }

    private fun checkStatus(sessionId: String) {
        checkStatusBuilder?.cancel()
        val builder = PurpleSDK.checkQRStatus(sessionId)
            .onSuccessResponse { status, data -> handleStatusResponse(status, data) }
            .onErrorResponse { error -> handleStatusError(error) }
        builder.execute(viewModelScope)
        checkStatusBuilder = builder
    }

    private fun handleStatusResponse(status: Int, data: String?) {
        // A null or blank body is ignored, and polling goes on.
        val body = data?.takeIf { it.isNotBlank() } ?: return
        val json = JSONObject(body)

        // Any status other than the two known values falls through, and polling continues.
        when (json.optString(KEY_STATUS)) {
            STATUS_PENDING -> Unit
            STATUS_SUCCESS -> {
                // For {"status":"success","credentials":{...}}, the credentials object is passed
                // on as its JSON text. A success without credentials keeps polling.
                val credentials = json.optJSONObject(KEY_CREDENTIALS)?.toString()
                if (credentials != null) {
                    pollingJob?.cancel()
                    mutableState.value = QRState.LoggedIn(credentials)
                }
            }
        }
    }

    private fun handleStatusError(error: PSCloudError) {
        // Any failed status check ends polling for good, and a new generateQr call is needed to
        // start again.
        pollingJob?.cancel()
        mutableState.value = QRState.Error(error)
    }

    private companion object {
        const val KEY_STATUS = "status"
        const val KEY_CREDENTIALS = "credentials"
        const val STATUS_SUCCESS = "success"
        const val STATUS_PENDING = "pending"
    }
}
