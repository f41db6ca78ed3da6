/*
 * Wraps the bulk favourite delete in a cold flow that emits the executed call's result once per
 * collection.
 */
package app.remote

import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody

class DeleteBulkFavouriteFlow(
    private val apiRepository: MediaRepository,
    private val token: String,
    private val body: RequestBody
) {

    fun execute() = flow {
        emit(apiRepository.apiInterface.deleteBulkFavouriteMM(token, body).execute())
    }
}
