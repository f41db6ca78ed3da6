/*
 * Issues the suspending common GET for the request's getUrl and returns its result.
 */
package app.remote

class CommonGetLambda(
    private val repository: ApiRepository,
    private val request: DnsInfoModel
) {
    suspend operator fun invoke() =
        repository.psApiInterface.commonGetApiCallSuspendable(request.getUrl)
}
