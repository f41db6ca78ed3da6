/*
 * Retrofit declarations for general-purpose calls: VPN, M3U login, OMDB and TMDB lookups,
 * device-code checks and generic GET and POST requests. Each call is addressed by an absolute
 * @Url. Calls with a model type rely on the converter to parse the response. Calls returning
 * ResponseBody leave decoding to the caller.
 */
package com.dorvobex.purplesdk.sdkretrofit.interfaces

import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

interface PSApiInterface {

    @GET
    fun getVpnApiCall(@Url url: String): Call<VpnModel>

    @GET
    fun getM3uLogin(@Url url: String): Call<ResponseBody>

    @GET
    fun commonGetApiCall(@Url url: String): Call<ResponseBody>

    /**
     * This suspend variant returns the Response directly rather than a Call. HTTP error statuses
     * still return normally, so callers must check isSuccessful.
     */
    @GET
    suspend fun commonGetApiCallSuspendable(@Url url: String): Response<ResponseBody>?

    @GET
    fun searchOmdbInfoApiCall(@Url url: String): Call<SearchOMDBModel>

    @GET
    fun searchTmdbInfoApiCall(@Url url: String): Call<SearchTmdbModel>

    @GET
    fun getTmdbInfoApiCall(@Url url: String): Call<TmdbModel>

    @GET
    fun searchTmdbActorSearchApiCall(@Url url: String): Call<SearchActorTmdbModel>


    /**
     * Sends a multipart form with two parts, device_code and mac_address. The caller builds each
     * part as a RequestBody.
     */
    @Multipart
    @POST
    fun postCheckDeviceCodeApiCall(@Url url: String, @Part("device_code") deviceCode: RequestBody, @Part("mac_address") macAddress: RequestBody): Call<ResponseBody>

    @GET
    fun authLoginWithCode(@Url url: String): Call<String>

    @GET
    @Streaming
    fun commonLargeGetApiCall(@Url url: String): Call<ResponseBody>

    /**
     * The caller supplies a raw RequestBody, which already carries its own content type.
     */
    @POST
    fun commonPostApiCall(@Url url: String, @Body requestBody: RequestBody): Call<ResponseBody>

}
