package app.playlist

import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of the Java suspend-lambda jobs of this package (ReportEpgStatusJob, the Zero and Emit
 * notifiers: SuspendLambda classes implementing Function2) on the main thread, as the SDK's
 * launchOnMain does for a Kotlin lambda; Kotlin does not see those Java classes as suspend function
 * types. Callers that import the SDK's launchOnMain reach this one only with such a job.
 */
@Suppress("UNCHECKED_CAST")
suspend fun launchOnMain(job: Function2<*, *, *>) =
    com.dorvobex.purplesdk.sdkcore.launchOnMain(job as suspend CoroutineScope.() -> Unit)
