package config

import com.dorvobex.purplesdk.sdkcore.PurpleSDK

/**
 * Inputs of one cloud-account call (PCloudLoginRequest). clientId is the account server's base URL,
 * taken from the SDK when the params are made.
 */
class CloudUserParams {
    /**
     * Holds the account server's base URL, read when the object is built rather than at call time.
     */
    var clientId: String? = PurpleSDK.getPurpleUserBaseUrl()
    var email: String? = null
    var password: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var newPassword: String? = null
    var confirmPassword: String? = null
    var currentPassword: String? = null
}
