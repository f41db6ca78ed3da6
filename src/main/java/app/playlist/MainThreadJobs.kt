package app.playlist

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of the Java suspend-lambda jobs of this package (ReportEpgStatusJob, the Zero and Emit
 * notifiers: SuspendLambda classes implementing Function2) on the main thread, as launchOnMain does
 * for a Kotlin lambda; Kotlin does not see those Java classes as suspend function types.
 */
@Suppress("UNCHECKED_CAST")
suspend fun launchJobOnMain(job: Any) = launchOnMain(job as suspend CoroutineScope.() -> Unit)
