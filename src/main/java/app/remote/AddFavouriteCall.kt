package app.remote

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkexts.toApiException
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel

/**
 * Class: AddFavouriteCall
 *
 * Description:
 * This class adds a media item to the cloud favourites.
 * It makes a direct API call and parses the response into a CloudMediaFavouriteModel.
 */
class AddFavouriteCall (private val repository: MediaRepository,private val mediaId: String,private val params: Map<String, String>){


    /**
     * Sends the request to mark a media item as a favourite, parses the response,
     * and throws an exception if no model could be parsed.
     *
     * @return The parsed CloudMediaFavouriteModel on successful request
     * @throws Exception wrapping the API error from the error body, if there is one
     */
    suspend fun invoke(): CloudMediaFavouriteModel {
        // This is a suspend call that returns the Retrofit Response itself, so a non-2xx status
        // does not throw here; the status shows up as a null body below.
        val response = repository.apiInterface.addFavouriteMM(mediaId, params)

        // The body stream can be read only once, so it is parsed a single time into the model.
        val result = response?.body()?.let {
            Gson().fromJson(it.string(),CloudMediaFavouriteModel::class.java)
        }

        // A null body and a body that parses to null both land here, and the error body, if any,
        // becomes the exception message.
        return result ?: throw Exception(response?.errorBody()?.toApiException())
    }
}
