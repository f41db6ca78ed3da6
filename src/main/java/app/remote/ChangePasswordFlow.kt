/*
 * On each collection, sends the password-change payload for id and emits the one response.
 */
package app.remote

import kotlinx.coroutines.flow.flow

fun changePasswordFlow(
    repo: CloudUserService,
    id: String,
    payload: Map<String, String>
) = flow {
    val response = repo.apiInterface.changePasswordCloudUser(
        id,
        payload
    ).execute()
    emit(response)
}
