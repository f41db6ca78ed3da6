/*
 * Activates a device on a plan. Invoking it with a base URL, device id and plan id posts both ids
 * as fields to the activation endpoint, and a request-bound callback handles the reply.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkexts.deviceActiveUrl

// Activate device action
class ActivateDeviceAction(private val request: PCloudDeviceRequest):(String,String,String) -> Unit {

    override fun invoke(baseUrl:String,hDeviceId:String,hPlanId:String) {
        request.psCloudApiRepository.activateDevice(
            baseUrl.deviceActiveUrl(),
            mapOf(
                "device_id" to hDeviceId,
                "plan_id" to hPlanId
            ),
            activateDeviceCloudUserCallback(request)
        )

    }
}
