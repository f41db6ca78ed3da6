/*
 * Holds a lazily created playlist repository and two optional listeners for cloud playlist calls.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import org.koin.core.component.KoinComponent

class PCloudPlaylistRequest : KoinComponent {
    private val pSCloudPlaylistApiRepository by lazy(PCloudPlaylistServiceProvider(this))

    private var hSuccessListener: ((requestId: Int, data: Any?) -> Unit)? = null
    private var hErrorListener: ((error: PSCloudError) -> Unit)? = null

    /**
     * Reports the message as an IllegalStateException wrapped in a PSCloudError with code 6;
     * nothing happens while no error listener is set.
     */
    private fun invokeError(message: String) {
        hErrorListener?.invoke(
            PSCloudError(
                IllegalStateException(
                    message
                ),
                6,
                message
            )
        )
    }
}
