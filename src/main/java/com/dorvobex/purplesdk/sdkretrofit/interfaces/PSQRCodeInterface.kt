/*
 * Suspend Retrofit calls that generate a QR code, parsed into PSQRGenerateResponse, and poll its
 * status as a raw body.
 */
package com.dorvobex.purplesdk.sdkretrofit.interfaces

import com.dorvobex.purplesdk.sdkmodels.qr.PSQRGenerateResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface PSQRCodeInterface {

    @GET
    suspend fun generateQR(@Url url: String): PSQRGenerateResponse?

    @GET
    suspend fun checkQRStatus(@Url url: String): ResponseBody?
}
