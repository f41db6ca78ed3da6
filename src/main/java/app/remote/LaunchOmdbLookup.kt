package app.remote

import app.remote.request.SdkRequest
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LaunchOmdbLookup(
    private val repository: ApiRepository,
    private val listener: SdkRequest,
    private val onSuccess: (String?) -> Unit,
    private val onError: (String?) -> Unit
) : Function2<String, PSStreamType, Job> {
    override fun invoke(omdbApiKey: String, streamType: PSStreamType): Job {
        // Launched in the repository's scope, so its lifetime follows the repository; note the
        // argument order differs from invoke, with streamType first.
        return repository.scope.launch {
            OmdbSearchFlow(
                streamType,
                omdbApiKey,
                listener,
                repository,
                onSuccess,
                onError
            )
        }
    }
}
