package com.talnevex.sdk.api

import android.content.Context
import android.content.pm.PackageManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.talnevex.sdk.model.RemoteConfig
import com.talnevex.sdk.model.TelemetryInputModel
import com.talnevex.sdk.model.TelemetryPingData
import com.talnevex.sdk.model.TelemetryPingInputModel
import com.talnevex.sdk.model.UsageData
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Both APIs over HTTP with JSON bodies. The server's address is the manifest meta-data
 * [META_KEY_API_URL].
 */
internal class SdkApi(private val baseUrl: String) : ISdkApi, ITelemetryApi {

    companion object {
        const val META_KEY_API_URL = "com.talnevex.sdk.api_url"

        fun fromManifest(context: Context): SdkApi {
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            return SdkApi(appInfo.metaData?.getString(META_KEY_API_URL) ?: "")
        }
    }

    private val client = OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS).build()
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    private val json = "application/json".toMediaType()

    private fun <T> call(request: Request, type: Class<T>): Result<T> = runCatching {
        client.newCall(request).execute().use { response ->
            val body = response.body?.string() ?: ""
            check(response.isSuccessful) { "HTTP ${response.code}: $body" }
            moshi.adapter(type).fromJson(body) ?: throw IllegalStateException("Empty answer")
        }
    }

    private fun url(path: String, vararg query: Pair<String, String>) =
        baseUrl.trimEnd('/').plus(path).toHttpUrl().newBuilder().apply {
            query.forEach { (k, v) -> addQueryParameter(k, v) }
        }.build()

    override fun fetchConfig(apiToken: String, anonId: String, version: String): Result<RemoteConfig> = runCatching {
        call(
            Request.Builder().url(url("/v1/config", "anonId" to anonId, "version" to version))
                .header("Authorization", "Bearer $apiToken").build(),
            RemoteConfig::class.java
        ).getOrThrow()
    }

    override fun fetchNodeUsage(nodeId: String): Result<UsageData> =
        call(Request.Builder().url(url("/v1/usage/node", "nodeId" to nodeId)).build(), UsageData::class.java)

    override fun fetchUserUsage(userId: String, productId: String, distId: String): Result<UsageData> =
        call(
            Request.Builder().url(url("/v1/usage/user", "userId" to userId, "productId" to productId, "distId" to distId)).build(),
            UsageData::class.java
        )

    override fun sendTelemetry(trackingId: String, body: TelemetryInputModel): Result<Unit> = runCatching {
        val request = Request.Builder().url(url("/v1/telemetry/$trackingId"))
            .post(moshi.adapter(TelemetryInputModel::class.java).toJson(body).toRequestBody(json)).build()
        client.newCall(request).execute().use { check(it.isSuccessful) { "HTTP ${it.code}" } }
    }

    override fun sendPing(source: String, event: TelemetryPingInputModel): Result<TelemetryPingData> =
        call(
            Request.Builder().url(url("/v1/ping/$source"))
                .post(moshi.adapter(TelemetryPingInputModel::class.java).toJson(event).toRequestBody(json)).build(),
            TelemetryPingData::class.java
        )
}
