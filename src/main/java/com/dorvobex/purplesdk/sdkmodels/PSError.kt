/*
 * Pairs an error cause with a numeric code, which defaults to -1.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.sdknums.PSErrorCode

data class PSError(
    val t: Throwable? = null,
    val errorCode: Int = -1
) {
    /**
     * Ready-made missing-credential errors in both PSError and PSCloudError form, each with
     * ERROR_INSUFFICIENT_DATA.
     */
    companion object {
        val ForgetCredentialError = PSError(
            t = IllegalStateException("Do not forget to pass required credential"),
            errorCode = PSErrorCode.ERROR_INSUFFICIENT_DATA
        )

        val ForgetCredentialCloudError = PSCloudError(
            t = IllegalStateException("Do not forget to pass required credential"),
            errorCode = PSErrorCode.ERROR_INSUFFICIENT_DATA,
            errorMsg = "Do not forget to pass required credential"
        )
    }
}
