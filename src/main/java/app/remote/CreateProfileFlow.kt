/*
 * Each collection sends the profile-creation payload for id once and emits that response.
 */
package app.remote

import kotlinx.coroutines.flow.flow

fun createProfileFlow(
    repo: MediaRepository,
    id: String,
    payload: HashMap<String, Any>
) = flow {
    val response = repo.apiInterface.createProfileMMUser(
        id,
        payload
    ).execute()
    emit(response)
}
