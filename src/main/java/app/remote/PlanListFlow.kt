/*
 * Each collection requests the plan list for id and emits its response.
 */
package app.remote

import kotlinx.coroutines.flow.flow

fun planListFlow(repo: CloudUserService, id: String) = flow {
    val response = repo.apiInterface.getPlanListCloud(
        id,
    ).execute()
    emit(response)
}
