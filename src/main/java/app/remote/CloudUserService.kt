/*
 * Starts cloud user account, device and plan requests without blocking the caller: each public
 * call launches one job on a shared IO scope and returns at once, so results reach the caller only
 * through its callback. Account calls build their address from the SDK's user base URL and send a
 * parameter map, while device and plan calls take a full url from the caller. An SdkCallback is
 * wrapped as SdkCallback2 before it reaches a job. parseUserResponse reads a user answer's JSON
 * into the user model, saves its token, then launches UserModelSaveFlow on the same scope.
 */
package app.remote

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudPurpleUserModel
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiCloudInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import store.TokenStore
import callback.SdkCallback
import callback.SdkCallback2
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkexts.changePasswordUrl
import com.dorvobex.purplesdk.sdkexts.forgotPasswordUrl
import com.dorvobex.purplesdk.sdkexts.loginUrl
import com.dorvobex.purplesdk.sdkexts.registrationUrl
import com.dorvobex.purplesdk.sdkexts.resetPasswordUrl
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel

class CloudUserService(
    psApiInterface: PSApiCloudInterface,
    psDataBase: PSDatabase
) {

    /**
     * Public read-only copies of the constructor arguments; each job below is given the whole
     * service rather than these values.
     */
    val apiInterface = psApiInterface
    val database = psDataBase
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and the other calls in
     * flight; Dispatchers.IO runs every launched job on the IO pool. Nothing in this class cancels
     * the scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // The cloud user's account calls, on PurpleSDK.purpleUserBaseUrl: each launches its flow job
    // on this scope; a login also stores the user before the callback gets the answer's text.

    fun loginCloudUser(clientId: String, email: String, password: String, callback: SdkCallback) {
        scope.launch {
            // The job object is built and then invoked as a function, with this launch's coroutine
            // as its scope; the credentials go out under client_id, email and password.
            FetchFlowLambda(this@CloudUserService, loginUrl(PurpleSDK.purpleUserBaseUrl), mapOf("client_id" to clientId, "email" to email, "password" to password), callback.asCallback2())(this)
        }
    }

    fun registerCloudUser(clientId: String, firstName: String, lastName: String, email: String, password: String, callback: SdkCallback) {
        val params = mapOf("client_id" to clientId, "first_name" to firstName, "last_name" to lastName, "email" to email, "password" to password)
        // Same pattern as login, with the registration path and a five-field map.
        scope.launch { CloudUserFetchFlow(this@CloudUserService, registrationUrl(PurpleSDK.purpleUserBaseUrl), params, callback.asCallback2()).run(this) }
    }

    fun forgetPasswordCloudUser(clientId: String, email: String, callback: SdkCallback) {
        scope.launch {
            CloudUserLaunchFlow(this@CloudUserService, forgotPasswordUrl(PurpleSDK.purpleUserBaseUrl), mapOf("client_id" to clientId, "email" to email), callback.asCallback2()).run(this)
        }
    }

    fun resetPasswordCloudUser(clientId: String, email: String, newPassword: String, confirmPassword: String, callback: SdkCallback) {
        // newPassword is sent as password and confirmPassword as password_confirmation; the two
        // are not compared here.
        val params = mapOf("client_id" to clientId, "email" to email, "password" to newPassword, "password_confirmation" to confirmPassword)
        // FetchMapFlow takes the launch scope first, before the service.
        scope.launch { FetchMapFlow(this, this@CloudUserService, resetPasswordUrl(PurpleSDK.purpleUserBaseUrl), params, callback.asCallback2()).execute() }
    }

    fun changePasswordCloudUser(clientId: String, currentPassword: String, newPassword: String, callback: SdkCallback) {
        val params = mapOf("client_id" to clientId, "current_password" to currentPassword, "new_password" to newPassword)
        scope.launch { MediaLoader(this, changePasswordUrl(PurpleSDK.purpleUserBaseUrl), params, callback.asCallback2()) }
    }

    fun activateDevice(url: String, params: Map<String, String>, callback: SdkCallback2) {
        // Device and plan calls already take an SdkCallback2, so no wrapping is needed.
        scope.launch { mapFlowLoader(this@CloudUserService, url, params, callback) }
    }

    fun addDevice(url: String, model: AddDeviceModel, callback: SdkCallback2) {
        scope.launch { addDeviceFlow2(this@CloudUserService, url, model, callback) }
    }

    fun collectDevice(url: String, callback: SdkCallback2) {
        // with(...) { invoke() } builds the job and calls invoke on it, the same as calling the
        // job object directly.
        scope.launch { with(DeviceFlowCollectJob(this@CloudUserService, url, callback)) { invoke() } }
    }

    fun fetchPlanList(url: String, callback: SdkCallback2) {
        scope.launch { CollectDeviceFlow(this, this@CloudUserService, url, callback).execute() }
    }

    /** The callback's answer, error and token methods, as the flows' callback type. */
    private fun SdkCallback.asCallback2() = object : SdkCallback2 {
        // Each method forwards unchanged to the wrapped SdkCallback; a new wrapper object is made
        // on every call.
        override fun onSdkResponse(response: Any?) = this@asCallback2.onSdkResponse(response)
        override fun onSdkError(throwable: Throwable) = this@asCallback2.onSdkError(throwable)
        override fun onSdkToken(token: String) = this@asCallback2.onSdkToken(token)
    }

    companion object {
        /**
         * Reads s as a JSON object with the token at data.token and the user fields under
         * data.user. A missing data or user object becomes an empty object, so absent keys give
         * the opt getters' defaults instead of failing. When the text is not a JSON object,
         * JSONObject throws, the trace is printed and callback gets the raw s; otherwise callback
         * is handed on to UserModelSaveFlow.
         */
        fun parseUserResponse(service: CloudUserService, s: String, callback: (String) -> Unit) {
            try {
                val root = JSONObject(s)
                val data = root.optJSONObject("data") ?: JSONObject()
                val userObj = data.optJSONObject("user") ?: JSONObject()

                val token = data.optString("token")
                val userId = userObj.optString("user_id")
                val customerId = userObj.optString("customer_id")
                val userType = userObj.optInt("user_type")
                val firstName = userObj.optString("first_name")
                val lastName = userObj.optString("last_name")
                val email = userObj.optString("email")
                val profilePicture = userObj.optString("profile_picture")
                val phoneNo = userObj.optString("phone_no")
                val credits = userObj.optInt("credits")
                val unlimitedCredits = userObj.optInt("unlimited_credits")
                // Flags arrive as ints and only exactly 1 becomes true: is_unlimited_credit 1
                // gives true, while 0, 2 or a missing key (optInt gives 0) all give false.
                val isUnlimitedCredit = userObj.optInt("is_unlimited_credit") == 1
                val creditExpireDate = userObj.optString("credit_expire_date")
                val trialExpire = userObj.optString("trial_expire")
                val lastLogin = userObj.optString("last_login")
                val status = userObj.optInt("status")
                val isVerified = userObj.optInt("is_verified") == 1
                val isMultiDns = userObj.optInt("is_multi_dns") == 1
                val addedBy = userObj.optString("added_by")
                val createdAt = userObj.optString("created_at")
                val updatedAt = userObj.optString("updated_at")
                val deletedAt = userObj.optString("deleted_at")

                // The arguments are positional, so they must follow the model constructor's
                // parameter order; swapping two String fields would still compile but store the
                // wrong values.
                val m = CloudPurpleUserModel(
                    token,
                    userId,
                    customerId,
                    userType,
                    firstName,
                    lastName,
                    email,
                    profilePicture,
                    phoneNo,
                    credits,
                    unlimitedCredits,
                    isUnlimitedCredit,
                    creditExpireDate,
                    trialExpire,
                    lastLogin,
                    status,
                    isVerified,
                    isMultiDns,
                    addedBy,
                    createdAt,
                    updatedAt,
                    deletedAt
                )

                // The token is stored before UserModelSaveFlow is launched.
                m.token?.let { TokenStore.saveToken(it) }

                // The save runs as a new job on the service's scope, so parseUserResponse returns
                // before it; callback travels with the raw text s.
                service.scope.launch {
                    UserModelSaveFlow(service, m, callback, s).run()
                }
            } catch (e: Exception) {
                // If any parse step throws, the caller still gets the raw response text, and no
                // save job is launched.
                e.printStackTrace()
                callback.invoke(s)
            }
        }
    }
}
