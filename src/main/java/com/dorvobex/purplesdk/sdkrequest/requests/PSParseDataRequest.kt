/*
 * Parses a playlist response string in the background and reports the result through success and
 * error listeners. ParseDataBuilder collects the listeners, the response text and an app type.
 * execute() copies them onto a fresh PSParseDataRequest and then calls init. init picks a loader
 * by app type and launches it on the injected PlaylistManager's scope.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkrequest.builders.PSLoginRequestBuilder

import app.playlist.PlaylistConnectionLoader
import app.playlist.PlaylistLoader
import app.playlist.PlaylistManager

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PSParseDataRequest : KoinComponent {
    /**
     * Koin resolves this lazily on first use, which happens inside init.
     */
    private val psAuthData: PlaylistManager by inject()
    private val TAG = this::class.java.simpleName
    @JvmField @JvmSuppressWildcards var hSuccessListener: ((count: Int) -> Unit)? = null
    @JvmField @JvmSuppressWildcards var hErrorListener: ((error: PSError) -> Unit)? = null

    private fun init(hResponse: String?, hAppType: Int?) {
        // Only app types 0 and 1 are handled; null or any other value launches nothing, and no
        // listener is ever called.
        when {
            hAppType == 0 -> {
                val response = ParseDataResultHandler(this@PSParseDataRequest)
                // The loader object itself is the coroutine body, so parsing runs asynchronously
                // and init returns at once.
                psAuthData.scope.launch(
                    block =
                        PlaylistLoader(psAuthData, hResponse, response),
                )
            }

            hAppType == 1 -> {
                val response = PSParseDataResultHandler(this@PSParseDataRequest)
                psAuthData.scope.launch(
                    block =
                        PlaylistConnectionLoader(psAuthData, hResponse, response),
                )
            }
        }
    }

    class ParseDataBuilder() : PSLoginRequestBuilder {
        private var hErrorListener: ((error: PSError) -> Unit)? = null
        private var hSuccessListener: ((count: Int) -> Unit)? = null
        private var hResponse: String? = null
        private var hAppType: Int? = null

        override fun onError(listener: (error: PSError) -> Unit): ParseDataBuilder {
            hErrorListener = listener
            return this
        }

        override fun onResponse(listener: (count: Int) -> Unit): ParseDataBuilder {
            hSuccessListener = listener
            return this
        }

        /**
         * The listener is discarded and nothing is stored.
         */
        override fun onSideResponse(listener: (response: Any) -> Unit): ParseDataBuilder {
            return this
        }

        override fun setAsDefaultProfile(): ParseDataBuilder {
            return this
        }

        fun execute() {
            val request = PSParseDataRequest()
            // The listeners are set before init, so the result handler, which holds this request,
            // can read them.
            request.hSuccessListener = this.hSuccessListener
            request.hErrorListener = this.hErrorListener
            request.init(hResponse, hAppType)
        }

        /**
         * The no-argument constructor leaves hResponse and hAppType null, so execute() then does
         * nothing.
         */
        constructor(hResponse: String, hAppType: Int) : this() {
            this.hResponse = hResponse
            this.hAppType = hAppType
        }
    }
}
