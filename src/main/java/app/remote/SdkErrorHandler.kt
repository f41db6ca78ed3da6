/*
 * Handles an error: given a dashboard category id, it calls fetchWithCallback for that id instead
 * of reporting; without one, the exception goes to onSdkError.
 */
package app.remote

import callback.SdkCallback

suspend fun sdkErrorHandler(
    exception: Throwable,
    categoryIdDashboard: String?,
    apiRepository: ApiRepository,
    networkCallback: SdkCallback
) {
    if (categoryIdDashboard != null) {
        ApiRepository.fetchWithCallback(
            networkCallback,
            apiRepository,
            categoryIdDashboard
        )
    } else {
        networkCallback.onSdkError(exception)
    }
}
