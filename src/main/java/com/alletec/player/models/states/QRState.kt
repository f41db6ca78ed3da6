package com.alletec.player.models.states

import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.qr.PSQRGenerateResponse

/** The QR login's state (QRLoginViewModel.state): nothing, asking, a code shown, logged in, failed. */
sealed class QRState {
    object Idle : QRState()
    object Loading : QRState()
    /**
     * Success and LoggedIn may carry null data; only Error always holds a value.
     */
    data class Success(val data: PSQRGenerateResponse?) : QRState()
    data class LoggedIn(val data: String?) : QRState()
    data class Error(val error: PSCloudError) : QRState()
}
