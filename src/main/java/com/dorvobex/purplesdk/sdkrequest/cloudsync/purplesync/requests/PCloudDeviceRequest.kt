/*
 * Runs the cloud device and plan calls: activating a device, adding one, listing devices and
 * listing plans. Each nested builder collects inputs and two listeners. Its execute then creates a
 * fresh PCloudDeviceRequest, copies the listeners onto it and calls the matching private method,
 * which nested classes are allowed to reach. Those methods send the call through LoginClient or
 * the lazily built CloudUserService. They report back only through hSuccessListener, with a
 * request id, or through hErrorListener, with a PSCloudError.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import callback.SdkCallback2
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkexts.getDeviceUrl
import com.dorvobex.purplesdk.sdkexts.getPlanUrl
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders.PCloudDeviceRequestBuilder
import config.CloudRequestParams
import app.convert.LoginClient
import org.koin.core.component.KoinComponent
import app.remote.CloudUserService

class PCloudDeviceRequest : KoinComponent {
    /**
     * Built on first use by PCloudDeviceServiceProvider, which receives this request; in this
     * class only the two list calls read it.
     */
    internal val psCloudApiRepository: CloudUserService by lazy(PCloudDeviceServiceProvider(this))

    /**
     * Called with the reply data and a request id: 21 for activation, 9 for adding, 19 for the
     * device list and 20 for the plan list. While it is null, results are dropped.
     */
    internal var hSuccessListener: ((requestId: Int, data: Any?) -> Unit)? = null
    /**
     * Receives failures: code 6 for missing input, 27 for a CustomException and 1 for other
     * throwables. While it is null, failures are dropped.
     */
    internal var hErrorListener: ((error: PSCloudError) -> Unit)? = null

    /**
     * When LoginClient.activateDevice returns null, the error listener gets code 6 with the
     * missing-credential message.
     */
    private fun activateDeviceCloudUser(builder: CloudRequestParams) {
        LoginClient
            .activateDevice(
                builder.baseUrl,
                builder.deviceId,
                builder.planId,
                ActivateDeviceAction(this)
            ) ?: hErrorListener?.invoke(
            PSCloudError(
                IllegalStateException("Do not forget to pass required credential"),
                6,
                "Do not forget to pass required credential"
            )
        )
    }

    /**
     * Follows the same pattern as activation but passes the AddDeviceModel and an AddDeviceAction;
     * a null result from LoginClient.addDevice yields code 6.
     */
    private fun addDeviceCloudUser(builder: CloudRequestParams) {
        LoginClient
            .addDevice(
                builder.baseUrl,
                builder.addDeviceModel,
                AddDeviceAction(this)
            ) ?: hErrorListener?.invoke(
            PSCloudError(
                IllegalStateException("Do not forget to pass required credential"),
                6,
                "Do not forget to pass required credential"
            )
        )
    }

    /**
     * Needs baseUrl from the params; if it is null, no request is sent and code 6 is reported at
     * once. The inline callback maps errors the same way ActivateDeviceCallback does.
     */
    private fun getDevicesListCloudUser(builder: CloudRequestParams) {
        builder.baseUrl?.let {
            psCloudApiRepository.collectDevice(
                getDeviceUrl(it), object : SdkCallback2 {
                    override fun onSdkToken(token: String) {}

                    override fun onSdkError(t: Throwable) {
                        if (t is CustomException) {
                            hErrorListener?.invoke(
                                PSCloudError(
                                    t,
                                    27,
                                    t.message
                                )
                            )
                        } else {
                            hErrorListener?.invoke(
                                PSCloudError(
                                    t,
                                    1
                                )
                            )
                        }
                    }

                    // Passes the reply through unparsed under request id 19.
                    override fun onSdkResponse(response: Any?) {
                        hSuccessListener?.invoke(19, response)
                    }
                }
            )
        } ?: hErrorListener?.invoke(
            PSCloudError(
                IllegalStateException("Do not forget to pass required credential"),
                6,
                "Do not forget to pass required credential"
            )
        )
    }

    /**
     * Mirrors the device list path, but calls fetchPlanList on the URL from getPlanUrl and reports
     * success as id 20.
     */
    private fun getPlanListCloud(builder: CloudRequestParams) {
        builder.baseUrl?.let {
            psCloudApiRepository.fetchPlanList(
                getPlanUrl(it), object : SdkCallback2 {
                    override fun onSdkToken(token: String) {}

                    override fun onSdkError(t: Throwable) {
                        if (t is CustomException) {
                            hErrorListener?.invoke(
                                PSCloudError(
                                    t,
                                    27,
                                    t.message
                                )
                            )
                        } else {
                            hErrorListener?.invoke(
                                PSCloudError(
                                    t,
                                    1
                                )
                            )
                        }
                    }

                    override fun onSdkResponse(response: Any?) {
                        hSuccessListener?.invoke(20, response)
                    }
                }
            )
        } ?: hErrorListener?.invoke(
            PSCloudError(
                IllegalStateException("Do not forget to pass required credential"),
                6,
                "Do not forget to pass required credential"
            )
        )
    }

    /**
     * Collects an AddDeviceModel and the two listeners for the add-device call.
     */
    class AddDeviceCloudUserBuilder : PCloudDeviceRequestBuilder {
        private var addDeviceModel: AddDeviceModel? = null

        private var hSuccessListener: ((requestId: Int, data: Any?) -> Unit)? = null
        private var hErrorListener: ((error: PSCloudError) -> Unit)? = null

        /**
         * A null argument is ignored, so a model set earlier stays in place.
         */
        fun setAddDeviceModel(addDeviceModel: AddDeviceModel?): AddDeviceCloudUserBuilder = apply {
            if (addDeviceModel != null) {
                this.addDeviceModel = addDeviceModel
            }
        }

        override fun onSuccessResponse(listener: (requestId: Int, data: Any?) -> Unit): AddDeviceCloudUserBuilder =
            apply {
                hSuccessListener = listener
            }

        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): AddDeviceCloudUserBuilder =
            apply {
                hErrorListener = listener
            }

        /**
         * Only addDeviceModel is copied into the new CloudRequestParams; every other field keeps
         * whatever CloudRequestParams sets by default.
         */
        fun execute() {
            val builder = CloudRequestParams().apply {
                addDeviceModel = this@AddDeviceCloudUserBuilder.addDeviceModel
            }

            // The listeners are assigned before addDeviceCloudUser runs, so errors reported
            // synchronously, such as code 6, reach them.
            with(PCloudDeviceRequest()) {
                hSuccessListener = this@AddDeviceCloudUserBuilder.hSuccessListener
                hErrorListener = this@AddDeviceCloudUserBuilder.hErrorListener

                addDeviceCloudUser(builder)
            }
        }
    }

    /**
     * Collects the device id and plan id for activation.
     */
    class ActivateDeviceCloudUserBuilder : PCloudDeviceRequestBuilder {
        private var deviceId: String? = null
        private var planId: String? = null

        private var hSuccessListener: ((requestId: Int, data: Any?) -> Unit)? = null
        private var hErrorListener: ((error: PSCloudError) -> Unit)? = null

        /**
         * Both ids are non-null here; if this is never called, they stay null when execute runs.
         */
        fun setRequiredParams(deviceId: String, planId: String): ActivateDeviceCloudUserBuilder =
            apply {
                this.deviceId = deviceId
                this.planId = planId
            }

        override fun onSuccessResponse(listener: (responseCode: Int, data: Any?) -> Unit): ActivateDeviceCloudUserBuilder =
            apply {
                hSuccessListener = listener
            }

        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): ActivateDeviceCloudUserBuilder =
            apply {
                hErrorListener = listener
            }

        /**
         * Copies only deviceId and planId into the params, then dispatches on a fresh request the
         * same way the add builder does.
         */
        fun execute() {
            val builder = CloudRequestParams().apply {
                deviceId = this@ActivateDeviceCloudUserBuilder.deviceId
                planId = this@ActivateDeviceCloudUserBuilder.planId
            }

            with(PCloudDeviceRequest()) {
                hSuccessListener = this@ActivateDeviceCloudUserBuilder.hSuccessListener
                hErrorListener = this@ActivateDeviceCloudUserBuilder.hErrorListener

                activateDeviceCloudUser(builder)
            }
        }
    }

    /**
     * Takes no inputs; execute relies on the defaults of a new CloudRequestParams, including
     * baseUrl.
     */
    class GetDevicesListCloudUserBuilder : PCloudDeviceRequestBuilder {
        private var hSuccessListener: ((responseCode: Int, data: Any?) -> Unit)? = null
        private var hErrorListener: ((error: PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (responseCode: Int, data: Any?) -> Unit): GetDevicesListCloudUserBuilder =
            apply {
                hSuccessListener = listener
            }

        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): GetDevicesListCloudUserBuilder =
            apply {
                hErrorListener = listener
            }

        /**
         * If the default baseUrl is null, the error listener gets code 6 and no request is sent.
         */
        fun execute() {
            val builder = CloudRequestParams()

            with(PCloudDeviceRequest()) {
                hSuccessListener = this@GetDevicesListCloudUserBuilder.hSuccessListener
                hErrorListener = this@GetDevicesListCloudUserBuilder.hErrorListener

                getDevicesListCloudUser(builder)
            }
        }
    }

    /**
     * Has the same shape as GetDevicesListCloudUserBuilder but runs the plan list call, reporting
     * success as id 20.
     */
    class GetPlanListCloudBuilder : PCloudDeviceRequestBuilder {
        private var hSuccessListener: ((responseCode: Int, data: Any?) -> Unit)? = null
        private var hErrorListener: ((error: PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (responseCode: Int, data: Any?) -> Unit): GetPlanListCloudBuilder =
            apply {
                hSuccessListener = listener
            }

        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): GetPlanListCloudBuilder =
            apply {
                hErrorListener = listener
            }

        /**
         * Each call builds a new request, so a builder can be run again with the same listeners.
         */
        fun execute() {
            val builder = CloudRequestParams()

            with(PCloudDeviceRequest()) {
                hSuccessListener = this@GetPlanListCloudBuilder.hSuccessListener
                hErrorListener = this@GetPlanListCloudBuilder.hErrorListener

                getPlanListCloud(builder)
            }
        }
    }
}
