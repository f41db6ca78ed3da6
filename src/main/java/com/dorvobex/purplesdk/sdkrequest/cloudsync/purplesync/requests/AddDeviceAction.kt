/*
 * Adds a device to the cloud by sending the given model to the add-device endpoint derived from
 * the call's base URL. A callback built from the request handles the response.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkexts.addDeviceUrl
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel

// Add device action
class AddDeviceAction(private val request: PCloudDeviceRequest):(String,AddDeviceModel) -> Unit {


    override fun invoke(baseUrl:String,addDeviceModel: AddDeviceModel) {
           request.psCloudApiRepository.addDevice(
            baseUrl.addDeviceUrl(),
            addDeviceModel,
            addDeviceCloudUserCallback(request)
        )
    }
}
