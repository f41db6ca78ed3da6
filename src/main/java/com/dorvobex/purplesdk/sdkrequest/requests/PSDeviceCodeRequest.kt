/*
 * Runs a device code check. A builder collects the code, the MAC address and the listeners, then
 * creates a fresh request that passes them to LoginClient.withAll, using the check endpoint from
 * the injected ClientSession config. Results reach the caller only through the listeners copied
 * onto that request.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.ClientSession
import app.config.DeviceCodeCheckConfig
import app.convert.LoginClient
import app.remote.ApiRepository
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkrequest.builders.PSCodeRequestBuilder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PSDeviceCodeRequest : KoinComponent {


    /**
     * Both dependencies are injected lazily, so Koin must be started before checkDeviceCode first
     * reads psData.
     */
    private val psData: ClientSession by inject()
    val psApiRepository: ApiRepository by inject()

    var hSuccessListener: ((Any?) -> Unit)? = null

    var hErrorListener: ((PSError) -> Unit)? = null


    // Check DeviceCode
    private fun checkDeviceCode(checkConfig: DeviceCodeCheckConfig) {
        val callback = DeviceCodeCheckCallback(this)
        // Only a null result from withAll is reported here, as ForgetCredentialError; other
        // outcomes go to DeviceCodeCheckFunction.
        if (LoginClient.withAll(psData.config.checkDeviceCode, checkConfig.deviceCode, checkConfig.macAddress, DeviceCodeCheckFunction(this)) == null) {
            hErrorListener?.invoke(PSError.ForgetCredentialError)
        }
    }
    class CheckDeviceCodeBuilder(deviceCode: String,macAddress: String) : PSCodeRequestBuilder {
        private var hDeviceCode: String? = null
        private var hMacAddress: String? = null
        private var hSuccessListener: ((Any?) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null
        init {
            hDeviceCode = deviceCode
            hMacAddress = macAddress
        }


        fun execute() {
            // Both fields start as null and are then filled from the builder, so a check can run
            // with null values.
            val checkConfig = DeviceCodeCheckConfig(null, null)
            checkConfig.deviceCode = hDeviceCode
            checkConfig.macAddress = hMacAddress
            // Each execute call creates a new request and copies the listeners at that moment, so
            // setting a listener later does not affect a request already started.
            val request = PSDeviceCodeRequest().apply {
                hSuccessListener = this@CheckDeviceCodeBuilder.hSuccessListener
                hErrorListener = this@CheckDeviceCodeBuilder.hErrorListener
            }
            request.checkDeviceCode(checkConfig)
        }

        override fun onResponse(listener: (Any?) -> Unit): CheckDeviceCodeBuilder {
            hSuccessListener = listener
            return this
        }

        /**
         * A listener that accepts a nullable PSError also fits the request's non-null error
         * listener type.
         */
        override fun onError(listener: (PSError?) -> Unit): CheckDeviceCodeBuilder {
            hErrorListener = listener
            return this
        }
    }
}
