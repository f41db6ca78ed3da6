/*
 * Each collection sends the registration payload for id and emits the response.
 */
package app.remote

import kotlinx.coroutines.flow.flow

fun registerUserFlow(repo: CloudUserService, id: String, payload: Map<String, String>) = flow {
    val response = repo.apiInterface.registerCloudUser(
        id,
        payload
    ).execute()
    emit(response)
}
