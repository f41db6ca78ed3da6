package config

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel

/**
 * Inputs of one cloud device/plan call (PCloudDeviceRequest); baseUrl is the SDK's account server URL.
 */
class CloudRequestParams {
    /**
     * Read once, when the params are made. A later change to the SDK's URL does not reach an
     * instance that already exists.
     */
    var baseUrl: String? = PurpleSDK.getPurpleUserBaseUrl()
    var deviceId: String? = null
    var planId: String? = null
    var addDeviceModel: AddDeviceModel? = null
}
