package com.dorvobex.purplesdk.sdkmodels.qr

import com.google.gson.annotations.SerializedName

/** The QR login service's answer to generate-qr: the session to poll and how long its code lives. */
data class PSQRGenerateResponse(
    @SerializedName("sessionId") var sessionId: String? = null,
    @SerializedName("expirySeconds") var expirySeconds: Int = 0
)
