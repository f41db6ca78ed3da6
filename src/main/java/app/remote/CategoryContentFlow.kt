/*
 * Emits one category-content response, running the request anew on every collection.
 */
package app.remote

import kotlinx.coroutines.flow.flow

fun categoryContentFlow(repo: MediaRepository, exc: String) = flow {
    val response = repo.apiInterface.getContentWithCategoryMM(exc).execute()
    emit(response)
}
