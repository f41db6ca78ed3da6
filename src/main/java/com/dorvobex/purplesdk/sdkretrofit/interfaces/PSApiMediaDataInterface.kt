/*
 * Retrofit declarations for the media-management backend. They cover account login and
 * registration, profiles, favourites, custom and parental-control categories, watch history and
 * subtitles. Every method targets an absolute @Url, so the caller builds the path and query.
 * Request bodies are maps or models that the converter serializes, not form fields. Most calls
 * return a Call of raw ResponseBody. The favourites getter and adder are suspend functions that
 * return a nullable Response.
 */
package com.dorvobex.purplesdk.sdkretrofit.interfaces

import com.dorvobex.purplesdk.sdkmodels.CategoryContentRequest
import com.dorvobex.purplesdk.sdkmodels.EditProfileReqModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.AllProfilesModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface PSApiMediaDataInterface {

    @POST
    fun registerMMUser(@Url url: String,@Body parameter: Map<String, String>): Call<ResponseBody>

    @POST
    fun loginMMUser(@Url url: String,@Body parameter: Map<String, String>): Call<ResponseBody>

    @POST
    fun accessProfileMMUser(@Url url: String,@Body parameter: Map<String, String>): Call<ResponseBody>

    @PUT
    fun editProfileMMUser(@Url url: String,@Body request: EditProfileReqModel): Call<ResponseBody>

    /**
     * The converter parses the body as an object whose keys each map to a list of
     * AllProfilesModel.
     */
    @GET
    fun getAllProfilesMMUser(@Url url: String): Call<Map<String, List<AllProfilesModel>>>

    @GET
    fun getProfileByProfileIdMMUser(@Url url: String): Call<ResponseBody>

    @POST
    fun createDefaultProfileMMUser(@Url url: String,@Body parameter: Map<String, String>): Call<ResponseBody>

    /**
     * HashMap<String, Any> lets one body mix value types, such as strings, numbers and booleans.
     */
    @POST
    fun createProfileMMUser(@Url url: String,@Body parameter: HashMap<String, Any>): Call<ResponseBody>

    @PUT
    fun renameProfileMMUser(@Url url: String,@Body parameter: Map<String, String>): Call<ResponseBody>

    @DELETE
    fun deleteProfileMMUser(@Url url: String): Call<ResponseBody>

    @PUT
    fun changeProfilePinMMUser(@Url url: String,@Body parameter: Map<String, String>): Call<ResponseBody>

    @PUT
    fun changeProfileParentalPinMMUser(@Url url: String,@Body parameter: Map<String, String>): Call<ResponseBody>

    @PUT
    fun changeProfileImageMMUser(@Url url: String,@Body parameter: Map<String, String>): Call<ResponseBody>

    /**
     * Suspend calls return the Response even on HTTP error statuses, while network failures throw.
     */
    @GET
    suspend fun getAllFavouriteMM(@Url url: String): Response<ResponseBody>?

    @POST
    suspend fun addFavouriteMM(@Url url: String,@Body parameter: Map<String, String>): Response<ResponseBody>?

    @DELETE
    fun deleteFavouriteMM(@Url url: String): Call<ResponseBody>

    @HTTP(method = "DELETE", hasBody = true)
    fun deleteBulkFavouriteMM(@Url url: String,@Body requestBody: RequestBody): Call<ResponseBody>

    /**
     * The converter serializes the BulkFavouriteRequest model as the request body.
     */
    @POST
    fun addBulkFavouriteMM(@Url url: String,@Body body: BulkFavouriteRequest): Call<ResponseBody>

    @GET
    fun getCategoriesByProfileIdMM(@Url url: String): Call<ResponseBody>

    @POST
    fun createCustomCategoryMM(@Url url: String,@Body parameter: HashMap<String, Any>): Call<ResponseBody>

    /**
     * The list is serialized as an array, with one element per CategoryContentRequest.
     */
    @POST
    fun createContentOfCustomCatMM(@Url url: String,@Body body: List<CategoryContentRequest>): Call<ResponseBody>

    @PUT
    fun updateCategoryMM(@Url url: String,@Body parameter: HashMap<String, Any>): Call<ResponseBody>

    @DELETE
    fun deleteCategoryMM(@Url url: String): Call<ResponseBody>

    @HTTP(method = "DELETE", hasBody = true)
    fun deleteCategoryContentMM(@Url url: String,@Body requestBody: RequestBody): Call<ResponseBody>

    @GET
    fun getContentWithCategoryMM(@Url url: String): Call<ResponseBody>

    @GET
    fun getCategoryContentMM(@Url url: String): Call<ResponseBody>

    @POST
    fun addParentalControlCategoryMM(@Url url: String,@Body parameter: HashMap<String, Any>): Call<ResponseBody>

    @GET
    fun getParentalControlCategoryMM(@Url url: String): Call<ResponseBody>

    @PUT
    fun updateParentalControlCategoryMM(@Url url: String,@Body parameter: HashMap<String, Any>): Call<ResponseBody>

    @POST
    fun addHistoryToMM(@Url url: String,@Body params: HashMap<String, Any>): Call<ResponseBody>

    @GET
    fun fetchHistoryFromMM(@Url url: String): Call<ResponseBody>

    @GET
    fun getHistorySeriesEpisodeFromMM(@Url url: String): Call<ResponseBody>

    @DELETE
    fun deleteHistoryFromMM(@Url url: String): Call<ResponseBody>

    @HTTP(method = "DELETE", hasBody = true)
    fun deleteBulkHistoryMM(@Url url: String,@Body requestBody: RequestBody): Call<ResponseBody>

    /**
     * These static headers apply only to this request. X-User-Agent carries the fixed literal
     * given in the annotation.
     */
    @GET
    @Headers("Access-Control-Allow-Headers: X-User-Agent", "X-User-Agent: TemporaryUserAgent")
    fun fetchSubtitles(@Url url: String): Call<ResponseBody>

}
