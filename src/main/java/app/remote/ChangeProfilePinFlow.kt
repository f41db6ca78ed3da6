/*
 * On each collection, sends the profile-PIN payload for id and emits the single response.
 */
package app.remote

import kotlinx.coroutines.flow.flow

fun changeProfilePinFlow(repo: MediaRepository, id: String, payload: Map<String, String>) = flow {
    val response = repo.apiInterface.changeProfilePinMMUser(
        id,
        payload
    ).execute()
    emit(response)
}
