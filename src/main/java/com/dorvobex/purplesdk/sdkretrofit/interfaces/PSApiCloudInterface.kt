/*
 * Retrofit declarations for the cloud account endpoints. Each method takes a full URL through
 * @Url, which overrides the base URL for that call. Each returns a Call of unparsed ResponseBody
 * that the caller executes and decodes. Form-encoded methods send their map as form fields. Device
 * registration instead posts an AddDeviceModel as the request body.
 */
package com.dorvobex.purplesdk.sdkretrofit.interfaces

import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 *This Api Interface class is used for method declarations for cloud
 */
interface PSApiCloudInterface {

    @FormUrlEncoded
    @POST
    fun registerCloudUser(@Url url: String,@FieldMap parameter: Map<String, String>): Call<ResponseBody>

    /**
     * This method is not form-encoded, so the Retrofit converter serializes the model into the
     * request body.
     */
    @POST
    fun addDeviceCloudUser(@Url url: String,@Body deviceModel: AddDeviceModel): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun addPlaylistCloudUser(@Url url: String,@FieldMap parameter: Map<String, String>): Call<ResponseBody>

    @GET
    fun getPlaylistCloudUser(@Url url: String): Call<ResponseBody>

    @GET
    fun getPlanListCloud(@Url url: String): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun activateDeviceCloudUser(@Url url: String,@FieldMap parameter: Map<String, String>): Call<ResponseBody>

    @GET
    fun getDevicesListCloudUser(@Url url: String): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun changePasswordCloudUser(@Url url: String,@FieldMap parameter: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun forgetPasswordCloudUser(@Url url: String,@FieldMap parameter: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun loginCloudUser(@Url url: String,@FieldMap parameter: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun resetPasswordCloudUser(@Url url: String,@FieldMap parameter: Map<String, String>): Call<ResponseBody>

}
