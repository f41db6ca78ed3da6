/*
 * Each collection sends the profile-rename payload for id and emits the response.
 */
package app.remote

import kotlinx.coroutines.flow.flow

fun renameProfileFlow(repo: MediaRepository, id: String, payload: Map<String, String>) = flow {
    val response = repo.apiInterface.renameProfileMMUser(
        id,
        payload
    ).execute()
    emit(response)
}
