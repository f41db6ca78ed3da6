package app.remote

import callback.SdkCallback

// Retries through the repository when a retry key is present, else reports the error
suspend fun errorFallbackHandler(
    listener: SdkCallback,
    repository: ApiRepository,
    retryKey: String?,
    error: Throwable
) {
    // Retrying drops the original error, and the listener is notified only through
    // fetchWithCallback's own outcome.
    if (retryKey != null) {
        ApiRepository.fetchWithCallback(listener, repository, retryKey)
    } else {
        listener.onSdkError(error)
    }
}
