/*
 * Runs one ObserveFlowAction per DNS entry in list order. Only the final entry is flagged as the
 * current working one. Each action is started with async in the given scope, so it runs as a child
 * of that scope rather than of this call.
 */
package app.remote

import callback.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll

class ParallelItemsLambda(
    private val repository: ApiRepository,
    private val data: List<DnsInfoModel>,
    private val callback: SdkCallback,
) : suspend (CoroutineScope) -> Unit {


    /**
     * Runs the observer for each item in turn, waiting for each one to finish before starting the next.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val tag: String = ApiRepository.logTagOf(repository)

            val size = data.size
            val tag1: String = ApiRepository.logTagOf(repository)
            val string: String = data.toString()


            for ((count, info) in data.withIndex()) {

                // True only for the last index; with three entries, counts 0, 1 and 2 give false,
                // false and true.
                val isCurrentDNSWorking =
                    count == data.size - 1

                // A new list is made on each pass and holds a single Deferred, so awaiting it
                // serialises the entries.
                val list: ArrayList<Deferred<Unit>> = ArrayList()
                list.add(
                    scope.async {
                        ObserveFlowAction(
                            this, repository,
                            info,
                            isCurrentDNSWorking,
                            callback,
                        ).run()
                    })

                // joinAll waits for completion but does not rethrow the action's exception.
                list.joinAll()

            }
        } catch (e: Exception) {
            // Exceptions are only printed, so the caller never learns that an entry failed.
            e.printStackTrace()
        }
    }


}
