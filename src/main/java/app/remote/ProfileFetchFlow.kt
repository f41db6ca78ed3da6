package app.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Class: ProfileFetchFlow
 *
 * Description:
 * This class abstracts the logic to fetch a user profile based on the profile ID using a blocking network call.
 * It wraps the network operation in a `flow {}` block, allowing reactive stream handling of the API response.
 *
 * Usage:
 * Call `.toFlow()` to get a Flow of the Retrofit response.
 *
 * Note:
 * This uses a blocking `.execute()` call, and should always be collected within a coroutine scope.
 */
class ProfileFetchFlow(
    private val repository: MediaRepository,
    private val profileId: String
) {

    /**
     * Initiates the API call and returns a Flow of Retrofit's Response<ResponseBody>.
     */
    fun toFlow(): Flow<Response<ResponseBody>> = flow {
        // This is a blocking call with no dispatcher of its own, so the flow runs on whatever
        // thread collects it unless the caller adds flowOn. HTTP error statuses are emitted, not
        // thrown.
        val response = repository.apiInterface.getProfileByProfileIdMMUser(profileId).execute()
        // Only one response is emitted, and the raw Response is passed on so the collector can
        // check the status and the error body.
        emit(response)
    }
}
