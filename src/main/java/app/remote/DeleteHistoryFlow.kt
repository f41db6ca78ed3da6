/*
 * A cold flow that emits the result of executing the history delete call.
 */
package app.remote

import kotlinx.coroutines.flow.flow

class DeleteHistoryFlow(
    private val apiRepository: MediaRepository,
    private val token: String
) {

    fun execute() = flow {
        emit(apiRepository.apiInterface.deleteHistoryFromMM(token).execute())
    }
}
